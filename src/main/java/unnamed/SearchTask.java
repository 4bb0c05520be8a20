/*
 * Contract for a cancellable link search whose results come back through a ResultCallback.
 */
package unnamed;

import java.util.List;

import org.yy.link.bean.Link;

/**
 * Searches the user's links by a keyword in their URL or title.
 */
public interface SearchTask {
    void search(String keyword, ResultCallback<List<Link>> callback);

    /**
     * Drops the answer of the search still pending.
     */
    void cancel();

    void destroy();
}
