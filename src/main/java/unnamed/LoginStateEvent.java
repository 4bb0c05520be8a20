/*
 * An event carrying one int state about the app's login check.
 */
package unnamed;

/**
 * The app's login check finished or restarted. state: 0 done, 1 failed (retry), 2 checking.
 */
public class LoginStateEvent {
    public int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}
