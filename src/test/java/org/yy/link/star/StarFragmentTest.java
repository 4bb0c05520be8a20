/*
 * Tests the folder link list, StarFragment.newInstance(folder), hosted alone or two at a time. It
 * covers paging in twenties with load-more and refresh, the empty and error pages with retry,
 * label and source filters, and opening links in WebActivity. It also covers titles fetched for
 * untitled links, long-press edit and delete, and batch move and delete. The helpers look up the
 * list in the fragment's current view and scroll before reading a row so its view holder exists.
 * Stored data lives in the harness and is reset after each test.
 */
package org.yy.link.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.link.LinksTesting.dialog;
import static org.yy.link.LinksTesting.enter;
import static org.yy.link.LinksTesting.folder;
import static org.yy.link.Harness.host;
import static org.yy.link.LinksTesting.link;
import static org.yy.link.LinksTesting.links;
import static org.yy.link.LinksTesting.pickFolder;
import static org.yy.link.LinksTesting.pump;
import static org.yy.link.LinksTesting.shown;
import static org.yy.link.LinksTesting.tap;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.web.WebActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class StarFragmentTest {

    @After
    public void tearDown() {
        Harness.reset();
    }

    /**
     * Looked up again on each call because the fragment's view can be re-created.
     */
    static RecyclerView list(StarFragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /**
     * Counts adapter items, not attached child views, so rows off screen are counted too.
     */
    static int count(StarFragment fragment) {
        return list(fragment).getAdapter().getItemCount();
    }

    /**
     * RecyclerView only binds holders near the visible range, so it scrolls to the position and
     * pumps until the holder exists.
     */
    static View row(StarFragment fragment, int position) throws Exception {
        list(fragment).scrollToPosition(position);
        pump(() -> list(fragment).findViewHolderForAdapterPosition(position) != null);
        return list(fragment).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAFolderPageByPageRefreshesAndShowsEmptyAndErrorPages() throws Exception {
        Harness.login("13900000201");
        // 21 links make one full page of 20 with one left over for load-more.
        for (int i = 0; i < 21; i++) {
            link("书", "http://a.example/" + i, "t" + i);
        }
        StarFragment star = StarFragment.newInstance("书");
        StarFragment empty = StarFragment.newInstance("空");
        host(star, empty);
        // Both fragments load at once; the empty folder must show the empty-page icon.
        pump(() -> count(star) == 20 && shown(empty.getView(), R.id.iv_icon) != null);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(star).getParent();
        refresh.autoLoadMore();
        pump(() -> count(star) == 21);

        // A link added while the list is shown grows it from 21 to 22 without a refresh. The
        // refresh that follows goes back to a first page of 20 with the newest link at row 0.
        link("书", "http://a.example/new", "new");
        pump(() -> count(star) == 22);
        // pump retries autoRefresh until it returns true.
        pump(refresh::autoRefresh); // once the load-more animation is over
        pump(() -> count(star) == 20);
        assertEquals("new", text(row(star, 0), R.id.tvTitle));

        String token = MAppliction.userToken;
        // A bad token makes the next refresh fail, which must show the error page's message. The
        // real token is restored before the retry.
        MAppliction.userToken = "spoilt";
        pump(refresh::autoRefresh);
        pump(() -> shown(star.getView(), R.id.tv_message) != null);
        MAppliction.userToken = token;
        ((View) shown(star.getView(), R.id.tv_message).getParent()).performClick();
        pump(() -> list(star).isShown() && count(star) == 20);
    }

    @Test
    public void filterChipsNarrowTheListByLabelAndSourceAndResetClearsThem() throws Exception {
        Harness.login("13900000202");
        // Three links across two sources and two labels: label x matches two of them, and x
        // together with source a.example matches one.
        link("书", "http://a.example/1", "a1", "x");
        link("书", "http://a.example/2", "a2", "y");
        link("书", "http://b.example/1", "b1", "x");
        StarFragment star = StarFragment.newInstance("书");
        host(star);
        View root = star.getView();
        root.findViewById(R.id.btnReset).performClick(); // before the filters have come
        // The list must still show all three links once the filter panel opens.
        root.findViewById(R.id.filterBtn).performClick();
        pump(() -> count(star) == 3);

        tap(root.findViewById(R.id.rvLabel), "x");
        pump(() -> count(star) == 2);
        tap(root.findViewById(R.id.rvSource), "a.example");
        pump(() -> count(star) == 1);
        // The summary joins the chosen source and label with a hyphen, source first.
        assertEquals("a.example-x", text(root, R.id.textAllLabel));

        root.findViewById(R.id.btnReset).performClick();
        pump(() -> count(star) == 3);
        // Reset must bring back the all label and the unfiltered list.
        assertEquals(ToastUtil.getString(R.string.all), text(root, R.id.textAllLabel));
    }

    @Test
    public void aTapOpensTheLinkAndAnUntitledLinkGetsItsPageTitle() throws Exception {
        Harness.login("13900000203");
        File page = File.createTempFile("page", ".html");
        // The title holds an HTML entity that must be decoded when the page is read.
        Files.write(page.toPath(), "<html><title>Tea &amp; cake</title></html>".getBytes(StandardCharsets.UTF_8));
        Harness.server().serveFile("page.html", page);
        String url = Harness.server().baseUrl() + "page.html";
        // With no title stored, the fragment must fetch the page, then show the title and store it
        // on the link.
        link("书", url, null);
        StarFragment star = StarFragment.newInstance("书");
        FragmentActivity activity = host(star);
        pump(() -> count(star) == 1 && text(row(star, 0), R.id.tvTitle).equals("Tea & cake"));
        assertEquals("Tea & cake", links("书").get(0).title);

        row(star, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
    }

    @Test
    public void aPageTitleComesOnlyFromASuccessfulAnswerReadInTheCharsetThePageNames() throws Exception {
        Harness.login("13900000211");
        AtomicInteger served = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler answers /gone with 404 and a title,
        // and every other path with a GBK-encoded page that declares its charset, counting each
        // answer in served.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            boolean gone = exchange.getRequestURI().getPath().equals("/gone");
            byte[] page = gone ? "<title>404 Not Found</title>".getBytes(StandardCharsets.UTF_8)
                    : "<meta charset=\"gbk\"><title>中文标题</title>".getBytes(Charset.forName("GBK"));
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(gone ? 404 : 200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
            served.incrementAndGet();
        });
        site.start();
        try {
            String base = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
            link("书", base + "gone", null);
            link("书", base + "gbk", null);
            host(StarFragment.newInstance("书"));
            // Index 0 holds the link added last, the GBK page, whose title must be decoded as GBK.
            pump(() -> served.get() == 2 && "中文标题".equals(links("书").get(0).title));
            // After both answers, half a second more lets any late title write land before the 404
            // link is checked.
            long end = System.currentTimeMillis() + 500;
            pump(() -> System.currentTimeMillis() > end);
            // An untitled link whose page answered 404 must keep its URL as its stored title.
            assertEquals(base + "gone", links("书").get(1).title);
        } finally {
            // stop(0) shuts the server without delay, and the finally block runs it even when an
            // assertion fails.
            site.stop(0);
        }
    }

    @Test
    public void longPressEditsTheLinkAndDeletesItAfterAsking() throws Exception {
        Harness.login("13900000204");
        folder("乙");
        link("甲", "http://a.example/1", "one", "x");
        link("甲", "http://a.example/2", "two");
        StarFragment first = StarFragment.newInstance("甲");
        StarFragment second = StarFragment.newInstance("乙");
        FragmentActivity activity = host(first, second);
        // Newest comes first, so row 1 is "one", the link with label x.
        pump(() -> count(first) == 2 && shown(second.getView(), R.id.iv_icon) != null);

        row(first, 1).performLongClick();
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("uno");
        ((EditText) edit.findViewById(R.id.et_link)).setText("http://a.example/uno");
        RecyclerView labels = edit.findViewById(R.id.rv_label);
        // Two tiles are expected: the existing x label and the add tile.
        pump(() -> labels.getChildCount() == 2);
        labels.getChildAt(1).performClick(); // the add tile
        enter("z");
        // Tapping x again deselects it, so z is the only label saved.
        tap(labels, "x"); // dropped
        edit.findViewById(R.id.btn_file_modify).performClick();
        pickFolder("乙");
        assertEquals("乙", text(edit.getWindow().getDecorView(), R.id.tv_file));
        edit.findViewById(R.id.btn_ok).performClick();
        // Saving with another folder moves the link: one row leaves 甲, one appears in 乙, and the
        // dialog closes.
        pump(() -> count(first) == 1 && count(second) == 1 && !edit.isShowing());
        assertEquals("uno", text(row(second, 0), R.id.tvTitle));
        assertEquals("z", text(row(second, 0), R.id.tvLabel));
        row(second, 0).performClick();
        assertEquals("http://a.example/uno", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        row(first, 0).performLongClick();
        // Delete asks for confirmation first; removing the last link must leave the empty page.
        dialog().findViewById(R.id.btn_delete).performClick();
        dialog().findViewById(R.id.btn_ok).performClick(); // the confirm dialog
        pump(() -> shown(first.getView(), R.id.iv_icon) != null);
        assertTrue(links("甲").isEmpty());
    }

    @Test
    public void batchModeMovesTheSelectionToTheFolderWhoseListReloadsAndDeletesAll() throws Exception {
        Harness.login("13900000205");
        folder("乙");
        link("甲", "http://a.example/1", "one");
        link("甲", "http://a.example/2", "two");
        link("甲", "http://a.example/3", "three");
        StarFragment first = StarFragment.newInstance("甲");
        StarFragment second = StarFragment.newInstance("乙");
        FragmentActivity activity = host(first, second);
        pump(() -> count(first) == 3 && shown(second.getView(), R.id.iv_icon) != null);
        View decor = activity.getWindow().getDecorView();

        // chooseBtn enters batch mode. Its action bar is in the activity window, so it is reached
        // through the decor view.
        first.getView().findViewById(R.id.chooseBtn).performClick();
        decor.findViewById(R.id.deleteText).performClick();
        // With nothing selected, delete only shows a toast.
        assertEquals(ToastUtil.getString(R.string.select_link_tip), ShadowToast.getTextOfLatestToast());
        // In batch mode a tap selects row 0, "three", the newest link, instead of opening it.
        row(first, 0).performClick();
        decor.findViewById(R.id.moveText).performClick();
        pickFolder("乙");
        // The target folder's list must reload to show the moved link.
        pump(() -> count(first) == 2 && count(second) == 1);
        assertEquals("three", text(row(second, 0), R.id.tvTitle));

        first.getView().findViewById(R.id.chooseBtn).performClick();
        // Select all, then delete, removes every remaining link in 甲 with no confirm step, while
        // the moved link stays in 乙.
        decor.findViewById(R.id.allText).performClick();
        decor.findViewById(R.id.deleteText).performClick();
        pump(() -> shown(first.getView(), R.id.iv_icon) != null);
        assertTrue(links("甲").isEmpty());
        assertNotNull(links("乙").get(0));
    }
}
