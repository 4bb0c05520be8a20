/*
 * Hosts an in-app browser. launch() starts it with a url extra, and onCreate wires the toolbar and
 * menu buttons, configures the WebView and loads that url after normalizeUrl fixes its scheme.
 * WebActivityChromeClient feeds load progress and the page title into the toolbar, swaps the
 * content view for page-supplied fullscreen views, and routes file-input requests through
 * startActivityForResult. onActivityResult sends request 10000 back to that client and loads the
 * address edited under request 111. Non-http links go to installed apps after a confirmation
 * dialog, downloads open DownloadDialog, and the star button saves the current url through
 * LinkModel.
 */
package org.yy.link.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.util.List;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.bean.Link;
import org.yy.link.databinding.ActivityWebBinding;
import org.yy.link.search.HttpInputActivity;

import unnamed.ChooserDialog;
import unnamed.Callback2;
import unnamed.Logger;
import unnamed.UserAgentDialog;
import unnamed.UserAgentSelectListener;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.LinkModel;
import unnamed.LinkModelImpl;
import unnamed.DownloadDialog;
import unnamed.Prefs;
import unnamed.ShareDialog;

public class WebActivity extends BaseActivity {

    /**
     * Created with the activity and shared by the WebView, onActivityResult and onBackPressed, so
     * fullscreen and file-chooser state lives in this one instance.
     */
    public WebActivityChromeClient chromeClient = new WebActivityChromeClient();
    /**
     * Pending WebView file-chooser callback. It is set in onShowFileChooser and cleared after a
     * result is delivered, so each request is answered at most once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Assigned in onCreate; saveLink depends on it being set.
     */
    public LinkModel linkRepository;
    public ActivityWebBinding binding;

    public class WebActivityChromeClient extends WebChromeClient {
        /**
         * Non-null only while a page's fullscreen view replaces the content view; isInCustomView,
         * and through it onBackPressed, use this as the fullscreen flag.
         */
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        /**
         * The content view removed by onShowCustomView, kept so onHideCustomView can put it back
         * into the same parent.
         */
        public View originalView;

        public boolean isInCustomView() {
            return customView != null;
        }

