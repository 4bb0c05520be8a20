/*
 * Builds one shared Retrofit instance whose OkHttp client adds app headers, logs each exchange and
 * serves cached responses when offline. Application interceptors run in the order added: cache,
 * then header, then log. The cache interceptor also runs again as a network interceptor.
 * getInstance creates the instance lazily and getApi makes service proxies from it. Login data is
 * read from MAppliction's static fields on each request, so a later login affects the following
 * requests without rebuilding the client.
 */
package org.yy.link.base.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.yy.link.base.MAppliction;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;

public class ApiRetrofit {

    public static ApiRetrofit mApiRetrofit;

    public final Retrofit mRetrofit;
    public OkHttpClient mClient;

    /**
     * When offline, the request is rewritten to accept any cached copy up to 365 days stale; as an
     * application interceptor, that rewrite reaches the cache. As a network interceptor, its
     * response-header rewrite is what the cache stores.
     */
    public Interceptor mCacheInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Built on every call, though it is used only on the offline branch.
            CacheControl.Builder builder = new CacheControl.Builder();
            builder.maxAge(0, TimeUnit.SECONDS).maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = builder.build();
            Request request = chain.request();
            if (!NetworkUtil.isNetworkAvailable()) {
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.cacheControl(cacheControl);
                request = requestBuilder.build();
            }
            Response originalResponse = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                // Online, stored responses are marked stale at once, so later online requests go
                // to the network while the copy stays available for the offline path.
                int maxAge = 0; // read from cache for 0 minute
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, written as max-stale into the response
                // header when offline.
                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    public Interceptor mLogInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The timing covers only the inner chain, so the logged milliseconds leave out this
            // interceptor's own logging.
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long endTime = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            // string() consumes the body, so the response is rebuilt below with a new body from
            // the same text and media type. The whole body is held in memory.
            String content = response.body().string();
            Logger.debug("----------Request Start----------------");
            Logger.debug("| " + request.toString());
            RequestBody requestBody = request.body();
            // Null and form bodies log as empty; any other body is buffered and URL-decoded,
            // with a % that starts no escape kept as it is.
            Logger.debug("| RequestBody " + ((requestBody == null || requestBody instanceof FormBody) ? "" : URLDecoder.decode(bodyToString(requestBody).replaceAll("%(?![0-9a-fA-F]{2})", "%25"))));
            Logger.info("| Response:" + content);
            Logger.debug("----------Request End:" + (endTime - startTime) + "毫秒----------");
            Response.Builder builder = response.newBuilder();
            return builder.body(ResponseBody.create(mediaType, content)).build();

        }
    };

    public Interceptor mHeaderInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.header("version", "3.2");
            builder.header("deviceType", "phone_android");
            builder.header("channel", "huawei");
            builder.header("model", Build.MODEL);
            // A null or empty id or token leaves its header off, so requests made before login go
            // out without userId or Authorization.
            if (!TextUtils.isEmpty(MAppliction.userId)) {
                builder.header("userId", MAppliction.userId);
            }
            if (!TextUtils.isEmpty(MAppliction.userToken)) {
                builder.header("Authorization", "Bearer " + MAppliction.userToken);
            }
            return chain.proceed(builder.build());
        }
    };


    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. A null body gives an
     * empty string, and a write failure gives a fixed placeholder text.
     */
    public static String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    public ApiRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The setting link.api.url points the app at another server, such as the stand-in in
        // stubs/server on this machine; without it the app talks to https://service.example/.
        builder.baseUrl(System.getProperty("link.api.url", "https://service.example/"));
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Connect, read and write timeouts are each 10 seconds.
        builder.client(getClient(10, 10, 10));
        mRetrofit = builder.build();
    }

    private OkHttpClient getClient(long connectTimeout, long readTimeout, long writeTimeout) {
        // Responses are cached in a responses folder under the cache directory of the context from
        // ToastUtil.getContext(), capped at 1024 * 1024 * 10 = 10,485,760 bytes.
        File cacheFile = new File(ToastUtil.getContext().getCacheDir(), "responses");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(mCacheInterceptor);
        builder.addNetworkInterceptor(mCacheInterceptor);
        builder.addInterceptor(mHeaderInterceptor);
        builder.addInterceptor(mLogInterceptor);
        builder.cache(cache);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return builder.build();
    }

    public static ApiRetrofit getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (mApiRetrofit == null) {
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofit();
                }
            }
        }
        return mApiRetrofit;
    }

    public <T> T getApi(Class<T> clazz) {
        // Each call makes a new proxy for the interface, and all proxies share the one client.
        return mRetrofit.create(clazz);
    }
}
