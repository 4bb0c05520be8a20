/*
 * An event with one int status about the SMS code request, readable through the field or
 * getStatus.
 */
package unnamed;

/**
 * The SMS code request came back. status: 0 sent, 1 refused for this phone, 2 failed.
 */
public class PhoneVerifyEvent {
    public int status;

    public PhoneVerifyEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
