/*
 * Shows one RSS feed as a list and lets the user follow it, or, when an id is passed, edit or
 * unfollow it. onCreate reads url, name and id from the intent that start builds, wires the
 * buttons and pull-to-refresh, and calls loadFeed. FeedPresenter answers through loadCallback,
 * which builds a fresh RssAdapter on each successful load. Playing an audio row registers a
 * MediaController listener that moves the adapter's highlight as the playing item changes.
 * onDestroy cancels the presenter and removes that listener, and edits (followCallback) and
 * removals (removeFollow) are both announced as a FollowEvent on EventBus.
 */
package org.yy.link.explore.rss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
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
import org.yy.link.databinding.ActivityRssBinding;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.rss.bean.RssItem;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedPresenter;
import unnamed.FollowCallback;
import unnamed.FollowDialogCallback;
import unnamed.FollowEvent;
import unnamed.FollowPresenter;
import unnamed.LoadingCallback;
import unnamed.MediaController;
import unnamed.MediaItem;
import unnamed.OptionsDialog;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.Callback2;

public class RssActivity extends BaseActivity {
	public ActivityRssBinding binding;
	public FeedPresenter feedPresenter;
	public FollowPresenter followPresenter;

	public String url;
	public String name;
	public String id;

	public LoadService loadService;
	public RssAdapter adapter;
	public List<RssItem> items;
	/**
	 * Set only while a row is playing through this screen, so that exactly one listener is
	 * registered and it can be removed on stop or destroy.
	 */
	public MediaController.MediaCallback mediaListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityRssBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.backBtn.setOnClickListener(v -> onBackPressed());
		followPresenter = new FollowPresenter();
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		id = getIntent().getStringExtra("id");
		// Follows the feed with the url and name taken from the intent; the result goes to a
		// FollowCallback built with this activity.
		binding.btnFollow.setOnClickListener(v -> followPresenter.follow(name, url, new FollowCallback(this)));
		binding.btnMore.setOnClickListener(v -> {
			List<String> menus = new ArrayList<>();
			menus.add(getString(R.string.go_translate));
			menus.add(getString(R.string.unfollow));
			OptionsDialog dialog = new OptionsDialog<>(this, menus);
			dialog.show(new FollowDialogCallback(RssActivity.this), null);
		});

		binding.titleTV.setText(name);
		// The follow button and the "more" menu (edit, unfollow) are mutually exclusive. Only
		// the one that matches whether id is set is visible.
		if (TextUtils.isEmpty(id)) {
			binding.btnMore.setVisibility(View.GONE);
			binding.btnFollow.setVisibility(View.VISIBLE);
		} else {
			binding.btnFollow.setVisibility(View.GONE);
			binding.btnMore.setVisibility(View.VISIBLE);
		}

