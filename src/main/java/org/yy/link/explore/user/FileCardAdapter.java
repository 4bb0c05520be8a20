/*
 * Renders a list of Follow entries as file cards in a RecyclerView, each showing the file name,
 * formatted link and follow counts, and a lock icon for files that are not open. Each holder keeps
 * the Follow it was last bound to, so its single click listener always opens FollowFileActivity
 * for the card currently shown.
 */
package org.yy.link.explore.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.R;
import org.yy.link.databinding.ItemFileCardBinding;
import org.yy.link.explore.api.bean.Follow;
import org.yy.link.explore.file.FollowFileActivity;

import unnamed.ToastUtil;

public class FileCardAdapter extends RecyclerView.Adapter<FileCardAdapter.FileViewHolder> {
    /**
     * Held by reference, not copied; changing the list later needs a notify call on this adapter
     * before the cards refresh.
     */
    public List<Follow> follows;

    public FileCardAdapter(final List<Follow> follows) {
        this.follows = follows;
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, final int position) {
        holder.bind(follows.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called to index into it.
        if (follows == null) {
            return 0;
        } else {
            return follows.size();
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new FileViewHolder(ItemFileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ItemFileCardBinding binding;

        public Follow follow;

        public FileViewHolder(@NonNull final ItemFileCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Set once per holder; follow is read at click time, so a recycled holder opens the
            // file it is bound to now, not the first one it showed.
            itemView.setOnClickListener(v -> FollowFileActivity.start(v.getContext(), follow.fileId));
        }

        public void bind(final Follow follow) {
            this.follow = follow;

            binding.fileNameText.setText(follow.file);
            binding.linkCountText.setText(String.format(ToastUtil.getString(R.string.user_page_link), follow.linkCount));
            binding.followCountText.setText(String.format(ToastUtil.getString(R.string.user_page_follow), follow.followCount));
            binding.lockIcon.setVisibility(follow.open ? View.GONE : View.VISIBLE);
        }
    }
}
