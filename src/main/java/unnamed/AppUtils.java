/*
 * Static helpers used around the app: a URL check, an APK install intent, a copy of a Link, and a
 * toast. Each method stands alone; only showToast keeps state, in the shared static toast field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.yy.link.bean.Link;

public class AppUtils {

    public static final Pattern urlPattern = Pattern.compile("^[hH][tT]{2}[pP][sS]?://\\w*.*");

    public static boolean isUrl(String url) {
        return urlPattern.matcher(url).matches();
    }

    public static void installApk(Context context, File file) {
        if (!file.exists()) {
            Logger.error("try to install apk on not exist file");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // From Android N on, the file is passed as a content URI from FileProvider with read
        // access granted; older versions take a plain file URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "org.yy.link.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    public static Link cloneLink(Link link) {
        // The labels go into a new list so editing the clone's labels leaves the original
        // untouched; null labels become an empty list.
        List<String> labels = new ArrayList<>();
        if (link.labels != null) {
            labels.addAll(link.labels);
        }
        return new Link(link.getId(), link.getUrl(), link.getTitle(), link.getSource(), link.getTime(),
                labels, link.getFile(), link.getState());
    }

    /**
     * One Toast is created on first use and reused, so each showToast call replaces the text of
     * the same centered toast.
     */
    public static Toast toast;

    public static void showToast(int res) {
        if (toast == null) {
            toast = Toast.makeText(ToastUtil.getContext(), "", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // res is a string resource id, not the text itself.
        toast.setText(res);
        toast.show();
    }
}
