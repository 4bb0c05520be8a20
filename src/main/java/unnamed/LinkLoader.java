/*
 * Declares the folder link requests that a list screen makes.
 */
package unnamed;

import java.util.List;

import org.yy.link.bean.Link;

/**
 * A folder's links on the server: a page of them (narrowed by sources and labels), moving and
 * removing some.
 */
public interface LinkLoader {
    /**
     * Narrows the page by the given sources and labels.
     */
    void load(String file, List<String> sources, List<String> labels, int page,
              ResultCallback<List<Link>> callback);

    /**
     * The links move from folder from to folder to, both given by name.
     */
    void move(List<Link> links, String from, String to, ResultCallback callback);

    void delete(List<Link> links, String file, ResultCallback callback);

    /**
     * Drops the answers still pending.
     */
    void cancel();

    void destroy();
}
