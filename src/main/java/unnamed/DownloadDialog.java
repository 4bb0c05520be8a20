/*
 * Offers one file for download. The constructor guesses the file's name from the URL,
 * Content-Disposition and MIME type and shows it. OK dismisses the dialog, enqueues a
 * DownloadManager request under that same name and then shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.webkit.URLUtil;

import org.yy.link.R;
import org.yy.link.databinding.DialogDownloadBinding;

/**
 * Offers to download a file a page links to: shows its name; OK hands it to the system's
 * DownloadManager (into the app's Download folder, with a notification), Cancel closes.
 */
public class DownloadDialog extends Dialog {

    public DownloadDialog(final Context context, final String url, String contentDisposition, final String mimeType) {
        super(context, R.style.CommonDialogTheme);
        DialogDownloadBinding binding = DialogDownloadBinding.inflate(LayoutInflater.from(context));
        // guessFileName prefers a filename from Content-Disposition and otherwise works from the
        // URL's path; the same string also names the file on disk.
        final String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        binding.tvName.setText(name);
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The app's external files directory needs no storage permission, and its contents are
            // removed with the app.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // The toast only confirms that the download was queued; its progress and completion
            // show in the system notification.
            ToastUtil.show(R.string.download_start);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }
}
