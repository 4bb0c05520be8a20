/*
 * Lets null values travel where null is not allowed by swapping them for a private sentinel object
 * and back again. Both directions compare by identity, so only that exact sentinel object turns
 * back into null.
 */
package unnamed;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class NullSafeWrapper<T> {
    /**
     * A raw shared instance serves every type through instance(), since the wrapper holds no
     * per-type state.
     */
    public static final NullSafeWrapper INSTANCE = new NullSafeWrapper();

    public static final Object NULL_SENTINEL;

    static {
        new Serializable() {
            public static final long serialVersionUID = 1L;

            @Override
            public String toString() {
                return "Notification=>Completed";
            }
        };
        NULL_SENTINEL = new Serializable() {
            public static final long serialVersionUID = 2L;

            @Override
            public String toString() {
                return "Notification=>NULL";
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> NullSafeWrapper<T> instance() {
        return INSTANCE;
    }

    public Object wrap(T t) {
        return t == null ? NULL_SENTINEL : t;
    }

    @SuppressWarnings("unchecked")
    public T unwrap(Object o) {
        // The cast is unchecked, so a value of the wrong type fails only when the caller uses it.
        return o == NULL_SENTINEL ? null : (T) o;
    }
}
