/*
 * Carries one int type field, set by the constructor, as an event value.
 */
package unnamed;

/**
 * The ads of the open screens go away (the user became a VIP).
 */
public class AdEvent {
    public int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
