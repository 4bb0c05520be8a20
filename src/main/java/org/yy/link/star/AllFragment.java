/*
 * Tabbed view of starred items, one tab and child StarFragment per label, plus a drop-down panel
 * (groupMore) listing the same labels as chips with target-folder choice and folder management.
 * LabelPresenter loads labels and calls back through showLoading, showLabels or showError.
 * showLabels refills the labels list that the tab navigator, the chip adapter and the add button
 * all read. A FileEvent on the EventBus triggers a fresh load. EventBus registration and the
 * presenter live from onCreateView to onDestroyView.
 */
package org.yy.link.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.yy.link.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.ThreadMode;
import org.yy.link.base.BaseFragment;
import org.yy.link.base.MAppliction;
import org.yy.link.base.adapter.MyFragmentPagerAdapter;
import org.yy.link.databinding.FragmentStarAllBinding;
import org.yy.link.search.SearchActivity;
import org.yy.link.star.manage.FileManageActivity;
import org.yy.link.star.manage.LabelAdapter;
import org.yy.link.view.indicator.CommonPagerTitleView;

import unnamed.Callback2;
import unnamed.CategoryStore;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ErrorCallback;
import unnamed.FileEvent;
import unnamed.LabelItem;
import unnamed.LabelData;
import unnamed.LabelOptionsListener;
import unnamed.LabelPresenter;
import unnamed.LabelView;
import unnamed.LoadingCallback;
import unnamed.Logger;
import unnamed.MenuDialog;
import unnamed.MoveDialog;
import unnamed.Prefs;
import unnamed.ToastUtil;

public class AllFragment extends BaseFragment implements LabelView<List<LabelData>> {

    public FragmentStarAllBinding binding;
    /**
     * One list is shared by the navigator adapter, the chip LabelAdapter and the add button;
     * showLabels clears and refills it in place so all of them keep the same reference.
     */
    public List<LabelItem> labels = new ArrayList<>();
    public CommonNavigator navigator;
    public MyFragmentPagerAdapter pagerAdapter;
    public LoadService loadService;
    public LabelPresenter presenter;
    /**
     * Chip click handler: indexOf finds the tab by LabelData equality, and the panel is closed
     * after the pager moves.
     */
    public Callback2<LabelData> labelClick = new Callback2<LabelData>() {
        @Override
        public void call(LabelData label) {
            int position = labels.indexOf(label);
            binding.viewpager.setCurrentItem(position);
            hideMenu();
        }
    };

    /**
     * Back press first closes an open panel and reports it handled; only with the panel hidden
     * does the default handling run.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.groupMore.getVisibility() == View.VISIBLE) {
            hideMenu();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public final void hideMenu() {
        binding.groupMore.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread because it touches views; it shows loading, refreshes the
     * target-folder text from MAppliction.category and reloads the labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFileEvent(FileEvent event) {
        loadService.showCallback(LoadingCallback.class);
        binding.addToFileText.setText(MAppliction.category);
        presenter.loadLabels();
    }

    /**
     * 初始化监听器
     */
    public final void initListeners() {
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.groupMore.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else {
                    showMenu();
                }
            }
        });
        binding.bgMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // Labels may still be empty here; showLabels calls initLabels again once data arrives.
        binding.addToFileText.setText(MAppliction.category);
        initLabels();
        binding.layoutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen folder is stored in three places: the MAppliction.category field this
                // screen reads, the "to_file" preference, and CategoryStore.
                MoveDialog dialog = new MoveDialog(getContext(), new Callback2<String>() {
                    @Override
                    public void call(String result) {
                        MAppliction.category = result;
                        Prefs.putString("to_file", result);
                        binding.addToFileText.setText(MAppliction.category);
                        CategoryStore.getInstance().saveCategory(result);
                    }
                });
                dialog.show();
            }
        });
        binding.fileManageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FileManageActivity.class));
            }
        });
    }

    /**
     * 显示菜单
     */
    public final void showMenu() {
        binding.groupMore.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化文件夹列表
     */
    public final void initLabels() {
        // Each call builds a new layout manager and a new LabelAdapter over the current labels,
        // which is how the chips pick up a reload; chips wrap left to right and are vertically
        // centred.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        binding.rvFile.setLayoutManager(layoutManager);
        binding.rvFile.setAdapter(new LabelAdapter(labels, labelClick));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStarAllBinding.inflate(inflater);
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        // Acts on the label of the current tab and does nothing before labels load; the cast holds
        // because showLabels fills the list only from LabelData.
        binding.addButton.setOnClickListener(v -> {
            if (labels.isEmpty()) return;
            LabelData label = (LabelData) labels.get(binding.viewpager.getCurrentItem());
            Logger.debug("label.title = " + label.title);
            MenuDialog.Builder builder = new MenuDialog.Builder(getContext());
            builder.setTitle(label.title);
            // LabelOptionsListener receives this fragment so it can act on the chosen menu option.
            builder.setListener(new LabelOptionsListener(AllFragment.this));
            builder.create().show();
        });

        navigator = new CommonNavigator(getContext());
        // This adapter reads the labels list directly, so notifyDataSetChanged in showLabels is
        // enough to rebuild the tabs.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels == null ? 0 : labels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView view = new CommonPagerTitleView(context);
                view.setNormalColor(getResources().getColor(2131034170));
                view.setSelectedColor(getResources().getColor(2131034181));
                int padding = ToastUtil.dp2px(16.0);
                view.setPadding(padding, 0 , padding, 0);
                view.setText(((LabelData) labels.get(index)).title);
                // Tapping a tab moves the pager and also closes the panel if open, the same as a
                // chip click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(index);
                        if (binding.groupMore.getVisibility() == View.VISIBLE) {
                            hideMenu();
                        }
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ToastUtil.dp2px(26.0));
                indicator.setLineHeight(ToastUtil.dp2px(2.0));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        initListeners();
        // LoadSir wraps the root, so the returned load layout, not binding.getRoot(), must be the
        // fragment's view; a reload asks the presenter again.
        loadService = LoadSir.getDefault().register(binding.getRoot(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.loadLabels();
            }
        });
        // Registered before the first load and unregistered in onDestroyView, so each created view
        // has exactly one subscription.
        EventBus.getDefault().register(this);
        // A new presenter per view; onDestroyView detaches it.
        presenter = new LabelPresenter(this);
        presenter.loadLabels();
        return loadService.getLoadLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.detach();
        // The next view gets a new pager, which needs its own adapter.
        pagerAdapter = null;
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showLabels(List<LabelData> list) {
        // Refilling in place rather than assigning a new list keeps the reference held by the chip
        // and navigator adapters valid.
        labels.clear();
        labels.addAll(list);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        navigator.notifyDataSetChanged();
        List<Fragment> fragments = new ArrayList<>();
        for (LabelItem label : labels) {
            // Child fragments are built from each label title, in the same order as the tabs.
            fragments.add(StarFragment.newInstance(((LabelData) label).title));
        }
        // The pager adapter is made once per view; later loads only swap its fragment list, so
        // the ViewPager keeps the same adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
            binding.viewpager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
        }
        // Rebuilds the chip list so the panel shows the new labels.
        initLabels();
        loadService.showSuccess();
    }

    @Override
    public void showError() {
        // The reload listener set in onCreateView retries from the error view.
        loadService.showCallback(ErrorCallback.class);
    }
}
