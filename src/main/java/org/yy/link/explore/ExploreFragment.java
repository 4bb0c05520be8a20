/*
 * Shows a paged list of links for one file ID, passed in through the fragment's arguments, inside
 * a pull-to-refresh layout that LoadSir wraps. refreshLinks resets page to 0 and replaces the list
 * and adapter through refreshCallback. fetchNextPage advances page and appends to the same list
 * through moreCallback. Tapping a link opens WebActivity and records the open with Tracker.
 */
package org.yy.link.explore;

import android.os.Bundle;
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

import org.yy.link.base.BaseFragment;
import org.yy.link.bean.Link;
import org.yy.link.databinding.FragmentExploreBinding;
import org.yy.link.star.LinkAdapter;
import org.yy.link.web.WebActivity;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.FollowRepository;
import unnamed.Callback2;
import unnamed.LoadingCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.Tracker;

public class ExploreFragment extends BaseFragment {
    private static final String KEY_FILE = "file";

    public FragmentExploreBinding binding;
    public String file;
    /**
     * Zero-based index of the last requested page: refresh sets 0, each load-more adds 1, and a
     * failed load-more takes it back.
     */
    public int page;
    public LinkAdapter adapter;
    public LoadService loadService;
    /**
     * The list the adapter shows; moreCallback appends to this same list so the adapter sees the
     * new items.
     */
    public List<Link> links;
    public Callback2<Link> linkClickCallback = new Callback2<Link>()  {
        @Override
        public void call(Link link) {
            WebActivity.launch(getContext(), link.url);
            Tracker.getInstance().recordLinkOpen(link.url, link.title, "explore");
        }
    };
    public ResultCallback<List<Link>> moreCallback = new ResultCallback<List<Link>>() {
        @Override
        public void onSuccess(List<Link> result) {
            if (null == result || result.isEmpty()) {
                // An empty page marks the end of the data, so the layout stops offering load-more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Example: with 20 links shown and 20 more arriving, positions 20 to 39 are
                // inserted and only that range is notified.
                int startPosition = links.size();
                links.addAll(result);
                adapter.notifyItemRangeInserted(startPosition, result.size());
                binding.refreshLayout.finishLoadMore(true);
            }
        }

        @Override
        public void onError(String msg) {
            ToastUtil.show(2131624036);
            // The page failed, so the next load-more asks for it again.
            page--;
            // Passing false tells the refresh layout the load-more failed.
            binding.refreshLayout.finishLoadMore(false);
        }
    };
    public ResultCallback<List<Link>> refreshCallback = new ResultCallback<List<Link>>() {
        @Override
        public void onSuccess(List<Link> result) {
            // The pull-to-refresh animation ends first on success and on error alike.
            binding.refreshLayout.finishRefresh();
            if (null == result || result.isEmpty()) {
                // An empty result shows the empty page and leaves any earlier links and adapter in
                // place.
                loadService.showCallback(EmptyCallback.class);
            } else {
                // Each successful refresh builds a new adapter over the result, which moreCallback
                // later appends to.
                links = result;
                adapter = new LinkAdapter(links, linkClickCallback, null);
                binding.recyclerView.setAdapter(adapter);
                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String msg) {
            binding.refreshLayout.finishRefresh();
            loadService.showCallback(ErrorCallback.class);
        }
    };
    public FollowRepository linkLoader;

    /**
     * The file ID is stored under KEY_FILE and read back in onCreateView, so instances must come
     * from here or getArguments returns null.
     */
    public static ExploreFragment newInstance(String file) {
        ExploreFragment fragment = new ExploreFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FILE, file);
        fragment.setArguments(args);
        return fragment;
    }

    public final void fetchNextPage() {
        page ++;
        // moreCallback appends to links and notifies adapter, so this needs a successful refresh
        // first.
        linkLoader.loadFollowLinks(file, page, moreCallback);
    }

    public final void refreshLinks() {
        page = 0;
        linkLoader.loadFollowLinks(file, page, refreshCallback);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExploreBinding.inflate(inflater, container, false);
        file = getArguments().getString(KEY_FILE);
        // The error page's reload listener shows the loading page and repeats refreshLinks.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                refreshLinks();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLinks();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // linkLoader must exist before the first refreshLinks call, which uses it.
        linkLoader = new FollowRepository();
        refreshLinks();
        return binding.getRoot();
    }
}
