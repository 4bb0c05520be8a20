/*
 * Round trip through the app's Retrofit client: a logged-in user adds a link with LinkApi.add, and
 * only inside that call's success callback lists the same folder with LinkApi.get, so the listing
 * always follows a completed add. BaseRepository.addSubscription runs both calls; the inner
 * callback fills the shared list, which the test polls and then compares field by field.
 */
package org.yy.link.base.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.yy.link.Harness;
import org.yy.link.bean.Link;
import org.yy.link.link.api.LinkApi;
import org.yy.link.link.api.bean.LinkBody;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    @Test
    public void linkAddedThroughTheAppsClientIsListedBackForItsUser() throws Exception {
        Harness.login("13800000001");
        LinkApi api = ApiRetrofit.getInstance().getApi(LinkApi.class);
        BaseRepository repository = new BaseRepository();
        // Filled by the inner callback while the test thread polls it with waitUntil.
        List<Link> listed = new ArrayList<>();

        Link link = new Link();
        link.setUrl("https://example.org/a");
        link.setTitle("A 100% off"); // a % that starts no escape
        link.setFile("未分类");
        repository.addSubscription(api.add(link), new BaseSubscriber<BaseResponse<Link>>() {
            @Override
            public void onSuccess(BaseResponse<Link> data) {
                LinkBody body = new LinkBody();
                // The same folder name as link.setFile, so the listing includes the new link.
                body.file = "未分类";
                repository.addSubscription(api.get(body),
                        new BaseSubscriber<BaseResponse<List<Link>>>() {
                            @Override
                            public void onSuccess(BaseResponse<List<Link>> data) {
                                listed.addAll(data.data);
                            }

                            @Override
                            public void onError(int statCode, String msg) {
                            }
                        });
            }

            @Override
            public void onError(int statCode, String msg) {
            }
        });
        Harness.waitUntil(() -> !listed.isEmpty());
        assertEquals("https://example.org/a", listed.get(0).getUrl());
        // The title comes back unchanged, so the lone % passes through encoding and decoding.
        assertEquals("A 100% off", listed.get(0).getTitle());
    }
}
