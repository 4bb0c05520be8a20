/*
 * Carries a link change to the open lists through EventBus.
 */
package unnamed;

import org.yy.link.bean.Link;

/**
 * A link changed somewhere, for the open lists. kind 0: changed (link is the new copy, oldLink
 * the old one); kind 2: added.
 */
public class LinkEvent {
    /**
     * Holds 0 for changed and 2 for added; an added link has a null oldLink.
     */
    public int kind;
    public Link link;
    public Link oldLink;

    public LinkEvent(int kind, Link link, Link oldLink) {
        this.kind = kind;
        this.link = link;
        this.oldLink = oldLink;
    }
}
