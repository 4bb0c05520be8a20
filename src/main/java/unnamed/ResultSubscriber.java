/*
 * Adapts a BaseSubscriber of wrapped server responses to the simpler ResultCallback, unwrapping
 * the payload on success and passing only the message on failure.
 */
package unnamed;

import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;

/**
 * Hands a server answer's data, or its message, to a ResultCallback.
 */
public class ResultSubscriber<T> extends BaseSubscriber<BaseResponse<T>> {
    public final ResultCallback<T> callback;

    public ResultSubscriber(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse<T> data) {
        callback.onSuccess(data.data);
    }

    @Override
    public void onError(int statCode, String msg) {
        // The status code is dropped, so callers cannot tell error kinds apart.
        callback.onError(msg);
    }
}
