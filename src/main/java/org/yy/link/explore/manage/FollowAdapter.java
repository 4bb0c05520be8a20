/*
 * Mixed-row RecyclerView adapter over an untyped list holding title rows, Followed entries and any
 * other entries shown as Follow. getItemViewType maps each element's class to 0, 1 or 2,
 * onCreateViewHolder maps those codes to a holder, and onBindViewHolder hands the raw element to
 * that holder's bind, so the codes in both methods must stay in step. Taps on either follow row go
 * to the shared listener with the item last bound to that row.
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
import org.yy.link.databinding.ItemTitleBinding;
import org.yy.link.explore.api.bean.Follow;
import org.yy.link.explore.api.bean.Followed;

import unnamed.Callback2;
import unnamed.ImageLoader;
import unnamed.TitleItem;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.BaseViewHolder> {

    public Callback2<Follow> listener;
    /**
     * Raw list: any element that is neither a TitleItem nor a Followed gets type 2 and is bound as
     * a Follow.
     */
    public List items;

    public FollowAdapter(List items, Callback2<Follow> listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of TitleItem, Followed and another object this yields 0, 1 and 2 in that
        // order.
        Object item = items.get(position);
        if (item instanceof TitleItem) {
            return 0;
        } else if (item instanceof Followed) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the other methods are never asked for a position.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Unchecked call through the raw holder type; the element's class must match the holder
        // chosen for its view type.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new TitleViewHolder(ItemTitleBinding.inflate(inflater, parent, false));
            case 1:
                return new FollowedViewHolder(ItemFollowFileBinding.inflate(inflater, parent, false));

            // Type 2 lands here; both follow row kinds share the file item layout.
            default:
                return new FollowViewHolder(ItemFollowFileBinding.inflate(inflater, parent, false));
        }
    }

    /**
     * T fixes which item class each subclass's bind accepts.
     */
    public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T data);
    }

    public class TitleViewHolder extends BaseViewHolder<TitleItem> {
        public ItemTitleBinding binding;

        public TitleViewHolder(@NonNull ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(TitleItem data) {
            binding.text.setText(data.title);
        }
    }

    public class FollowedViewHolder extends BaseViewHolder<Followed> {
        public ItemFollowFileBinding binding;
        /**
         * Keeps the last bound item so the click listener, set once in the constructor, reports
         * the current item after the holder is recycled.
         */
        public Followed followed;

        public FollowedViewHolder(@NonNull ItemFollowFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, taps do nothing.
                    if (listener != null) {
                        listener.call(followed);
                    }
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

    public class FollowViewHolder extends BaseViewHolder<Follow> {
        public ItemFollowFileBinding binding;
        /**
         * Same role as in FollowedViewHolder: the click listener reads this field at tap time.
         */
        public Follow follow;

        public FollowViewHolder(@NonNull ItemFollowFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.call(follow);
                    }
                }
            });
        }

        @Override
        public void bind(Follow follow) {
            this.follow = follow;
            binding.fileNameText.setText(follow.file);
            binding.nicknameText.setText(follow.nickName);
            binding.timeText.setText(formatDate(follow.update_time));
            ImageLoader.load(binding.avatarImage, follow.avatar);
        }
    }

    /**
     * Returns the text before the first "T", so "xxTyy" gives "xx" and a string without "T" comes
     * back whole; null or empty gives "".
     */
    public String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        // keep only the part before the "T" separator
        return date.split("T")[0];
    }
}
