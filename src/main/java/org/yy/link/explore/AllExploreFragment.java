/*
 * Shows the user's followed entries as tabs over a ViewPager, with each page an ExploreFragment
 * for file entries or an RssContentFragment for the rest. onCreateView wires the manage and square
 * buttons, wraps the pager in LoadSir, builds the CommonNavigator tab strip and starts
 * loadFollowed, which clears followedList and asks FollowRepository for the list. followedCallback
 * stores the result in followedList, which the tab adapter, pager adapter and page listener all
 * read, then selects the page matching selectedId. FollowEvent posts received over EventBus
 * trigger a reload, from registration in onCreateView until onDestroyView.
 */
package org.yy.link.explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.yy.link.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.yy.link.base.BaseFragment;
import org.yy.link.base.MAppliction;
import org.yy.link.databinding.FragmentExploreAllBinding;
import org.yy.link.explore.api.bean.Followed;
import org.yy.link.explore.manage.ExploreManageActivity;
import org.yy.link.explore.rss.RssContentFragment;
import org.yy.link.explore.square.SquareActivity;
import org.yy.link.user.LoginActivity;
import org.yy.link.view.indicator.CommonPagerTitleView;

import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowEvent;
import unnamed.FollowRepository;
import unnamed.LoadingCallback;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

public class AllExploreFragment extends BaseFragment {
    public FragmentExploreAllBinding binding;
    public FragmentStatePagerAdapter pagerAdapter;
    public List<Followed> followedList;
    public LoadService loadService;
    public FollowRepository followedLoader;
    public CommonNavigator navigator;
    /**
     * The _id of the entry on the visible page, kept across reloads so findSelectedIndex can
     * return to the same entry; page selection and follow events of type 0 set it.
     */
    public String selectedId;
    public ResultCallback<List<Followed>> followedCallback = new ResultCallback<List<Followed>>() {
        @Override
        public void onSuccess(List<Followed> result) {
            followedList = result;
            if (null == result || result.isEmpty()) {
                // Removing the adapter drops the previous pages, and refreshing the navigator with
                // a count of zero clears the tabs.
                binding.viewPager.setAdapter(null);
                navigator.notifyDataSetChanged();
                loadService.showCallback(EmptyCallback.class);
            } else {
                // Links the pager's scroll and selection events to the tab strip before the new
                // adapter is attached.
                ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
                navigator.notifyDataSetChanged();

                // A fresh adapter is built on each successful load; getCount and getItem read
                // followedList at call time, not the result captured here.
                pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public int getCount() {
                        return null == followedList ? 0 : followedList.size();
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        Followed followed = followedList.get(position);
                        // Entries of TYPE_FILE open a link list keyed by fileId; every other type
                        // is opened as an RSS feed by url and name.
                        if (Followed.TYPE_FILE == followed.type) {
                            return ExploreFragment.newInstance(followed.fileId);
                        } else {
                            return RssContentFragment.newInstance(followed.url, followed.name);
                        }
                    }
                };
                binding.viewPager.setAdapter(pagerAdapter);
                // Example: with entries a, b, c and selectedId matching b, index 1 is chosen; if b
                // is no longer in the list, the index falls back to 0.
                int selectedIndex = findSelectedIndex();
                binding.viewPager.setCurrentItem(selectedIndex);
                // Moves the tab highlight to the same index the pager was just set to.
                binding.magicIndicator.onPageSelected(selectedIndex);
                loadService.showSuccess();
            }
        }

        @Override
        public void onError(String msg) {
            // The error page's reload listener shows the loading page and calls loadFollowed
            // again.
            loadService.showCallback(ErrorCallback.class);
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExploreAllBinding.inflate(inflater, container, false);
        binding.btnManage.setOnClickListener(v -> {
            // Managing follows needs a signed-in user, so a null currentUser opens LoginActivity
            // instead.
            if (null == MAppliction.currentUser) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                startActivity(new Intent(getContext(), ExploreManageActivity.class));
            }
        });

        // LoadSir wraps the pager so the loading, empty and error pages appear in its place.
        loadService = LoadSir.getDefault().register(binding.viewPager, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadFollowed();
            }
        });

        binding.btnSquare.setOnClickListener(v -> startActivity(new Intent(getContext(), SquareActivity.class)));

        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == followedList ? 0 : followedList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(2131034170));
                titleView.setSelectedColor(getResources().getColor(2131034181));
                int padding = ToastUtil.dp2px(16.0);
                titleView.setPadding(padding, 0, padding, 0);

                // getTitleView is only asked for positions below getCount, which is 0 while
                // followedList is null, so the list is set here.
                Followed followed = followedList.get(position);
                // File entries show their file label as the tab text; others show their name.
                if (Followed.TYPE_FILE == followed.type) {
                    titleView.setText(followed.file);
                } else {
                    titleView.setText(followed.name);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title view captures its own position, so tapping a tab jumps to
                        // that page.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 26 dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ToastUtil.dp2px(26.0));
                indicator.setLineHeight(ToastUtil.dp2px(2.0));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the visible entry's _id so a later reload returns to it.
                selectedId = followedList.get(position)._id;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.magicIndicator.setNavigator(navigator);
        followedLoader = new FollowRepository();
        // loadFollowed calls notifyDataSetChanged on the navigator, so it must run after the
        // navigator is created and set.
        loadFollowed();
        // Registration is paired with the unregister in onDestroyView, tying event delivery to the
        // view's lifetime.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Scans followedList for the first entry whose _id equals selectedId and returns its index; it
     * returns 0 when the list is null, selectedId is empty, or no entry matches.
     */
    public final int findSelectedIndex() {
        int index = 0;
        if (null != followedList && !TextUtils.isEmpty(selectedId)) {
            for (int i = 0; i < followedList.size(); i ++) {
                if (followedList.get(i)._id.equals(selectedId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleFollowEvent(FollowEvent event) {
        // Remember the event's entry so it is selected after reloading
        if (0 == event.type) {
            selectedId = event.follow._id;
        }
        loadFollowed();
    }

    public final void loadFollowed() {
        // Nulling the list first makes both adapters report zero items while the request is
        // pending, so tabs and pages stop reading the old list.
        followedList = null;
        navigator.notifyDataSetChanged();
        // pagerAdapter stays null until the first non-empty load.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        followedLoader.getFollowedList(followedCallback);
    }
}
