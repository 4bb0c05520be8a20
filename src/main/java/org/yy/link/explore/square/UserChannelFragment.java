/*
 * Shows a paged list loaded from FollowRepository inside a pull-to-refresh layout, with LoadSir
 * switching between loading, empty, error and content views. requestFirstPage resets page to 0 and
 * passes results to refreshCallback, which builds a new FollowAdapter over the returned list.
 * requestNextPage passes later pages to loadMoreCallback, which appends to that same list.
 * Pull-to-refresh, load-more and the LoadSir reload listener all call these two methods. The
 * repository lives from onCreateView until onDestroyView disposes it.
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
import org.yy.link.explore.manage.FollowAdapter;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.FollowRepository;
import unnamed.LoadingCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

public class UserChannelFragment extends BaseFragment {
  public FragmentRecyclerviewBinding binding;
  public LoadService loadService;
  public FollowRepository dataSource;
  /**
   * Zero-based number of the most recently requested page.
   */
  public int page;

  /**
   * Holds the very list returned by the first page; load-more adds to it, so the adapter sees the
   * same object.
   */
  public List items;
  public FollowAdapter adapter;

  public ResultCallback refreshCallback = new ResultCallback<List>() {
    @Override
    public void onSuccess(List result) {
      // A null or empty first page finishes the refresh as failed and switches to the empty view.
      if (result == null || result.isEmpty()) {
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(EmptyCallback.class);
        return;
      }
      // Each successful refresh swaps in a new adapter, dropping any pages appended before.
      items = result;
      adapter = new FollowAdapter(items, itemClickCallback);
      binding.recyclerView.setAdapter(adapter);
      binding.refreshLayout.finishRefresh();
      loadService.showSuccess();
    }

    @Override
    public void onError(String msg) {
      binding.refreshLayout.finishRefresh(false);
      loadService.showCallback(ErrorCallback.class);
    }
  };
  public ResultCallback loadMoreCallback = new ResultCallback<List>() {
    @Override
    public void onSuccess(List result) {
      // No further results ends paging, so the footer stops offering load-more.
      if (result == null || result.isEmpty()) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        return;
      }
      // The insert position is taken before addAll: 15 existing items plus 5 new notifies
      // positions 15 to 19.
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
  /**
   * Handed to FollowAdapter; opens FollowFileActivity for the tapped Follow's fileId.
   */
  public Callback2 itemClickCallback = new Callback2<Follow>() {
    @Override
    public void call(Follow item) {
      FollowFileActivity.start(getContext(), item.fileId);
    }
  };

  /**
   * The page number is advanced before loading and goes back if the load fails.
   */
  public final void requestNextPage() {
    page++;
    dataSource.loadSelected(page, loadMoreCallback);
  }

  public final void requestFirstPage() {
    // After this reset the next load-more requests page 1.
    page = 0;
    dataSource.loadSelected(page, refreshCallback);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentRecyclerviewBinding.inflate(inflater, container, false);
    // Tapping the LoadSir error or empty view shows loading and requests the first page again.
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

    // Created before requestFirstPage, which needs it immediately.
    dataSource = new FollowRepository();

    requestFirstPage();

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Guarded so disposal is skipped when the repository was never created or is already cleared.
    if (dataSource != null) {
      dataSource.dispose();
      dataSource = null;
    }
  }
}
