/*
 * Shows one collection's details and its links in pages, with pull to refresh, load more, follow
 * toggling and sharing. A refresh resets page to 0 and replaces fileInfo and the adapter;
 * load-more raises page, appends to fileInfo.links and undoes the raise on failure. fileInfo stays
 * null until the first refresh succeeds, and the follow, avatar and share handlers do nothing
 * until then. Follow and unfollow go through FollowManager, and each success posts a FollowEvent
 * on EventBus and updates followId to match. onDestroy cancels both the loader and the follow
 * manager.
 */
package org.yy.link.explore.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.base.MAppliction;
import org.yy.link.bean.Link;
import org.yy.link.databinding.ActivityFollowFileBinding;
import org.yy.link.explore.api.bean.FollowFile;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.user.FollowUserActivity;
import org.yy.link.star.LinkAdapter;
import org.yy.link.web.WebActivity;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileLoader;
import unnamed.FollowEvent;
import unnamed.FollowManager;
import unnamed.ImageLoader;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.PromoPopup;
import unnamed.ToastUtil;
import unnamed.Tracker;

public class FollowFileActivity extends BaseActivity {
    private ActivityFollowFileBinding binding;
    private LoadService loadService;
    private FileLoader fileLoader;
    private String fileId;
    /**
     * Index of the page last requested: 0 after a refresh, raised by one on each load-more.
     */
    private int page;
    /**
     * Replaced as a whole on each successful refresh; load-more only appends to its links.
     */
    private FollowFile fileInfo;
    private LinkAdapter linkAdapter;
    /**
     * Built on the first share and reused, so its title and text stay those of that first call.
     */
    private PromoPopup shareDialog;
    private FollowManager followManager;
    /**
     * _id of the follow record for this collection, taken from the intent or from the last
     * successful follow; it goes into the unfollow event.
     */
    private String followId;

