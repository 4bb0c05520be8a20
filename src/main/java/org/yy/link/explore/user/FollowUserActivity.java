/*
 * Shows one user's profile: avatar, nickname, follow, file and link counts, and a two-column grid
 * of their files. The user id arrives in the "user_id" extra set by start, and UserPresenter.load
 * is handed userCallback, which fills the header, installs a FileCardAdapter and records a history
 * entry. A LoadSir service wrapped around the recycler view shows loading first, then error, empty
 * or content, and its reload hook runs the same load again. The presenter is disposed in
 * onDestroy.
 */
package org.yy.link.explore.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityFollowUserBinding;
import org.yy.link.explore.api.bean.FollowUser;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.HistoryManager;
import unnamed.ImageLoader;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.UserPresenter;

public class FollowUserActivity extends BaseActivity {
    public ActivityFollowUserBinding binding;
    public String userId;
    public UserPresenter presenter;
    public LoadService loadService;

    /**
     * Shared by the first load and every reload; on success the state shown depends only on
     * whether the file list is null or empty, and on error the error callback view is shown.
     */
    public ResultCallback<FollowUser> userCallback = new ResultCallback<FollowUser>() {
        @Override
        public void onSuccess(final FollowUser followUser) {
            ImageLoader.load(binding.avatarImage, followUser.avatar);
            binding.followCountTextView.setText(followUser.followCount + "");
            binding.fileCountTextView.setText(followUser.fileCount + "");
            binding.linkCountTextView.setText(followUser.linkCount + "");
            binding.titleTextView.setText(followUser.nickName);
            // Installed even for a null or empty list, since FileCardAdapter treats null as zero
            // items.
            binding.recyclerView.setAdapter(new FileCardAdapter(followUser.files));
            if (followUser.files == null || followUser.files.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
            // Runs on every successful load, reloads included, keyed by nickname and user id.
            HistoryManager.getInstance().addHistory(followUser.nickName, userId);
        }

        @Override
        public void onError(final String error) {
            loadService.showCallback(ErrorCallback.class);
        }
    };

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFollowUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null if the activity was launched without this extra; it is then passed to load as is.
        userId = getIntent().getStringExtra("user_id");

        binding.backButton.setOnClickListener(v -> onBackPressed());

        final EmptyCallback.Builder emptyCallbackBuilder = new EmptyCallback.Builder();
        emptyCallbackBuilder.setMessage(getString(R.string.message_no_file));

        // Registered on the recycler view, so only the grid area switches between states;
        // LoadingCallback is the default and shows until the first result arrives.
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(emptyCallbackBuilder.build())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(binding.recyclerView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(final View v) {
                        loadService.showCallback(LoadingCallback.class);

                        presenter.load(userId, userCallback);
                    }
                });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        presenter = new UserPresenter();
        presenter.load(userId, userCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second destroy call harmless.
        if (presenter != null) {
            presenter.dispose();
            presenter = null;
        }
    }

    public static void start(final Context context, final String userId) {
        Intent intent = new Intent(context, FollowUserActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }
}
