/*
 * Shows a list of File entries as rows with a label and a selection indicator, and flips each
 * entry's open flag in place when its row is tapped. The adapter holds the caller's list itself,
 * not a copy. Toggles made here are therefore what getFiles later returns, and changes the caller
 * makes to the entries show after a rebind.
 */
package org.yy.link.settings.open;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemFileOpenBinding;
import org.yy.link.file.api.bean.File;

/**
 * 哪些文件夹分享
 */
public class FileOpenAdapter extends RecyclerView.Adapter<FileOpenAdapter.ViewHolder> {

    public List<File> files;

    public FileOpenAdapter(List<File> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ItemFileOpenBinding.inflate(inflater, parent, false));
    }

    public List<File> getFiles() {
        return files;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public int position;
        public ItemFileOpenBinding binding;

        public ViewHolder(@NonNull ItemFileOpenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The handler reads the position field stored by the latest bind, so a recycled holder
            // toggles the entry it last bound. notifyItemChanged then rebinds just that row, so
            // the indicator follows the new flag.
            itemView.setOnClickListener(v -> {
                files.get(position).open = !files.get(position).open;
                notifyItemChanged(position);
            });
        }

        public void bind(int position) {
            this.position = position;
            binding.labelText.setText(files.get(position).name);
            binding.ivSelect.setSelected(files.get(position).open);
        }
    }
}
