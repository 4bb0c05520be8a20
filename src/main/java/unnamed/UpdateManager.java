/*
 * checkUpdate sends the installed version code to the server. A null data field means there is no
 * newer version; otherwise download runs on ExecutorHolder's executor. The checking flag spans
 * both the check and the download: it is set before the request and cleared on every ending path,
 * so a call made while either is running returns at once. downloadPath is set only after the file
 * is in place, and isDownloaded also requires that the file still exists.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.yy.link.base.api.ApiRetrofit;
import org.yy.link.base.api.BaseRepository;
import org.yy.link.base.api.BaseResponse;
import org.yy.link.base.api.BaseSubscriber;
import org.yy.link.update.api.UpdateApi;
import org.yy.link.update.api.bean.Version;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Asks api/version for a version newer than the installed one and downloads its APK into the
 * app's files (where file_paths lets MFileProvider hand it to the installer). Each step is posted
 * as an IndexedTarget: 2 checking, 0 no update, 1 downloaded (request holds the APK), 3 failed,
 * 4 server error.
 */
public class UpdateManager extends BaseRepository {

    public static UpdateManager instance;

    public boolean checking;
    public String downloadPath;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public boolean isChecking() {
        return checking;
    }

    public boolean isDownloaded() {
        return downloadPath != null && new File(downloadPath).exists();
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /**
     * @param manual true when the user asked (the settings row), false for the check at start;
     *               both report through IndexedTarget
     */
    public void checkUpdate(boolean manual) {
        if (checking) {
            return;
        }
        checking = true;
        post(2, null);
        Context context = ToastUtil.getContext();
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Falls back to version code 0 when the package lookup fails, and the check still goes
            // ahead.
            installed = 0;
        }
        UpdateApi api = ApiRetrofit.getInstance().getApi(UpdateApi.class);
        addSubscription(api.checkVersion(installed), new BaseSubscriber<BaseResponse<Version>>() {
            @Override
            public void onSuccess(BaseResponse<Version> data) {
                if (data.data == null) {
                    checking = false;
                    post(0, null);
                } else {
                    // Creates the executor if needed before it is used.
                    ExecutorHolder.createExecutor();
                    ExecutorHolder.executor.execute(() -> download(data.data));
                }
            }

            @Override
            public void onError(int statCode, String msg) {
                checking = false;
                // A network error maps to 3 (failed); any other status maps to 4 (server error).
                post(statCode == LoginPresenter.NETWORK_ERROR ? 3 : 4, null);
            }
        });
    }

    /** Runs off the main thread; an APK already there in full is not fetched again. */
    public void download(Version version) {
        // Named after the version, so version 2.1 is saved as link_2.1.apk in getFilesDir().
        File file = new File(ToastUtil.getContext().getFilesDir(), "link_" + version.version + ".apk");
        try {
            // Downloads when the server reports no positive size or the local length differs. A
            // missing file has length 0, so with size 5000 it is fetched; a 5000-byte file already
            // on disk is reused.
            if (version.size <= 0 || file.length() != version.size) {
                Response response = NetworkUtil.plainClient.newCall(new Request.Builder().url(version.apkUrl).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                // Writes the whole response body, replacing any earlier file of the same name.
                sink.writeAll(response.body().source());
                sink.close();
                response.close();
            }
            downloadPath = file.getPath();
            checking = false;
            post(1, new InstallRequest(downloadPath));
        } catch (IOException e) {
            Logger.error("update download failed: " + e);
            // Removes whatever was written, so no partial APK is left in the files directory.
            file.delete();
            checking = false;
            post(3, null);
        }
    }

    public void post(int type, InstallRequest request) {
        // Each state is posted as a new IndexedTarget on the default EventBus. request is null for
        // every type except 1.
        IndexedTarget target = new IndexedTarget(type);
        target.setRequest(request);
        EventBus.getDefault().post(target);
    }
}
