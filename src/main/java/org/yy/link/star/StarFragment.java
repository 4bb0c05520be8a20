/*
 * Shows the links of one file, named by the "file" argument, as a paged list with pull-to-refresh,
 * a label and source filter panel and a multi-select edit mode. The fragment is the view side of
 * LinkListPresenter: it forwards refresh, load-more, reload, filter reset and edit-mode taps to
 * the presenter, and the presenter calls back through the ArticleListView methods to install
 * adapters, switch the LoadSir page between loading, empty, error and content, and end refresh or
 * load-more animations. Edit mode is shown by attaching a ChooseMenu overlay to the activity's
 * decor view, and that overlay's buttons route back to the presenter.
 */
package org.yy.link.star;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.link.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.yy.link.base.BaseFragment;
import org.yy.link.databinding.FragmentStarBinding;

import unnamed.ArticleListView;
import unnamed.Callback2;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.LinkListPresenter;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MoveDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class StarFragment extends BaseFragment implements ArticleListView {
    private FragmentStarBinding binding;
    private LoadService loadService;
    private LinkListPresenter presenter;
    private String fileName;
    /**
     * Given to the ChooseMenu overlay; the callback argument is ignored, so closing edit mode from
     * the menu goes through the same presenter toggle as the choose button.
     */
    private Callback2 editModeListener = new Callback2() {
        @Override
        public void call(Object t) {
            presenter.toggleEditMode();
        }
    };

    /**
     * Nothing moves until the user picks a target in the MoveDialog; only then is the chosen name
     * passed to presenter.moveTo.
     */
    private Callback2 moveListener = new Callback2() {
        @Override
        public void call(Object t) {
            MoveDialog dialog = new MoveDialog(getContext(), new Callback2<String>() {
                @Override
                public void call(String target) {
                    presenter.moveTo(target);
                }
            });
            dialog.show();
        }
    };

    private Callback2 deleteListener = new Callback2() {
        @Override
        public void call(Object t) {
            presenter.deleteSelected();
        }
    };

    private Callback2 selectAllListener = new Callback2() {
        @Override
        public void call(Object t) {
            presenter.selectAll();
        }
    };
    /**
     * Created on the first refresh request and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built once on the first entry into edit mode and then only attached to or detached from the
     * decor view, never rebuilt.
     */
    private View chooseMenuView;

    @Override
    public void showNoMoreData() {
        // Marks paging as finished so the refresh layout stops offering further load-more pulls.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishLoadMore() {
        binding.refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showContent() {
        // Ends the pull-to-refresh animation as successful before swapping the LoadSir status page
        // for the content.
        binding.refreshLayout.finishRefresh(true);
        loadService.showSuccess();
    }

    /**
     * Lays chips out in wrapping rows, left-aligned and vertically centered. A RecyclerView needs
     * its own LayoutManager instance, so each call builds a fresh one for rvLabel and rvSource.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        return manager;
    }

    private void initListeners() {
        binding.filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter button toggles the panel, while tapping the mask behind it only ever
                // hides it.
                binding.groupFilter.setVisibility(binding.groupFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.bgMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.groupFilter.setVisibility(View.GONE);
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearFilters();
            }
        });
        binding.rvLabel.setLayoutManager(createLayoutManager());
        binding.rvSource.setLayoutManager(createLayoutManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStarBinding.inflate(inflater);
        // Reads the name stored by newInstance; the presenter is built with it further down.
        fileName = getArguments().getString("file");
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.reload();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.debug("onLoadMore");
                presenter.loadMore();
            }
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        EmptyCallback.Builder emptyBuilder = new EmptyCallback.Builder();
        emptyBuilder.setIcon(2131165425);
        EmptyCallback emptyCallback = emptyBuilder.build();
        // LoadSir wraps the refresh layout so status pages replace it. Loading is the default, so
        // the screen starts on the loading page until the presenter reports a result.
        loadService = new LoadSir.Builder().addCallback(new LoadingCallback())
            .addCallback(emptyCallback).addCallback(new ErrorCallback())
            .setDefaultCallback(LoadingCallback.class).build().register(binding.refreshLayout, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    // The reload listener fires from a status page, so the loading page is shown
                    // again before asking the presenter to refetch.
                    loadService.showCallback(LoadingCallback.class);
                    presenter.reload();
                }
            });

        binding.chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleEditMode();
            }
        });

        initListeners();

        // Built only after the binding, the load service and all listeners exist, because the view
        // methods the presenter calls touch them; reload then starts the first fetch.
        presenter = new LinkListPresenter(this, fileName);
        presenter.reload();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter with the view; the next onCreateView builds a new one.
        presenter.destroy();
    }

    /**
     * The file name travels in the arguments bundle, which Android keeps when it re-creates the
     * fragment, and onCreateView reads it back.
     */
    public static StarFragment newInstance(String file) {
        StarFragment fragment = new StarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file", file);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setEditMode(boolean enabled) {
        if (enabled) {
            if (chooseMenuView == null) {
                chooseMenuView = new ChooseMenu(getContext(),
                    editModeListener, selectAllListener, moveListener, deleteListener);
            }
            ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
            // Checking indexOfChild keeps repeated enables from adding the overlay twice, which
            // would throw because a view can have only one parent.
            if (rootView.indexOfChild(chooseMenuView) < 0) {
                rootView.addView(chooseMenuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (chooseMenuView != null) {
                ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
                // Removal only happens when the overlay is attached, so disabling edit mode twice,
                // or before it was ever enabled, does nothing.
                if (rootView.indexOfChild(chooseMenuView) >= 0) {
                    rootView.removeView(chooseMenuView);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        // Empty and error both end the refresh as failed before switching to their status page.
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void swapAdapter(RecyclerView.Adapter labelAdapter, RecyclerView.Adapter sourceAdapter) {
        // These are the filter panel's label and source lists; the main link list gets its adapter
        // through setAdapter.
        binding.rvLabel.setAdapter(labelAdapter);
        binding.rvSource.setAdapter(sourceAdapter);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
            }
            // Show is called even when already showing; the dismiss branch checks isShowing, so
            // stopping without a prior start is a no-op.
            loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showError() {
        binding.refreshLayout.finishRefresh(false);
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message, boolean isSelected) {
        binding.textAllLabel.setText(message);
        if (isSelected) {
            // The summary text uses the accent color when isSelected is true and a fixed color
            // resource otherwise.
            binding.textAllLabel.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            binding.textAllLabel.setTextColor(getResources().getColor(2131034170));
        }
    }
}
