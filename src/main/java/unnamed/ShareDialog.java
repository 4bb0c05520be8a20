/*
 * Built through Builder. The constructor inflates the layout, fills the URL field, wires a flexbox
 * chip list to the folders list and starts fetching the user's folders from FileService. The chip
 * list starts empty and is filled when the fetch answers, with the chip whose name equals the
 * current folder marked selected. Tapping a chip updates folder and the selection flags, and
 * dismissing the dialog cancels a fetch still pending.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.R;
import org.yy.link.base.MAppliction;
import org.yy.link.databinding.DialogLinkAddBinding;
import org.yy.link.file.api.bean.File;
import org.yy.link.star.manage.LabelAdapter;

/**
 * Saves a URL to a folder: the URL (editable) and the user's folders as chips, the "add to"
 * folder chosen first. OK hands (url, folder) to the listener, Cancel calls its onCancel.
 */
public class ShareDialog extends Dialog {

    public interface Listener {
        void onShare(String url, String folder);

        void onCancel();
    }

    /**
     * Passed to LabelAdapter at construction and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    public List<LabelItem> folders = new ArrayList<>();
    /**
     * Starts as the app-wide default folder and stays that if no chip is tapped, for example when
     * the fetch fails.
     */
    public String folder = MAppliction.category;
    public FileService fileService = new FileServiceImpl();
    public LabelAdapter adapter;

    private ShareDialog(final Builder builder) {
        super(builder.context, R.style.CommonDialogTheme);
        final DialogLinkAddBinding binding = DialogLinkAddBinding.bind(
                LayoutInflater.from(builder.context).inflate(R.layout.dialog_link_add, null));
        binding.editText.setText(builder.url);
        adapter = new LabelAdapter(folders, new Callback2<LabelData>() {
            @Override
            public void call(LabelData chosen) {
                folder = chosen.name;
                // Leaves exactly one chip selected. Every item is cast to LabelData, so the list
                // must hold only LabelData.
                for (LabelItem item : folders) {
                    ((LabelData) item).selected = item == chosen;
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.recyclerView.setLayoutManager(new FlexboxLayoutManager(builder.context, FlexDirection.ROW));
        binding.recyclerView.setAdapter(adapter);
        binding.btnOk.setOnClickListener(v -> {
            // Dismisses first, which also cancels a pending folder fetch through the dismiss
            // listener, and then hands the listener the trimmed URL.
            dismiss();
            builder.listener.onShare(binding.editText.getText().toString().trim(), folder);
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            builder.listener.onCancel();
        });
        // Stops a late fetch answer from adding chips after the dialog is gone.
        setOnDismissListener(dialog -> fileService.cancel());
        setContentView(binding.getRoot());
        fileService.fetchFiles(new ResultCallback<List<File>>() {
            @Override
            public void onSuccess(List<File> files) {
                for (File file : files) {
                    LabelData label = new LabelData(file.name);
                    label.selected = file.name.equals(folder);
                    folders.add(label);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public static class Builder {
        public Context context;
        public String url;
        public Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
