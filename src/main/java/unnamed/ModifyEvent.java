/*
 * An event with a result type and the ModifyBody the change was sent with.
 */
package unnamed;

import org.yy.link.user.api.bean.ModifyBody;

/**
 * A change of the user's data came back. type: 4 saved (body holds what changed), 5 failed,
 * 6 to 8 the server refused the nickname.
 */
public class ModifyEvent {
    public int type;
    public ModifyBody body;

    public ModifyEvent(int type, ModifyBody body) {
        this.type = type;
        this.body = body;
    }
}