        @Override
        public void onHideCustomView() {
            // The callback is notified and then cleared, so a repeated hide request skips this
            // block and never notifies twice.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            // Restores the window flags and swaps the page's view back out for the saved content
            // view in the same parent. Clearing customView ends the fullscreen state that
            // onBackPressed checks.
            if (customView != null) {
                setWindowed(true);
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(originalView);
                customView = null;
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // The bar is shown while loading and hidden at completion. For example, 45 shows a bar
            // at 45 and 100 hides it.
            if (newProgress < 100) {
                getBinding().progressBar.setVisibility(View.VISIBLE);
                getBinding().progressBar.setProgress(newProgress);
            } else {
                getBinding().progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The toolbar title doubles as the address bar: tapping it opens HttpInputActivity
            // with the current url.
            getBinding().titleTV.setText(title);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // The page's view takes the content view's place in its parent rather than being laid
            // over it. The content view is remembered for restoring, and the window then goes
            // fullscreen.
            View contentView = getBinding().contentView;
            ViewGroup parent = (ViewGroup) contentView.getParent();

            parent.removeView(contentView);
            parent.addView(view);
            customView = view;
            originalView = contentView;
            customViewCallback = callback;
            setWindowed(false);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // Stored so that onFileChooserResult can answer once the picker returns through
            // onActivityResult under request code 10000. Returning true tells the WebView this
            // client handles the request.
            filePathCallback = valueCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra("return-data", true);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
            startActivityForResult(Intent.createChooser(intent, "文件选择"), 10000);
            return true;
        }

        /**
         * Multi-select results come from ClipData, and a single pick falls back to the data URI. A
         * non-OK result code or null data delivers null, which the WebView takes as no file
         * chosen.
         */
        public void onFileChooserResult(int resultCode, Intent data) {
            if (filePathCallback == null) {
                return;
            }

            String dataString;
            ClipData clipData;
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                dataString = data.getDataString();
                clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // Used only when ClipData gave nothing. For example, one picked file without
                // ClipData yields a one-element array parsed from getDataString.
                if (results == null && dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The callback is answered even with null and then cleared, so a late duplicate result
            // is stopped by the null check at the top.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    /**
     * Detaches every view, including the WebView, from the window's decor view before the standard
     * finish runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when titleTV opens HttpInputActivity. Only result code 200
        // with a non-empty "result" extra loads a new address, and that address is normalized
        // first.
        if (requestCode == 111) {
            if (resultCode == 200) {
                String url = data.getStringExtra("result");
                if (!TextUtils.isEmpty(url)) {
                    getBinding().webView.loadUrl(normalizeUrl(url));
                }
            }
        } else if (requestCode == 10000) {
            // 10000 matches the request code in onShowFileChooser, so the chrome client answers
            // its pending callback.
            if (chromeClient != null) {
                chromeClient.onFileChooserResult(resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, then walks WebView history, and closes the activity only
        // when no history is left.
        if (chromeClient.isInCustomView()) {
            chromeClient.onHideCustomView();
            return;
        }
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before any getBinding() call below, since getBinding simply
        // returns this field.
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        linkRepository = new LinkModelImpl();

        // The star opens ShareDialog for the current url. A confirmed share saves the url with the
        // chosen folder, and cancel does nothing.
        getBinding().btnStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getBinding().webView.getUrl();
                ShareDialog.Builder builder = new ShareDialog.Builder(WebActivity.this);
                builder.setUrl(url);
                builder.setListener(new ShareDialog.Listener() {
                    @Override
                    public void onShare(String url, String folder) {
                        saveLink(url, folder);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                builder.build().show();
            }
        });
        // More toggles the overlay menu, tapping the empty area closes it, and each menu action
        // below also hides it after acting.
        getBinding().btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().layoutMenu.getVisibility() == View.VISIBLE) {
                    getBinding().layoutMenu.setVisibility(View.GONE);
                } else {
                    getBinding().layoutMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().layoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().layoutMenu.setVisibility(View.GONE);
            }
        });
        getBinding().btnQuit.setOnClickListener(v -> finish());
        getBinding().btnRefresh.setOnClickListener(v -> {
            getBinding().webView.reload();
            getBinding().layoutMenu.setVisibility(View.GONE);
        });
        getBinding().btnShare.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "链接分享");
            intent.putExtra(Intent.EXTRA_TEXT, getBinding().webView.getUrl());
            // The chooser is titled with the page title and started with NEW_TASK from the
            // button's context.
            intent = Intent.createChooser(intent, getBinding().webView.getTitle());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            getBinding().layoutMenu.setVisibility(View.GONE);
        });
        // The current user agent is passed to the dialog; applying a choice is left to
        // UserAgentSelectListener, which receives this activity.
        getBinding().btnUa.setOnClickListener(v -> {
            String oldUa = getBinding().webView.getSettings().getUserAgentString();
            UserAgentDialog dialog =
                new UserAgentDialog(v.getContext(), oldUa, new UserAgentSelectListener(this));
            dialog.show();
            getBinding().layoutMenu.setVisibility(View.GONE);
        });
        // Sends the current url as the "result" extra, and the edited value comes back through
        // onActivityResult under request 111.
        getBinding().titleTV.setOnClickListener(v -> {
            Intent intent = new Intent(this, HttpInputActivity.class);
            intent.putExtra("result", getBinding().webView.getUrl());
            startActivityForResult(intent, 111);
        });

        WebSettings webSettings = getBinding().webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is on and file access is off. Zoom works by gesture without on-screen
        // controls, and a wide viewport with overview mode fits pages to the screen width.
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed-content mode is only set on Lollipop and later; compatibility mode is chosen for
        // https pages that include http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A saved custom user agent replaces the WebView default; an empty value keeps the
        // default.
        String selfUa = Prefs.getString("self_user_agent");
        if (!TextUtils.isEmpty(selfUa)) {
            webSettings.setUserAgentString(selfUa);
        }

        // Progress, title, fullscreen and file-chooser handling all depend on this client being
        // installed.
        getBinding().webView.setWebChromeClient(chromeClient);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(webView, request);
                String url = request.getUrl().toString();
                // Any url starting with "http", https included, stays in the WebView; returning
                // false lets it load normally.
                if (url.startsWith("http")) {
                    return false;
                } else {
                    // Non-http links are offered to an installed app that can handle them
                    PackageManager packageManager = getPackageManager();
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the intent with no named target,
                    // so it resolves only by action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_ALL);
                    // The dialog appears only when some activity resolves the intent. Either way
                    // true is returned, so the WebView never loads a non-http scheme itself.
                    if (resolveInfoList != null && resolveInfoList.size() > 0) {
                        openExternalApp(intent);
                    }
                    return true;
                }
            }
        });
        getBinding().webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger.debug("onDownloadStart url=" + url + ",contentDisposition=" + contentDisposition + ",mimetype=" + mimetype);
                // Only the url reaches DownloadDialog; the content disposition and mime type are
                // used only in the log line.
                new DownloadDialog(WebActivity.this, url, null, null).show();
            }
        });
        // launch() supplies this extra; if it is missing, normalizeUrl turns null into "".
        String url = getIntent().getStringExtra("url");
        getBinding().webView.loadUrl(normalizeUrl(url));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed explicitly once the activity itself is destroyed.
        getBinding().webView.destroy();
    }

    public final void setWindowed(boolean windowed) {
        // Only FLAG_FULLSCREEN is masked, so false sets it, true clears it, and other window flags
        // stay untouched.
        int flag = windowed ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "https://" + url;
        }
        return url;
    }

    /**
     * Asks for confirmation before leaving the app; the callback starts whichever intent the
     * dialog hands back as confirmed.
     */
    public final void openExternalApp(Intent intent) {
        ChooserDialog.Builder<Intent> builder = new ChooserDialog.Builder<>(this);
        builder.setTitle(getString(R.string.tavern_dialog_open_app_title));
        builder.setMessage(getString(R.string.tavern_dialog_open_app_message));
        builder.setIntent(intent);
        builder.setCallback(new Callback2<Intent>() {
            @Override
            public void call(Intent confirmed) {
                startActivity(confirmed);
            }
        });
        builder.build().show();
    }

    /**
     * The title is set to the url itself and the time to now in epoch milliseconds. The loading
     * dialog stays up until addLink reports success or error, and each outcome shows a toast and
     * dismisses it.
     */
    public final void saveLink(String url, String folder) {
        showLoadingDialog();
        Link link = new Link();
        link.url = url;
        link.title = url;
        link.file = folder;
        link.time = System.currentTimeMillis();
        linkRepository.addLink(link, new ResultCallback<Link>() {
            @Override
            public void onSuccess(Link link) {
                ToastUtil.show(R.string.link_add_success);
                dismissLoadingDialog();
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(R.string.link_add_failure);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Entry point for other screens; onCreate reads the "url" extra back.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private ActivityWebBinding getBinding() {
        return binding;
    }
}
