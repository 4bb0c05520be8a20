/*
 * The constructor builds the layout, seeds folders with DEFAULT_FOLDER and starts one fetchFiles
 * call whose result adds the server's folder names. FolderAdapter draws folders as flowing labels,
 * colouring the one equal to chosen, and a tap changes chosen. OK closes the dialog and passes
 * chosen to the callback, and any dismissal cancels the pending fetch. The list and chosen are
 * only touched by these handlers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.R;
import org.yy.link.databinding.DialogSelectLabelBinding;
import org.yy.link.databinding.ItemLabelBinding;
import org.yy.link.file.api.bean.File;

/**
 * Picks a folder: the default folder first, then the user's folders as the server lists them.
 * The default folder starts chosen, so OK always hands a name to the callback. When the list
 * cannot be loaded, the error is toasted and only the default folder is offered.
 */
public class MoveDialog extends Dialog {

    /**
     * The default folder's name; it is always the first entry and the starting choice.
     */
    public static final String DEFAULT_FOLDER = "\u672a\u5206\u7c7b";

    /**
     * Folder names in display order, without duplicates.
     */
    private final List<String> folders = new ArrayList<>();
    /**
     * Starting at DEFAULT_FOLDER means OK always has a name to pass on.
     */
    private String chosen = DEFAULT_FOLDER;
    private final FileService fileService = new FileServiceImpl();

    public MoveDialog(Context context, final Callback2<String> callback) {
        super(context, R.style.CommonDialogTheme);
        DialogSelectLabelBinding binding = DialogSelectLabelBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_select_label, null));
        binding.title.setText(R.string.select_folder);
        binding.recyclerview.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW));
        final FolderAdapter adapter = new FolderAdapter();
        binding.recyclerview.setAdapter(adapter);
        // Added before the fetch starts, so the list is never empty, even when the fetch fails.
        folders.add(DEFAULT_FOLDER);
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            // The dialog closes before the callback runs, so the callback may open other UI.
            callback.call(chosen);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        // Every way of closing, including OK, Cancel and Back, calls cancel on the service.
        setOnDismissListener(dialog -> fileService.cancel());
        setContentView(binding.getRoot());

        fileService.fetchFiles(new ResultCallback<List<File>>() {
            @Override
            public void onSuccess(List<File> data) {
                if (data != null) {
                    for (File file : data) {
                        // Entries without a name are skipped, and a name already listed (such as
                        // the default folder's) is not added again.
                        if (file.name != null && !folders.contains(file.name)) {
                            folders.add(file.name);
                        }
                    }
                }
                // Called even when data is null, which simply redraws the default folder.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                // A null error message falls back to the generic request_failed text.
                ToastUtil.show(msg != null ? msg : ToastUtil.getString(R.string.request_failed));
            }
        });
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLabelBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String name = folders.get(position);
            holder.binding.labelText.setText(name);
            // Compared by name, so after a reload a folder stays highlighted as long as its name
            // is the same.
            holder.binding.labelText.setTextColor(ContextCompat.getColor(getContext(),
                    name.equals(chosen) ? R.color.colorAccent : R.color.c_text));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemLabelBinding binding;

            Holder(ItemLabelBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                itemView.setOnClickListener(v -> {
                    // The binding position is read at tap time, so a tap is ignored while the
                    // holder is not bound to a row.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        chosen = folders.get(position);
                        // The whole list is redrawn so the previously chosen label loses its
                        // accent colour.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
