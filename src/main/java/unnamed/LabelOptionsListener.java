/*
 * Backs a two-entry MenuDialog. Both entries end in addLink, which builds a Link for the fixed
 * folder and saves it through LinkModelImpl. The toast reports the result, and LinkModelImpl's
 * LinkEvent reaches the open lists.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import org.yy.link.R;
import org.yy.link.bean.Link;
import org.yy.link.star.AllFragment;

/**
 * The add button's menu on the folder tabs: adds the copied link, or a typed one, to the folder
 * shown when the menu opened.
 */
public class LabelOptionsListener implements MenuDialog.OnMenuListener {
    public AllFragment fragment;
    public String folder;
    public InputDialog inputDialog;

    public LabelOptionsListener(AllFragment fragment) {
        this.fragment = fragment;
        // Reads the folder of the tab current at construction, so a later swipe does not change
        // where links go. The labels entry at that index must be a LabelData.
        folder = ((LabelData) fragment.labels.get(fragment.binding.viewpager.getCurrentItem())).title;
    }

    @Override
    public List<String> getMenus() {
        return Arrays.asList(ToastUtil.getString(R.string.add_copied_link),
                ToastUtil.getString(R.string.add_typed_link));
    }

    @Override
    public void onMenuClick(int position) {
        Context context = fragment.getContext();
        // Entry 0 takes the clipboard; any other position asks for the link.
        if (position == 0) {
            addLink(ClipboardUtil.getText(context));
            return;
        }
        // Kept in a field so the listener can dismiss it; empty input leaves it open.
        inputDialog = new InputDialog(context, R.string.add_typed_link, new InputDialog.InputDialogListener() {
            @Override
            public void onInput(String input, String initial) {
                if (!TextUtils.isEmpty(input)) {
                    inputDialog.dismiss();
                    addLink(input);
                }
            }
        });
        inputDialog.show();
    }

    public void addLink(String url) {
        // Also catches an empty clipboard, which becomes a toast and no request.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(R.string.link_is_empty);
            return;
        }
        Link link = new Link();
        link.url = url;
        // The URL also serves as the title until the user edits it.
        link.title = url;
        link.file = folder;
        // Stamps the time in local milliseconds when the link is added.
        link.time = System.currentTimeMillis();
        // Each add uses a new model, which posts LinkEvent 2 before this callback runs.
        new LinkModelImpl().addLink(link, new ResultCallback<Link>() {
            @Override
            public void onSuccess(Link data) {
                ToastUtil.show(R.string.add_success);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(R.string.add_fail);
            }
        });
    }
}