		// LoadSir wraps the refresh layout so it can be swapped for loading, empty or error views;
		// tapping one of those views shows loading and fetches the feed again.
		loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
			@Override
			public void onReload(View v) {
				loadService.showCallback(LoadingCallback.class);
				loadFeed();
			}
		});

		// The feed is fetched whole, so only pull-to-refresh is offered, and each refresh replaces
		// the list.
		binding.refreshLayout.setEnableLoadMore(false);
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadFeed();
			}
		});
		feedPresenter = new FeedPresenter();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Must come after feedPresenter and loadService are created, because loadFeed and
		// loadCallback use them.
		loadFeed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (feedPresenter != null) {
			// Cancels any pending load before the reference is dropped.
			feedPresenter.cancel();
			feedPresenter = null;
		}
		unregisterMediaListener();
	}

	public final void loadFeed() {
		feedPresenter.load(url, loadCallback);
	}

	public final void registerMediaListener() {
		// Removes any earlier listener first, so tapping play on several rows in turn never leaves
		// more than one registered.
		unregisterMediaListener();
		mediaListener = new MediaController.MediaCallback() {
			@Override
			public void onMediaChanged(MediaItem item) {
				if (items == null) {
					return;
				}
				// Finds the playing item in the current list by equality; an item from another
				// list gives -1 and the highlight stays put. For example, when playback moves to
				// items[3], select(3) redraws row 3 and the previously selected row.
				int position = items.indexOf(item.data);
				if (position >= 0) {
					adapter.select(position);
				}
			}

			@Override
			public void onPlaybackStateChanged(PlaybackStateCompat state) {

			}
		};
		MediaController.getInstance(this).addCallback(mediaListener);
	}

	public final void unregisterMediaListener() {
		if (mediaListener != null) {
			MediaController.getInstance(this).removeCallback(mediaListener);
			mediaListener = null;
		}
	}

	public static void start(Context context, String url, String name) {
		// A null id makes onCreate show the follow button instead of the more menu.
		start(context, url, name, null);
	}

	public static void start(Context context, String url, String name, String id) {
		Intent intent = new Intent(context, RssActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("name", name);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static String getName(RssActivity activity) {
		return activity.name;
	}

	public static String getUrl(RssActivity activity) {
		return activity.url;
	}

	public static String getId(RssActivity activity) {
		return activity.id;
	}

	public static Callback2<Followed> getFollowCallback(RssActivity activity) {
		return activity.followCallback;
	}

	public static void removeFollowOf(RssActivity activity) {
		activity.removeFollow();
	}

	public final void removeFollow() {
		showLoadingDialog();
		// On success, a Followed rebuilt from the current url, name and id is posted on EventBus
		// before the screen closes; on error the screen stays open.
		followPresenter.removeFollow(id, new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				Followed followed = new Followed();
				followed.name = name;
				followed.url = url;
				followed._id = id;
				EventBus.getDefault().post(new FollowEvent(1, 1, followed));
				dismissLoadingDialog();
				finish();
			}

			@Override
			public void onError(String err) {
				ToastUtil.show(R.string.request_failed);
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * Saves the edited feed, then adopts the values the server returned for url, name and id.
	 */
	public Callback2<Followed> followCallback = new Callback2<Followed>() {
		@Override
		public void call(Followed followed) {
			showLoadingDialog();
			followPresenter.modifyFollow(followed, new ResultCallback<Followed>() {
				@Override
				public void onSuccess(Followed followed) {
					ToastUtil.show(R.string.success);
					EventBus.getDefault().post(new FollowEvent(2, 1, followed));
					// After onDestroy there is no presenter to load the feed with.
					if (isDestroyed()) {
						return;
					}
					// Takes the server's values, so the title, later reloads and a later
					// removeFollow all use the edited feed.
					url = followed.url;
					name = followed.name;
					id = followed._id;
					binding.titleTV.setText(name);
					// The url may now point at a different feed, so the loading view replaces the
					// old list until loadCallback answers.
					loadService.showCallback(LoadingCallback.class);
					loadFeed();
					dismissLoadingDialog();
				}

				@Override
				public void onError(String err) {
					ToastUtil.show(R.string.request_failed);
					dismissLoadingDialog();
				}
			});
		}
	};

	public ResultCallback<List<RssItem>> loadCallback = new ResultCallback<List<RssItem>>() {
		@Override
		public void onSuccess(List<RssItem> feedItems) {
			// Kept even when null or empty, because the media listener reads it and returns early
			// on null.
			items = feedItems;
			if (items == null || items.isEmpty()) {
				loadService.showCallback(EmptyCallback.class);
			} else {
				// A new adapter on each load drops any earlier highlight, since selectedPosition
				// starts again at -1.
				adapter = new RssAdapter(items, new RssAdapter.ItemListener() {
					@Override
					public void onPlay(int position) {
						MediaController controller = MediaController.getInstance(RssActivity.this);
						// Registering before play puts the listener in place for the change that
						// play reports, so the tapped row gets highlighted.
						registerMediaListener();
						controller.play(items, url, name, position);
					}

					@Override
					public void onStop() {
						MediaController controller = MediaController.getInstance(RssActivity.this);
						// Unregistered before stopping; the adapter has already cleared its own
						// selection by this point.
						unregisterMediaListener();
						controller.stop();
					}
				});
				binding.recyclerView.setAdapter(adapter);
				loadService.showSuccess();
			}
			// Ends the pull-to-refresh spinner whether the feed was empty or filled.
			binding.refreshLayout.finishRefresh();
		}

		@Override
		public void onError(String msg) {
			loadService.showCallback(ErrorCallback.class);
			binding.refreshLayout.finishRefresh();
		}
	};
}
