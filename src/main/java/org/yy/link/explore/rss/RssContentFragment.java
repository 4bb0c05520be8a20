/*
 * Shows the feed at a url supplied as an argument, as a list inside a host screen, with the same
 * loading, refresh and playback behaviour as RssActivity but without follow controls. newInstance
 * stores the url and name as arguments. onCreateView reads them, wires LoadSir and
 * pull-to-refresh, and calls loadFeed. loadCallback builds an RssAdapter whose play and stop
 * actions go through MediaController, and onDestroyView cancels refreshTask if it is set and
 * removes the media listener.
 */
package org.yy.link.explore.rss;

import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;
import java.util.concurrent.Future;

import org.yy.link.base.BaseFragment;
import org.yy.link.databinding.FragmentExploreBinding;
import org.yy.link.explore.rss.bean.RssItem;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.FeedPresenter;
import unnamed.LoadingCallback;
import unnamed.MediaController;
import unnamed.MediaItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ResultCallback;

public class RssContentFragment extends BaseFragment {
	public FragmentExploreBinding binding;
	public LoadService loadService;
	public FeedPresenter feedPresenter;
	public String url;
	public String name;
	public RssAdapter adapter;
	public List<RssItem> items;
	public MediaController.MediaCallback mediaListener;
	/**
	 * When set, it is cancelled with interruption and cleared in onDestroyView.
	 */
	public Future refreshTask;

	public static RssContentFragment newInstance(String url, String tab) {
		RssContentFragment fragment = new RssContentFragment();
		Bundle bundle = new Bundle();
		// The url is stored under the key file, and onCreateView must read the same keys.
		bundle.putString("file", url);
		bundle.putString("name", tab);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
						   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentExploreBinding.inflate(inflater, container, false);
		url = getArguments().getString("file");
		name = getArguments().getString("name");
		// Tapping the error or empty view reloads the feed, showing the loading view while the
		// fetch runs.
		loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {

			@Override
			public void onReload(View v) {
				loadService.showCallback(LoadingCallback.class);
				loadFeed();
			}
		});

		binding.refreshLayout.setEnableLoadMore(false);
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadFeed();
			}
		});

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		feedPresenter = new FeedPresenter();
		// Runs after feedPresenter and loadService exist, because loadFeed and loadCallback need
		// both.
		loadFeed();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (refreshTask != null) {
			refreshTask.cancel(true);
			refreshTask = null;
		}
		// Ties the listener to the view's lifetime, because it calls into the adapter attached to
		// this view.
		unregisterMediaListener();
	}

	public final void loadFeed() {
		feedPresenter.load(url, loadCallback);
	}

	public final void registerMediaListener() {
		// Only one listener is registered at a time; a second play replaces the first.
		unregisterMediaListener();
		mediaListener = new MediaController.MediaCallback() {
			@Override
			public void onMediaChanged(MediaItem item) {
				if (items == null) {
					return;
				}
				// Relies on the played item being equal to an element of the current list; a miss
				// returns -1 and no row is highlighted.
				int position = items.indexOf(item.data);
				if (position >= 0) {
					adapter.select(position);
				}
			}

			@Override
			public void onPlaybackStateChanged(PlaybackStateCompat state) {

			}
		};
		MediaController.getInstance(getContext()).addCallback(mediaListener);
	}

	public final void unregisterMediaListener() {
		if (mediaListener != null) {
			MediaController.getInstance(getContext()).removeCallback(mediaListener);
			mediaListener = null;
		}
	}

	public ResultCallback<List<RssItem>> loadCallback = new ResultCallback<List<RssItem>>() {
		@Override
		public void onSuccess(List<RssItem> feedItems) {
			items = feedItems;
			if (items == null || items.isEmpty()) {
				loadService.showCallback(EmptyCallback.class);
			} else {
				adapter = new RssAdapter(items, new RssAdapter.ItemListener() {
					@Override
					public void onPlay(int position) {
						registerMediaListener();
						// The listener is registered first, so the change that this play reports
						// reaches the adapter.
						MediaController.getInstance(getContext()).play(items, url, name, position);
					}

					@Override
					public void onStop() {
						MediaController controller = MediaController.getInstance(getContext());
						unregisterMediaListener();
						controller.stop();
					}
				});
				binding.recyclerView.setAdapter(adapter);
				loadService.showSuccess();
			}
			// Called on success and on empty results, as onError does too, so the refresh spinner
			// always stops.
			binding.refreshLayout.finishRefresh();
		}

		@Override
		public void onError(String msg) {
			loadService.showCallback(ErrorCallback.class);
			binding.refreshLayout.finishRefresh();
		}
	};
}
