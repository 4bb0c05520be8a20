/*
 * Event value with a type code and, through the two-argument constructor, a user; the one-argument
 * form leaves user null.
 */
package unnamed;

import org.yy.link.user.api.bean.User;

/**
 * The login state changed. type: 0 logged in (user is set), 1 logged out, 2 network failure,
 * 3 refused by the server.
 */
public class AuthEvent {
    public int type;
    public User user;

    public AuthEvent(int type) {
        this.type = type;
    }

    public AuthEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }
}