    @Override
    public void onBackPressed() {
        // The open share popup takes the back press first; the activity closes only when no popup
        // is showing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.followButton.setOnClickListener(v -> {
            // Following, like sharing, waits until the first refresh has set fileInfo.
            if (fileInfo == null) {
                return;
            }
            showLoadingDialog();
            if (fileInfo.follow) {
                followManager.unfollow(fileInfo.fileId, unfollowCallback);
                Tracker.getInstance().trackUnfollow(fileInfo.file, fileInfo.fileId);
            } else {
                followManager.follow(fileInfo.fileId, followCallback);
                Tracker.getInstance().trackFollow(fileInfo.file, fileInfo.fileId);
            }
        });
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.shareImage.setOnClickListener(v -> shareFile());
        binding.avatarImage.setOnClickListener(v -> {
            if (fileInfo != null) {
                FollowUserActivity.start(this, fileInfo.userId);
            }
        });
        // Extras written by startWithFollowId; follow_id is null when the caller used start().
        fileId = getIntent().getStringExtra("file");
        followId = getIntent().getStringExtra("follow_id");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EmptyCallback.Builder emptyBuilder = new EmptyCallback.Builder();
        emptyBuilder.setMessage(getString(R.string.no_data));
        EmptyCallback emptyCallback = emptyBuilder.build();
        // LoadSir wraps refreshLayout and shows the loading view by default until a callback
        // switches it; the reload listener shows loading again and refetches page 0.
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(emptyCallback)
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(binding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        loadFileInfo();
                    }
                });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFileInfo();
            }
        });
        // Both helpers must exist before the first loadFileInfo call just below.
        fileLoader = new FileLoader();
        followManager = new FollowManager();
        loadFileInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel outstanding loads and follow calls before dropping the helpers.
        if (fileLoader != null) {
            fileLoader.cancel();
            fileLoader = null;
        }
        if (followManager != null) {
            followManager.cancel();
            followManager = null;
        }
    }

    private ResultCallback<Followed> followCallback = new ResultCallback<Followed>() {
        @Override
        public void onSuccess(Followed data) {
            fileInfo.follow = true;
            binding.followButton.setText(R.string.star_cancel);
            Followed followed = new Followed();
            followed.fileId = fileInfo.fileId;
            followed.nickName = fileInfo.nickName;
            followed.avatar = fileInfo.avatar;
            followed.file = fileInfo.file;
            followed._id = data._id;
            // event type 0: the file was followed
            EventBus.getDefault().post(new FollowEvent(0, 0, followed));
            // Remembered so a later unfollow on this screen can report the same record id.
            followId = data._id;
            dismissLoadingDialog();
        }

        @Override
        public void onError(String error) {
            // The follow flag and button text stay unchanged, so the user can tap again.
            ToastUtil.show(R.string.follow_error);
            dismissLoadingDialog();
        }
    };

    private ResultCallback unfollowCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {
            // The event carries only fileId and the stored followId, which is null if neither the
            // intent nor a follow on this screen set it; followId is then cleared.
            fileInfo.follow = false;
            binding.followButton.setText(R.string.star_follow);
            Followed followed = new Followed();
            followed.fileId = fileInfo.fileId;
            followed._id = followId;
            // event type 1: the file was unfollowed
            EventBus.getDefault().post(new FollowEvent(1, 0, followed));
            followId = null;
            dismissLoadingDialog();
        }

        @Override
        public void onError(String error) {
            ToastUtil.show(R.string.follow_error);
            dismissLoadingDialog();
        }
    };

    private void shareFile() {
        if (fileInfo == null) {
            return;
        }
        // The share address uses the intent's fileId, and the nickname falls back to an empty
        // string when MAppliction.currentUser is null.
        String url = "https://app.example/share/file?fileId=" + fileId;
        String nick = MAppliction.currentUser != null ? MAppliction.currentUser.nickName : "";
        String title = "快来查看" + "[" + fileInfo.file + "]";
        String description = nick + "给您分享了一份收藏集合";
        if (shareDialog == null) {
            shareDialog = new PromoPopup(this, title, description, url);
        }
        shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Tracker.getInstance().trackShare("collection", fileInfo.file, fileId);
    }

    private void loadNextPage() {
        // page is incremented before the request, and onError takes it back.
        page = page + 1;
        // After a refresh page is 0, so the first load-more asks for page 1; if it fails, page
        // returns to 0 and the next attempt asks for page 1 again.
        fileLoader.load(fileId, page, loadMoreCallback);
    }

    private void loadFileInfo() {
        // Reset so the next load-more continues from page 1.
        page = 0;
        fileLoader.load(fileId, page, refreshCallback);
    }

    private ResultCallback<FollowFile> loadMoreCallback = new ResultCallback<FollowFile>() {
        @Override
        public void onSuccess(FollowFile data) {
            // A missing or empty page ends paging, and the footer stops offering more.
            if (data.links == null || data.links.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Example: with 20 links shown and 10 arriving, start is 20 and items 20 to 29 are
                // announced as inserted; the list appended to is the one handed to LinkAdapter at
                // the last refresh.
                int start = fileInfo.links.size();
                fileInfo.links.addAll(data.links);
                linkAdapter.notifyItemRangeInserted(start, data.links.size());
                binding.refreshLayout.finishLoadMore(true);
            }
        }

        @Override
        public void onError(String error) {
            ToastUtil.show(R.string.follow_error);
            // The page failed, so the next load-more asks for it again.
            page--;
            binding.refreshLayout.finishLoadMore(false);
        }
    };

    private ResultCallback<FollowFile> refreshCallback = new ResultCallback<FollowFile>() {
        @Override
        public void onSuccess(FollowFile data) {
            // Each refresh builds a new adapter over the fresh links, so pages appended earlier
            // are dropped.
            fileInfo = data;
            binding.titleTextView.setText(fileInfo.file);
            binding.userTextView.setText(fileInfo.nickName);
            binding.linkTextView.setText(String.format(ToastUtil.getString(R.string.public_articles_count), fileInfo.linkCount));
            binding.followTextView.setText(String.format(ToastUtil.getString(R.string.follow_count), fileInfo.followCount));
            ImageLoader.load(binding.avatarImage, fileInfo.avatar);
            linkAdapter = new LinkAdapter(fileInfo.links, linkClickListener, null);
            binding.recyclerView.setAdapter(linkAdapter);
            binding.refreshLayout.finishRefresh();
            // An empty first page shows the empty view instead of the list.
            if (fileInfo.links == null || fileInfo.links.isEmpty()) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
            // The follow button is hidden when the collection's owner is the current user;
            // otherwise its text follows the server's follow flag.
            if (fileInfo.userId.equals(MAppliction.userId)) {
                binding.followButton.setVisibility(View.GONE);
            } else {
                binding.followButton.setVisibility(View.VISIBLE);
                binding.followButton.setText(data.follow ? R.string.star_cancel : R.string.star_follow);
            }
            Tracker.getInstance().trackFileView(data.file, fileId);
        }

        @Override
        public void onError(String error) {
            // The error view replaces the content, and tapping it runs the reload listener set in
            // onCreate.
            binding.refreshLayout.finishRefresh(false);
            loadService.showCallback(ErrorCallback.class);
        }
    };

    private Callback2<Link> linkClickListener = new Callback2<Link>() {
        @Override
        public void call(Link data) {
            // Opens the link in WebActivity and records the open with the source tag "follow".
            WebActivity.launch(FollowFileActivity.this, data.url);
            Tracker.getInstance().recordLinkOpen(data.url, data.title, "follow");
        }
    };

    public static void start(Context context, String fileId) {
        // Opens the screen without a known follow record id.
        startWithFollowId(context, fileId, null);
    }

    public static void startWithFollowId(Context context, String fileId, String followId) {
        Intent intent = new Intent(context, FollowFileActivity.class);
        intent.putExtra("file", fileId);
        intent.putExtra("follow_id", followId);
        context.startActivity(intent);
    }
}
