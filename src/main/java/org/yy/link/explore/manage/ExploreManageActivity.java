/*
 * Shows the user's followed entries in a pull-to-refresh list, wrapped by a LoadSir service that
 * switches between loading, empty, error and content pages. onCreate builds the views, the shared
 * follows list and its adapter, the repository and presenter, registers on the default EventBus
 * and starts the first load. Every change is made in place on follows and then notified to the
 * adapter, whether it comes from loadCallback, from FollowEvent posts or from addFollow, which the
 * RSS button's dialog drives. onDestroy disposes the repository and unregisters from the bus.
 */
package org.yy.link.explore.manage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.yy.link.R;
import org.yy.link.base.BaseActivity;
import org.yy.link.databinding.ActivityExploreManageBinding;
import org.yy.link.explore.api.bean.Followed;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowDialog;
import unnamed.FollowEvent;
import unnamed.FollowPresenter;
import unnamed.FollowRepository;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * Manages followed files and RSS feeds.
 */

public class ExploreManageActivity extends BaseActivity {

    public ActivityExploreManageBinding binding;
    @Nullable
    public FollowRepository repository;
    public FollowPresenter addPresenter;
    public LoadService loadService;

    public List<Followed> follows;
    public FollowedAdapter adapter;

    /**
     * Clears and refills the same list instance the adapter holds instead of replacing it, because
     * the adapter keeps its own reference; a null or empty result clears the rows, finishes the
     * refresh as failed and shows the empty page.
     */
    public ResultCallback<List<Followed>> loadCallback = new ResultCallback<List<Followed>>() {
        @Override
        public void onSuccess(List<Followed> result) {
            if (result == null || result.isEmpty()) {
                follows.clear();
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh(false);
                loadService.showCallback(EmptyCallback.class);
            } else {
                follows.clear();
                follows.addAll(result);
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String msg) {
            // Rows already shown are left in place; only the error page is laid over them.
            binding.refreshLayout.finishRefresh(false);
            loadService.showCallback(ErrorCallback.class);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExploreManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Wraps refreshLayout so its state pages replace it; a tap on one of those pages calls
        // onReload, which shows the loading page and loads again.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadFollows();
            }
        });

        binding.btnRss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FollowDialog(ExploreManageActivity.this, itemClickListener).show();
            }
        });

        // Only pull-down refresh is used, which reruns the full load; there is no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFollows();
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // follows must exist before the adapter and the first load, since loadCallback and
        // handleFollowEvent both write into it.
        follows = new ArrayList<>();
        adapter = new FollowedAdapter(follows);
        binding.recyclerview.setAdapter(adapter);

        repository = new FollowRepository();
        addPresenter = new FollowPresenter();

        // Registered before the first load so events posted while it runs are still received.
        EventBus.getDefault().register(this);

        loadFollows();
    }

    @Subscribe
    public void handleFollowEvent(FollowEvent event) {
        // Without a list there are no rows to patch, so a full reload is done instead.
        if (follows == null) {
            loadService.showCallback(LoadingCallback.class);
            loadFollows();
            return;
        }

        // Added entries go to the top, as in addFollow; removal and update act on the first entry
        // with the same _id, and an unknown type or no match leaves the list unchanged.
        switch (event.type) {
            // added
            case 0:
                follows.add(0, event.follow);
                adapter.notifyItemInserted(0);
                break;

            // removed
            case 1:
                // With ids a, b, c and b removed, index 1 is removed and notifyItemRemoved(1)
                // keeps the other rows' views.
                for (int i = 0; i < follows.size(); i++) {
                    if (follows.get(i)._id.equals(event.follow._id)) {
                        follows.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                break;

            // updated
            case 2:
                for (int i = 0; i < follows.size(); i++) {
                    Followed followed = follows.get(i);
                    // Only name and url are copied into the existing object, so its position and
                    // other fields stay as they were.
                    if (followed._id.equals(event.follow._id)) {
                        followed.name = event.follow.name;
                        followed.url = event.follow.url;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The repository is nulled after destroy, so a second onDestroy does not destroy it again.
        if (repository != null) {
            repository.dispose();
            repository = null;
        }

        // Pairs with the register in onCreate so the bus drops this activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Given to FollowDialog; each item picked there is passed to addFollow.
     */
    public Callback2<Followed> itemClickListener = new Callback2<Followed>() {
        @Override
        public void call(@NonNull Followed data) {
            addFollow(data);
        }
    };

    /**
     * Results arrive through loadCallback; needs repository, which is set in onCreate and nulled
     * in onDestroy.
     */
    public final void loadFollows() {
        repository.getFollowedList(loadCallback);
    }

    /**
     * A loading dialog covers the request and is dismissed on both outcomes; on success the
     * returned entry is put at the top with a success toast, on error the message is shown as a
     * toast.
     */
    public final void addFollow(Followed followed) {
        showLoadingDialog();
        addPresenter.follow(followed.name, followed.url, new ResultCallback<Followed>() {
            @Override
            public void onSuccess(Followed added) {
                ToastUtil.show(R.string.tip_follow_success);
                follows.add(0, added);
                adapter.notifyItemInserted(0);
                dismissLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                dismissLoadingDialog();
            }
        });
    }
}
