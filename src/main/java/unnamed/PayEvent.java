/*
 * An event with one int status for a pay answer; only SUCCESS has a name here.
 */
package unnamed;

/**
 * WeChat answered a pay request. status: SUCCESS when WeChat says paid; the server still has to
 * confirm the order (pay/check).
 */
public class PayEvent {
    public static final int SUCCESS = 0;

    public int status;

    public PayEvent(int status) {
        this.status = status;
    }
}
