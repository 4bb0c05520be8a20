/*
 * Shows a paged list loaded from RssRepository inside a pull-to-refresh layout, with LoadSir
 * switching between loading, empty, error and content views. requestFirstPage resets page to 0 and
 * sends results to refreshCallback, which builds a new RssSelectedAdapter over the returned list.
 * requestNextPage sends later pages to loadMoreCallback, which appends to that same list.
 * Pull-to-refresh, load-more and the LoadSir reload listener all drive these two methods. The
 * repository is created in onCreateView and disposed in onDestroyView.
 */
package org.yy.link.explore.square;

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

import org.yy.link.R;
import org.yy.link.base.BaseFragment;
import org.yy.link.databinding.FragmentRecyclerviewBinding;
import org.yy.link.explore.api.bean.Follow;
import org.yy.link.explore.file.FollowFileActivity;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.RssRepository;
import unnamed.ToastUtil;
import unnamed.LoadingCallback;

public class RssChannelFragment extends BaseFragment {
  public FragmentRecyclerviewBinding binding;
  public LoadService loadService;
  public RssRepository dataSource;
  /**
   * Zero-based number of the latest page requested.
   */
  public int page;

  /**
   * Refresh assigns the result list itself and load-more appends into it, so this field and the
   * adapter share one list.
   */
  public List items;
  public RssSelectedAdapter adapter;

  public ResultCallback refreshCallback = new ResultCallback<List>() {
    @Override
    public void onSuccess(List result) {
      // A null or empty first page ends the refresh as failed and shows the empty view instead of
      // the list.
      if (result == null || result.isEmpty()) {
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(EmptyCallback.class);
        return;
      }
      // A new adapter on each refresh replaces everything shown before, including pages appended
      // earlier.
      items = result;
      adapter = new RssSelectedAdapter(items, itemClickCallback);
      binding.recyclerView.setAdapter(adapter);
      binding.refreshLayout.finishRefresh();
      loadService.showSuccess();
    }

    @Override
    public void onError(String msg) {
      Logger.debug("onFail " + msg);
      binding.refreshLayout.finishRefresh(false);
      loadService.showCallback(ErrorCallback.class);
    }
  };
  public ResultCallback loadMoreCallback = new ResultCallback<List>() {
    @Override
    public void onSuccess(List result) {
      // An empty page marks the end, so the footer stops offering more loads.
      if (result == null || result.isEmpty()) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        return;
      }
      // start is read before addAll so the inserted range begins where the old list ended: 20 old
      // items plus 10 new notifies positions 20 to 29.
      int start = items.size();
      items.addAll(result);
      adapter.notifyItemRangeInserted(start, result.size());
      binding.refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onError(String msg) {
      ToastUtil.show(R.string.request_error);
      // The page failed, so the next load-more asks for it again.
      page--;
      binding.refreshLayout.finishLoadMore(false);
    }
  };
  public Callback2 itemClickCallback = new Callback2<Follow>() {
    @Override
    public void call(Follow item) {
      FollowFileActivity.start(getContext(), item.fileId);
    }
  };

  /**
   * page moves forward before the request and is rolled back on failure.
   */
  public final void requestNextPage() {
    page++;
    dataSource.loadRssSelected(page, loadMoreCallback);
  }

  public final void requestFirstPage() {
    // Resetting here makes the next load-more ask for page 1.
    page = 0;
    dataSource.loadRssSelected(page, refreshCallback);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentRecyclerviewBinding.inflate(inflater, container, false);
    // LoadSir wraps the refresh layout; tapping its error or empty view shows the loading view and
    // reruns the first-page request.
    loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        requestFirstPage();
      }
    });
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestFirstPage();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestNextPage();
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // The repository must exist before requestFirstPage, which uses it at once.
    dataSource = new RssRepository();
    requestFirstPage();

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check skips disposal when the repository was never created or is already cleared.
    if (dataSource != null) {
      dataSource.dispose();
      dataSource = null;
    }
  }
}
