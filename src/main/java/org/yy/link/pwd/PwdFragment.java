/*
 * Implements PwdView for PwdPresenter, which is created and told to load in onCreateView and
 * detached in onDestroyView. The presenter calls back into the view methods here to switch LoadSir
 * states, fill or extend the list, and finish pull-to-refresh or load-more. The pwds list is the
 * same instance the adapter holds, so every change is made in place and followed by a matching
 * adapter notify. Row menus and the add dialog send edits, deletes and additions back to the
 * presenter.
 */
package org.yy.link.pwd;

import android.app.Dialog;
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

import java.util.ArrayList;
import java.util.List;

import org.yy.link.base.BaseFragment;
import org.yy.link.bean.Pwd;
import org.yy.link.databinding.FragmentPwdBinding;

import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.OptionsDialog;
import unnamed.PwdDialog;
import unnamed.PwdPresenter;
import unnamed.PwdView;

public class PwdFragment extends BaseFragment implements PwdView {

  public FragmentPwdBinding binding;
  /**
   * LoadSir wrapper around refreshLayout that switches between loading, empty, error and content
   * pages.
   */
  public LoadService loadService;
  public List<Pwd> pwds;
  public PwdAdapter adapter;

  public Dialog loadingDialog;

  public PwdPresenter pwdPresenter;

  /**
   * Given to the add dialog, which passes the new Pwd here for the presenter to add.
   */
  public Callback2<Pwd> addListener = new Callback2<Pwd>() {
    @Override
    public void call(Pwd pwd) {
      pwdPresenter.add(pwd);
    }
  };

  @Override
  public void showLoading() {
    loadService.showCallback(LoadingCallback.class);
  }

  @Override
  public void showEmpty() {
    loadService.showCallback(EmptyCallback.class);
    binding.refreshLayout.finishRefresh();
  }

  @Override
  public void showNoMoreData() {
    binding.refreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentPwdBinding.inflate(inflater, container, false);

    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pwdPresenter.refresh();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pwdPresenter.loadMore();
      }
    });
    // The reload listener restarts a full load from a LoadSir state page.
    loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        pwdPresenter.load();
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Created once per view and shared with the adapter; reassigning this field would detach it
    // from what the adapter shows.
    pwds = new ArrayList<>();
    adapter = new PwdAdapter(pwds, new Callback2<Pwd>() {
      @Override
      public void call(Pwd pwd) {
        // Builds a two-option menu for the tapped row. The Pwd goes in through dialog.show and
        // comes back as selected.
        List<String> items = new ArrayList<>();
        items.add(getString(2131624074));
        items.add(getString(2131624016));
        OptionsDialog<Pwd> dialog = new OptionsDialog<>(getContext(), items);
        dialog.show(new OptionsDialog.Callback2<Pwd>() {
          @Override
          public void callback(int position, Pwd selected) {
            // Index 0 opens PwdDialog with selected and sends its result to update; any other
            // index deletes selected.
            if (position == 0) {
              PwdDialog pwdDialog = new PwdDialog(getContext(), selected, new Callback2<Pwd>() {
                @Override
                public void call(Pwd edited) {
                  pwdPresenter.update(selected, edited);
                }
              });
              pwdDialog.show();
            } else {
              pwdPresenter.delete(selected);
            }
          }
        }, pwd);
      }
    });
    binding.recyclerView.setAdapter(adapter);

    pwdPresenter = new PwdPresenter(this);
    pwdPresenter.load();

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    pwdPresenter.detach();
  }

  public void showPwdDialog() {
    PwdDialog dialog = new PwdDialog(getContext(), addListener);
    dialog.show();
  }

  public void searchPwds(String keyword) {
    pwdPresenter.search(keyword);
  }

  public void loadPwds() {
    pwdPresenter.load();
  }

  @Override
  public void refreshPwds(List<Pwd> pwds) {
    // The contents are replaced rather than the reference, because the adapter holds this list.
    // resetNoMoreData turns load-more back on after an earlier end of data.
    this.pwds.clear();
    this.pwds.addAll(pwds);
    adapter.notifyDataSetChanged();
    loadService.showSuccess();
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.resetNoMoreData();
  }

  @Override
  public void showError() {
    loadService.showCallback(ErrorCallback.class);
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  public void addPwds(List<Pwd> pwds) {
    this.pwds.addAll(pwds);
    // The inserted range starts at the old size: with 20 rows and 10 new ones, positions 20 to 29
    // are announced.
    adapter.notifyItemRangeInserted(this.pwds.size() - pwds.size(),pwds.size());
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  public void updatePwd(Pwd pwd) {
    // The row is found through Pwd equality and only redrawn, not replaced, so it shows whatever
    // that list object now holds. An entry that is not found is ignored.
    int index = pwds.indexOf(pwd);
    if (index >= 0) {
      adapter.notifyItemChanged(index);
    }
  }

  @Override
  public void setLoading(boolean show) {
    if (show) {
      // The loading dialog is created on first show and reused afterwards. Hiding it before it has
      // ever been shown does nothing.
      if (loadingDialog == null) {
        loadingDialog = new LoadingDialog(getContext());
      }
      loadingDialog.show();
    } else {
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      }
    }
  }

  @Override
  public void removePwd(Pwd pwd) {
    // Removes by index so the adapter can animate that single row; an entry that is not found is
    // ignored.
    int index = pwds.indexOf(pwd);
    if (index >= 0) {
      pwds.remove(index);
      adapter.notifyItemRemoved(index);
    }
  }
}
