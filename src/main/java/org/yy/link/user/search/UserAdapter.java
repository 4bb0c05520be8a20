/*
 * Shows a list of User objects as RecyclerView rows built from ItemUserBinding, each with nickname
 * and avatar, and opens FollowUserActivity for that user's id when a row is tapped.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the User at the position to the
 * holder's bind. bind stores that user for the click listener, which is set once per holder.
 */
package org.yy.link.user.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.link.databinding.ItemUserBinding;
import org.yy.link.explore.user.FollowUserActivity;
import org.yy.link.user.api.bean.User;

import unnamed.ImageLoader;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    public List<User> users;

    public UserAdapter(List<User> users) {
        this.users = users;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and onBindViewHolder never touches
        // it.
        if (users == null) {
            return 0;
        }
        return users.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUserBinding binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new UserViewHolder(binding);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public User user;
        public ItemUserBinding binding;

        public UserViewHolder(@NonNull ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener reads the user field at click time, so a recycled holder opens
            // whichever user was bound to it last.
            itemView.setOnClickListener(v -> FollowUserActivity.start(v.getContext(), user.userId));
        }

        public void bind(User user) {
            this.user = user;

            // 设置条目对应的用户信息
            binding.tvNickName.setText(user.nickName);
            ImageLoader.load(binding.ivAvatar, user.avatar);
        }
    }
}
