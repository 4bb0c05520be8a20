/*
 * Adapter over the activity's follows list that picks a file row or an RSS row from each entry's
 * type field; file rows open the followed file and RSS rows open the feed. The list is held by
 * reference, so rows reflect changes the owner makes once it notifies.
 */
package org.yy.link.explore.manage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemFollowFileBinding;
import org.yy.link.databinding.ItemRssFollowedBinding;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.file.FollowFileActivity;
import org.yy.link.explore.rss.RssActivity;

import unnamed.ImageLoader;

public class FollowedAdapter extends RecyclerView.Adapter<FollowedAdapter.FollowedBaseHolder> {

    /**
     * Same list instance the owning activity fills; it is assigned, not copied, here.
     */
    public List<Followed> items;

    public FollowedAdapter(List<Followed> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowedBaseHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type value is used directly as the view type code.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public FollowedBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only TYPE_FILE gets the file layout; every other type value falls through to the RSS
        // layout.
        if (viewType == Followed.TYPE_FILE) {
            return new FollowedFileViewHolder(ItemFollowFileBinding.inflate(inflater, parent, false));
        } else {
            return new RssViewHolder(ItemRssFollowedBinding.inflate(inflater, parent, false));
        }
    }

    public abstract class FollowedBaseHolder extends RecyclerView.ViewHolder {
        public FollowedBaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(Followed data);
    }

    public class FollowedFileViewHolder extends FollowedBaseHolder {
        public ItemFollowFileBinding binding;
        /**
         * Last bound entry, read by the click listener at tap time so recycled holders open the
         * right file.
         */
        public Followed followed;

        public FollowedFileViewHolder(@NonNull ItemFollowFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the file's id and the follow record's _id.
                    FollowFileActivity.startWithFollowId(v.getContext(), followed.fileId, followed._id);
                }
            });
        }

        @Override
        public void bind(Followed followed) {
            this.followed = followed;
            binding.fileNameText.setText(followed.file);
            binding.nicknameText.setText(followed.nickName);
            binding.timeText.setText(followed.update_time);
            binding.timeText.setText(formatDate(followed.update_time));
            ImageLoader.load(binding.avatarImage, followed.avatar);
        }
    }

    public class RssViewHolder extends FollowedBaseHolder {
        public ItemRssFollowedBinding binding;
        /**
         * Last bound entry, read when the row is tapped.
         */
        public Followed followed;

        public RssViewHolder(@NonNull ItemRssFollowedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(v -> {
                // Opens the feed with its url, display name and follow _id.
                RssActivity.start(v.getContext(), followed.url, followed.name, followed._id);
            });
        }

        @Override
        public void bind(Followed followed) {
            this.followed = followed;
            binding.tvName.setText(followed.name);
            binding.tvUrl.setText(followed.url);
        }
    }

    /**
     * Same rule as in FollowAdapter: text before the first "T", or "" for null or empty input.
     */
    public String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        // keep only the part before the "T" separator
        return date.split("T")[0];
    }
}
