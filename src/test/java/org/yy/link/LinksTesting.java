/*
 * Seeds data through the app's own model classes. callback fills a one-element array that
 * Harness.waitUntil watches; it turns any error into an AssertionError and a null success into an
 * empty string, so the wait still ends. pump differs from waitUntil by moving the looper clock 100
 * ms each round, so animations and delayed posts finish. The rest find and click views in the
 * latest Robolectric dialog or under a root view.
 */
package org.yy.link;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.yy.link.bean.Link;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.DefaultLinkLoader;
import unnamed.FileServiceImpl;
import unnamed.LinkModelImpl;
import unnamed.ResultCallback;

/**
 * What the links tests share: seeding folders and links through the app's own classes, and
 * finding what a screen shows (the plain host for the tab fragments is Harness.host).
 */
public class LinksTesting {

    /** A saved link in the folder; with a null title, one whose title is still to be fetched. */
    public static Link link(String file, String url, String title, String... labels) throws Exception {
        Link link = new Link();
        link.url = url;
        link.title = title == null ? url : title;
        link.file = file;
        link.state = title == null ? 0 : 1;
        link.labels = Arrays.asList(labels);
        // A one-element array, because the lambda given to waitUntil can only capture effectively
        // final locals; the callback writes into the array.
        Object[] saved = new Object[1];
        new LinkModelImpl().addLink(link, callback(saved));
        Harness.waitUntil(() -> saved[0] != null);
        // Returns what addLink passed to onSuccess, not the local Link built above.
        return (Link) saved[0];
    }

    public static void folder(String name) throws Exception {
        Object[] done = new Object[1];
        new FileServiceImpl().addFile(name, callback(done));
        Harness.waitUntil(() -> done[0] != null);
    }

    /** The first page of the folder's links on the server. */
    @SuppressWarnings("unchecked")
    public static List<Link> links(String file) throws Exception {
        Object[] got = new Object[1];
        new DefaultLinkLoader().load(file, null, null, 0, callback(got));
        Harness.waitUntil(() -> got[0] != null);
        return (List<Link>) got[0];
    }

    static <T> ResultCallback<T> callback(Object[] result) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // If the success value is null, callers that cast the result, such as link and
                // links, get a ClassCastException instead of waiting until the timeout.
                result[0] = data == null ? "" : data;
            }

            @Override
            public void onError(String msg) {
                // Any server error fails the test at once, instead of leaving the wait to time
                // out.
                throw new AssertionError(msg);
            }
        };
    }

    /** Runs the main looper, its clock moving on (animations, delays), until the condition holds. */
    public static void pump(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline of 5 s. Each round moves the looper clock 100 ms, so a condition
        // behind a 1 s delay needs about ten rounds.
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before the looper runs, so an already-true condition returns at
        // once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open InputDialog and confirms. */
    public static void enter(String text) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** Taps the chip of the list (a label, a folder) that shows text, once it is there. */
    public static void tap(RecyclerView list, String text) throws Exception {
        // Items appear only once the adapter binds them, so the tap waits with pump.
        pump(() -> chip(list, text) != null);
        chip(list, text).performClick();
    }

    static View chip(RecyclerView list, String text) {
        // Only attached children are searched, so a chip scrolled out of the list is not found.
        // Matching is on the exact text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Picks a folder in the open MoveDialog. */
    public static void pickFolder(String name) throws Exception {
        Dialog dialog = dialog();
        // The chip is tapped before OK, so the folder is chosen when OK is pressed.
        tap(dialog.findViewById(R.id.recyclerview), name);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** The shown view with this id under root, or null. */
    public static View shown(View root, int id) {
        // Depth-first search: the root is tested first, then the children in order, and the first
        // match is returned. isShown requires the view and all its ancestors to be visible.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
