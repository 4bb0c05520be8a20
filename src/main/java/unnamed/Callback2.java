package unnamed;

/**
 * One value handed back from a dialog, an adapter or a request.
 */
public interface Callback2<T> {
    void call(T t);
}
