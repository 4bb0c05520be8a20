/*
 * Declares the contract for saving one link and releasing pending requests.
 */
package unnamed;

import org.yy.link.bean.Link;

/**
 * Saves links to the server.
 */
public interface LinkModel {
    void addLink(Link link, ResultCallback<Link> callback);

    void destroy();
}
