/*
 * Turns each Rx result into onSuccess or onError(code, message), treating a BaseResponse with any
 * status other than 200 as an error.
 */
package org.yy.link.base.api;

import org.yy.link.R;

import rx.Subscriber;
import unnamed.LoginPresenter;
import unnamed.ToastUtil;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Any thrown failure, whatever its cause, is reported as LoginPresenter.NETWORK_ERROR with
        // the network_bad text.
        e.printStackTrace();
        onError(LoginPresenter.NETWORK_ERROR, ToastUtil.getString(R.string.network_bad));
    }

    @Override
    public void onNext(T data) {
        if (data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;
            if (BaseResponse.resultOk(baseResponse)) {
                onSuccess(data);
            } else {
                onError(baseResponse.status, baseResponse.message);
            }
        } else {
            // Data that is not a BaseResponse has no status to check, so it always succeeds.
            onSuccess(data);
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int statCode, String msg);
}
