package unnamed;

/**
 * The result of a request: the data on success, the server's or the network's message on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}
