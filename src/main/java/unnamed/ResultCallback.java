/*
 * Two-way callback for an asynchronous request, typed by the data it returns.
 */
package unnamed;

/**
 * The result of a server call: the data, or the message of what went wrong.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}
