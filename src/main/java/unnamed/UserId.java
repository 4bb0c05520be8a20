/*
 * Wraps an int user id. The two-argument constructor accepts a User but keeps only the id.
 */
package unnamed;

import org.yy.link.user.api.bean.User;

public class UserId {

    public int userId;

    public UserId(int userId) {
        this.userId = userId;
    }

    public UserId(int userId, User user) {
        this.userId = userId;
    }
}
