/*
 * Drives the in-app web page screen under Robolectric through ShadowWebView, which records loads,
 * reloads and the installed clients instead of rendering. open builds the screen from an intent
 * carrying the "url" extra. The tests then call the recorded WebViewClient, WebChromeClient and
 * download listener directly, with a hand-made request and file-chooser parameters. They cover
 * completing a missing scheme, refresh and share, typing an address through HttpInputActivity,
 * leaving full-screen video on back, choosing and remembering a user agent, asking before another
 * app opens, downloads, picking several files, and starring a page into a folder.
 */
package org.yy.link.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.dialog;
import static org.yy.link.LinksTesting.folder;
import static org.yy.link.LinksTesting.links;
import static org.yy.link.LinksTesting.pump;
import static org.yy.link.LinksTesting.tap;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.search.HttpInputActivity;

import java.util.Collections;
import java.util.Map;

import unnamed.ToastUtil;
import unnamed.UserAgentDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /**
     * The address is passed as given; the tests rely on WebActivity adding the scheme itself.
     */
    static WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    static ShadowWebView web(WebActivity activity) {
        return shadowOf(activity.binding.webView);
    }

    @Test
    public void loadsTheAddressWithASchemeRefreshesSharesAndLoadsAnAddressTypedIntoTheTitle() {
        WebActivity activity = open("example.org");
        // An address without a scheme loads over https.
        assertEquals("https://example.org", web(activity).getLastLoadedUrl());
        activity.binding.btnRefresh.performClick();
        assertEquals(1, web(activity).getReloadInvocations());
        activity.binding.btnShare.performClick();
        // The share intent is wrapped in a chooser, so the real send intent sits in its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://example.org", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.binding.titleTV.performClick();
        // Tapping the title asks HttpInputActivity for an address, expecting a result back.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        HttpInputActivity input = Robolectric.buildActivity(HttpInputActivity.class, ask).setup().get();
        ((EditText) input.findViewById(R.id.edittext)).setText("example.com");
        input.findViewById(R.id.search_or_cancel_btn).performClick();
        // The input screen answers with result code 200, and that answer is handed back by hand
        // because the two activities are not linked here.
        assertEquals(200, shadowOf(input).getResultCode());
        shadowOf(activity).receiveResult(ask, 200, shadowOf(input).getResultIntent());
        assertEquals("https://example.com", web(activity).getLastLoadedUrl());
        // a secure page loads no insecure scripts
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, activity.binding.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void backFromAFullScreenVideoOnlyLeavesFullScreen() {
        WebActivity activity = open("https://a.example/");
        // Enters full screen with a bare view and a callback that does nothing.
        activity.chromeClient.onShowCustomView(new View(activity), () -> { });
        activity.onBackPressed();
        assertFalse(activity.chromeClient.isInCustomView());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theChosenUserAgentAppliesAndWhenRememberedTheNextPageStartsWithIt() {
        WebActivity activity = open("https://a.example/");
        // Choosing the PC agent with remember ticked applies it at once with a single reload, and
        // a page opened afterwards also starts with it.
        activity.binding.btnUa.performClick();
        Dialog dialog = dialog();
        dialog.findViewById(R.id.btnPc).performClick();
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(UserAgentDialog.PC, activity.binding.webView.getSettings().getUserAgentString());
        assertEquals(1, web(activity).getReloadInvocations());
        assertEquals(UserAgentDialog.PC, open("https://b.example/").binding.webView.getSettings().getUserAgentString());
    }

    @Test
    public void asksBeforeOpeningAnotherAppAndOffersDownloadsAndFiles() {
        WebActivity activity = open("https://a.example/");
        // Registers a handler app for the weixin link so the package manager resolves it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/chat")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.tencent.mm";
        app.activityInfo.name = "Chat";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, app);
        // True means the WebView does not load the link itself; the app first asks in a dialog and
        // starts the other app only after confirmation.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.binding.webView, request("weixin://dl/chat")));
        dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("weixin://dl/chat", shadowOf(activity).getNextStartedActivity().getDataString());

        // The content disposition is empty, yet the dialog must show report.pdf, the name at the
        // end of the URL.
        web(activity).getDownloadListener().onDownloadStart("https://a.example/report.pdf", "", null, "application/pdf", 10);
        assertEquals("report.pdf", ((TextView) dialog().findViewById(R.id.tv_name)).getText().toString());
        dialog().findViewById(R.id.btn_ok).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming enqueues exactly one download request.
        assertEquals(1, ((ShadowDownloadManager) Shadow.extract(downloads)).getRequestCount());

        // An array cell lets the lambda hand back the chosen files.
        Uri[][] chosen = new Uri[1][];
        web(activity).getWebChromeClient().onShowFileChooser(activity.binding.webView, value -> chosen[0] = value, fileParams());
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10000, ask.requestCode);
        Uri a = Uri.parse("content://files/a"), b = Uri.parse("content://files/b");
        Intent result = new Intent().setData(a);
        // The result carries a data Uri and also ClipData with two items, and the callback must
        // receive exactly the two clip items, a then b, with a not repeated.
        result.setClipData(ClipData.newRawUri("", a));
        result.getClipData().addItem(new ClipData.Item(b));
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{a, b}, chosen[0]);
    }

    @Test
    public void starSavesThePageToTheChosenFolder() throws Exception {
        Harness.login("13900000210");
        folder("乙");
        WebActivity activity = open("https://a.example/star");
        // Star opens a dialog listing the folders; picking 乙 and confirming must add the page's
        // address there, checked through links once the success toast appears.
        activity.binding.btnStar.performClick();
        Dialog share = dialog();
        tap(share.findViewById(R.id.recyclerview), "乙");
        share.findViewById(R.id.btn_ok).performClick();
        pump(() -> ToastUtil.getString(R.string.link_add_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("https://a.example/star", links("乙").get(0).url);
    }

    /**
     * A minimal main-frame GET with a user gesture, like the request for a tapped link.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Asks for several files of any type; createIntent returns null, so the test relies on
     * WebActivity building its own chooser intent.
     */
    static WebChromeClient.FileChooserParams fileParams() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }
}
