/*
 * Lists labels, held as File objects, in a RecyclerView and forwards taps to a FileActionListener.
 * The delete button reports onDelete and the label text reports onEdit. Listeners are attached
 * once per holder and read the holder's file field, which each bind replaces. So a recycled row
 * reports the item it currently shows.
 */
package org.yy.link.star.manage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemLabelManageBinding;
import org.yy.link.file.api.bean.File;

/**
 * 标签管理适配器
 * 仅显示标签信息，对标签操作提供回调
 */
public class LabelManageAdapter extends RecyclerView.Adapter<LabelManageAdapter.FileViewHolder> {
    /**
     * When this is null, taps on the delete button and label text are ignored.
     */
    public FileActionListener listener; // 标签事件监听器
    public List<File> files; // 所有标签

    public LabelManageAdapter(List<File> files, FileActionListener listener) {
        this.listener = listener;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    @Override
    public @NonNull
    FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLabelManageBinding binding = ItemLabelManageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(binding);
    }

    /**
     * Both callbacks get the File last bound to the tapped row. The adapter itself never changes
     * its list in response.
     */
    public interface FileActionListener {
        // 标签编辑事件
        void onEdit(File file);
        // 标签删除监听器
        void onDelete(File file);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ItemLabelManageBinding binding;
        public File file; // 标签数据

        public FileViewHolder(@NonNull ItemLabelManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.btnDelete.setOnClickListener(v -> {
                if (listener != null)
                    listener.onDelete(file);
            });

            this.binding.labelText.setOnClickListener(v -> {
                if (listener != null)
                    listener.onEdit(file);
            });
        }

        public void bind(File file) {
            this.file = file;
            // The tip is the string resource formatted with the label's linkCount, using the
            // default locale because no Locale is passed.
            binding.labelText.setText(file.name);
            binding.tvTip.setText(String.format(
                    binding.tvTip.getContext().getString(2131624268), file.linkCount));
        }
    }
}
