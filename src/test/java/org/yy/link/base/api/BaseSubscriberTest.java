/*
 * Checks how BaseSubscriber routes results. onNext sends status 200 to onSuccess and any other
 * status to onError with the server's message, while a stream failure becomes onError with code
 * -1110 and the network_bad text. A recording subscriber appends one line per callback to calls,
 * so the order of calls can be asserted.
 */
package org.yy.link.base.api;

import static org.junit.Assert.assertEquals;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.link.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    private final List<String> calls = new ArrayList<>();

    private final BaseSubscriber<BaseResponse<String>> subscriber = new BaseSubscriber<BaseResponse<String>>() {
        @Override
        public void onSuccess(BaseResponse<String> data) {
            calls.add("success " + data.data);
        }

        @Override
        public void onError(int statCode, String msg) {
            calls.add("error " + statCode + " " + msg);
        }
    };

    @Before
    public void setUp() {
        // ToastUtil gets the application before each test, so the subscriber's paths run with it
        // set up.
        ToastUtil.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a response with the three fields BaseSubscriber reads.
     */
    private static BaseResponse<String> response(int status, String message, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.status = status;
        response.message = message;
        response.data = data;
        return response;
    }

    @Test
    public void status200GoesToSuccessAnyOtherToErrorWithItsMessage() {
        subscriber.onNext(response(200, "ok", "payload"));
        // A 401 with null data still reaches onError with the server's message and never
        // onSuccess.
        subscriber.onNext(response(401, "not logged in", null));
        assertEquals("success payload", calls.get(0));
        assertEquals("error 401 not logged in", calls.get(1));
    }

    @Test
    public void streamErrorIsReportedAsNetworkBad() {
        // The exception's own message is not passed on; the network_bad string replaces it.
        subscriber.onError(new IOException("connection refused"));
        assertEquals("error -1110 " + RuntimeEnvironment.getApplication().getString(R.string.network_bad),
                calls.get(0));
    }
}
