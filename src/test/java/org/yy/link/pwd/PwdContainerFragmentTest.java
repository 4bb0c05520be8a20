/*
 * Tests the password vault tab: PwdContainerFragment with its inner PwdFragment list, hosted
 * through Harness. open logs in, stores entries through PwdRepository and waits for every callback
 * before hosting the tab. reopen hosts a fresh container and waits until the list has left its
 * loading page, so each test starts with data in place. page tells which page of the list's load
 * layout is visible, and row lays the list out to return a bound holder. Swapping
 * MAppliction.userToken for a stale value is how the tests make server calls fail.
 */
package org.yy.link.pwd;

import static org.junit.Assert.assertEquals;
import static org.yy.link.LinksTesting.enter;
import static org.yy.link.LinksTesting.pump;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.link.Harness;
import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.bean.Pwd;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ClipboardUtil;
import unnamed.PwdRepository;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/** The vault tab, hosted in a plain activity until MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class PwdContainerFragmentTest {

    /**
     * reopen reassigns both fields, so list always refers to the newest container's fragment.
     */
    PwdContainerFragment container;
    PwdFragment list;

    @After
    public void tearDown() {
        Harness.reset();
    }

    /** Logs in, stores entries "entry 0".. through the app's PwdRepository, opens the tab. */
    void open(String phone, int entries) throws Exception {
        Harness.login(phone);
        // Only onSuccess counts, so a failed add would keep the wait below from ever ending.
        AtomicInteger added = new AtomicInteger();
        for (int i = 0; i < entries; i++) {
            Pwd pwd = new Pwd();
            pwd.title = "entry " + i;
            pwd.account = "account" + i;
            pwd.pwd = "secret" + i;
            new PwdRepository().addPassword(pwd, new ResultCallback<Pwd>() {
                @Override
                public void onSuccess(Pwd data) {
                    added.incrementAndGet();
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        // With entries 0 the condition already holds and the wait returns at once.
        Harness.waitUntil(() -> added.get() == entries);
        reopen();
    }

    void reopen() throws Exception {
        container = new PwdContainerFragment();
        Harness.host(container);
        // loadService is checked first because page reads it and would fail while it is still
        // null.
        Harness.waitUntil(() -> container.pwdFragment.loadService != null && !page().equals("loading"));
        // Taken only after the wait, from the container just hosted.
        list = container.pwdFragment;
    }

    /** Which page the list shows: content, loading, empty or error. */
    String page() {
        ViewGroup pages = container.pwdFragment.loadService.getLoadLayout();
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                // The first visible child decides the result. The refresh layout is the content
                // page, and the other pages are told apart by a progressBar (loading) or an
                // iv_icon (empty); anything else counts as error.
                return page == container.pwdFragment.binding.refreshLayout ? "content"
                        : page.findViewById(R.id.progressBar) != null ? "loading"
                        : page.findViewById(R.id.iv_icon) != null ? "empty" : "error";
            }
        }
        // Reached only when no child of the load layout is visible.
        return "none";
    }

    PwdAdapter.PwdViewHolder row(int position) {
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 5000);
        // Returns null for a position that was not laid out; the tall height lets every row these
        // tests use be bound.
        return (PwdAdapter.PwdViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void listsPagesRefreshesAndShowsEmptyAndErrorPages() throws Exception {
        // 21 entries are one more than a page of 20, which leaves one for load more.
        open("13800000061", 21);
        assertEquals("content", page());
        assertEquals(20, list.adapter.getItemCount());
        Pwd first = list.pwds.get(0);
        assertEquals(first.title, row(0).binding.tvTitle.getText().toString());
        assertEquals(first.pwd, row(0).binding.tvPwd.getText().toString());

        list.binding.refreshLayout.autoLoadMore();
        // pump keeps the looper running until the 21st entry has been appended.
        pump(() -> list.adapter.getItemCount() == 21);
        pump(list.binding.refreshLayout::autoRefresh);
        // A refresh reloads only the first page, taking the count back from 21 to 20.
        pump(() -> list.adapter.getItemCount() == 20);

        MAppliction.userToken = "stale";
        pump(list.binding.refreshLayout::autoRefresh);
        // With a stale token the refresh fails and the list switches to its error page.
        pump(() -> page().equals("error"));

        open("13800000062", 0);
        // A fresh user with no entries gets the empty page rather than an empty list.
        assertEquals("empty", page());
    }

    /** Taps option i of the OptionsDialog shown last (its first child is the title). */
    static void option(int i) {
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_menu);
        // Child 0 of ll_menu is the title, so option i is child 1 + i.
        menu.getChildAt(1 + i).performClick();
    }

    @Test
    public void addsAnEntryThroughTheDialog() throws Exception {
        open("13800000063", 1);
        container.binding.addBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_title, "mail");
        type(dialog, R.id.et_account, "me@mail.example");
        type(dialog, R.id.et_pwd, "hunter2");
        type(dialog, R.id.et_extral, "work");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The new entry brings the count to 2 and is listed first, in row 0.
        Harness.waitUntil(() -> list.adapter.getItemCount() == 2);
        PwdAdapter.PwdViewHolder row = row(0);
        assertEquals("mail", row.binding.tvTitle.getText().toString());
        assertEquals("me@mail.example", row.binding.tvAccount.getText().toString());
        assertEquals("hunter2", row.binding.tvPwd.getText().toString());
        assertEquals("work", row.binding.tvExtral.getText().toString());
        // A non-empty extra field makes its row visible.
        assertEquals(View.VISIBLE, row.binding.layoutExtral.getVisibility());
    }

    @Test
    public void editsAndDeletesAnEntryFromItsMenu() throws Exception {
        open("13800000064", 2);
        // Kept to check which entry is left after the delete.
        String other = list.pwds.get(1).title;
        row(0).binding.ivMore.performClick();
        // Option 0 edits the entry; option 1, used below, deletes it.
        option(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(list.pwds.get(0).title, ((EditText) dialog.findViewById(R.id.et_title)).getText().toString());
        type(dialog, R.id.et_pwd, "changed");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The loading dialog closing marks the end of the save round trip.
        Harness.waitUntil(() -> !list.loadingDialog.isShowing());
        assertEquals("changed", row(0).binding.tvPwd.getText().toString());
        reopen();
        // A fresh container reloads from the server, which shows the change was saved there and
        // not only in the row.
        assertEquals("changed", list.pwds.get(0).pwd);

        row(0).binding.ivMore.performClick();
        option(1);
        // The delete drops the count to 1, and the entry left is the other one.
        Harness.waitUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals(other, row(0).binding.tvTitle.getText().toString());
    }

    @Test
    public void aRefusedEditLeavesTheListedEntryAsSaved() throws Exception {
        open("13800000068", 1);
        row(0).binding.ivMore.performClick();
        option(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_pwd, "unsaved");
        // The token goes stale after typing but before OK, so only the save itself is refused.
        MAppliction.userToken = "stale";
        dialog.findViewById(R.id.btn_ok).performClick();
        Harness.waitUntil(() -> !list.loadingDialog.isShowing());
        // The listed entry keeps the saved password, not the typed one.
        assertEquals("secret0", list.pwds.get(0).pwd);
    }

    @Test
    public void searchesByKeywordAndCancelReturnsToTheList() throws Exception {
        open("13800000065", 12);
        container.binding.searchBtn.performClick();
        assertEquals(View.VISIBLE, container.binding.editText.getVisibility());
        container.binding.editText.setText("entry 1");
        container.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitUntil(() -> list.adapter.getItemCount() == 3); // entry 1, 10, 11
        container.binding.cancelBtn.performClick();
        // Cancel reloads the whole list of 12 and shows the add button again.
        Harness.waitUntil(() -> list.adapter.getItemCount() == 12);
        assertEquals(View.VISIBLE, container.binding.addBtn.getVisibility());
    }

    @Test
    public void copiesAccountAndPassword() throws Exception {
        open("13800000066", 1);
        row(0).binding.ivAccountCopy.performClick();
        assertEquals("account0", ClipboardUtil.getText(list.getContext()));
        row(0).binding.ivPwdCopy.performClick();
        // Each copy button puts that row's account or password on the clipboard, replacing
        // whatever was there.
        assertEquals("secret0", ClipboardUtil.getText(list.getContext()));
    }

    @Test
    public void lockKeepsTheListHiddenUntilTheVaultPasswordIsTyped() throws Exception {
        open("13800000067", 1);
        // No vault password is set yet, so the cover is hidden.
        assertEquals(View.GONE, container.binding.bgPwd.getVisibility());
        container.binding.btnPwd.performClick();
        // enter types into the vault-password prompt; once saved, the value shows up in
        // MAppliction.currentUser.pwdpwd.
        enter("2468");
        Harness.waitUntil(() -> "2468".equals(MAppliction.currentUser.pwdpwd));
        assertEquals(ToastUtil.getString(2131624110), ShadowToast.getTextOfLatestToast());

        reopen();
        // With a vault password set, a freshly hosted tab starts covered.
        assertEquals(View.VISIBLE, container.binding.bgPwd.getVisibility());
        container.binding.btnPwd.performClick();
        // While the tab is covered, tapping the lock button only shows a toast.
        assertEquals(ToastUtil.getString(2131624052), ShadowToast.getTextOfLatestToast());
        container.binding.etPwd.setText("1357");
        // A wrong password shows the error as soon as it is typed, with no confirm tap.
        assertEquals(View.VISIBLE, container.binding.tvPwdError.getVisibility());
        container.binding.etPwd.setText("2468");
        // The matching password hides the cover right away.
        assertEquals(View.GONE, container.binding.bgPwd.getVisibility());

        MAppliction.userToken = "stale";
        container.binding.btnPwd.performClick();
        enter("1111");
        Harness.waitUntil(() -> ToastUtil.getString(2131624036).equals(ShadowToast.getTextOfLatestToast()));
        // With a stale token the change to the vault password is refused, and the stored value
        // stays the old one.
        assertEquals("2468", MAppliction.currentUser.pwdpwd);
    }
}
