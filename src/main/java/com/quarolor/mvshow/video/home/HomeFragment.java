/*
 * Builds the home screen's channel tabs for one wallpaper type: setupTabs loads channels from
 * AppConfig or a JSON string resource, feeds a ViewPager2 of ResourceListFragment pages, links it
 * to the TabLayout and fills an all-categories panel of five cells per row. Tabs, panel cells and
 * pages stay in step: tapping a cell selects its tab, and selecting a tab marks its cell and may
 * post a Filler event. setupTabs runs on view creation and again on each Spacer event, so it
 * detaches the previous mediator and tab listener before attaching new ones.
 */
package com.quarolor.mvshow.video.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseFragment;
import com.quarolor.mvshow.video.databinding.FragmentHomeBinding;
import com.quarolor.mvshow.video.databinding.LayoutCategoryLineItemBinding;
import com.quarolor.mvshow.video.misc.Filler;
import com.quarolor.mvshow.video.misc.Spacer;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.pay.PayActivity;
import com.quarolor.mvshow.video.utils.JsonUtils;
import com.quarolor.mvshow.video.view.TopTabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Cells per panel row; it must match the five item views in each inflated row layout.
     */
    private static final int CATEGORY_PER_LINE = 5;
    private FragmentHomeBinding mBinding;
    private TabLayoutMediator mTabLayoutMediator;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * 1 picks the image channel fallback, any other value the video one; also passed to every page
     * and to search.
     */
    private int wallpaperType;

    private void hideCategoryPanel(View view) {
        if (mBinding.allCategoriesContainer.getVisibility() == View.VISIBLE) {
            mBinding.allCategoriesContainer.setVisibility(View.GONE);
        }
    }

    private void selectCategoryTab(int index, View view) {
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(index));
        mBinding.allCategoriesContainer.setVisibility(View.GONE);
    }

    private void openVipPage(View view) {
        PayActivity.Launcher.start(requireContext());
    }

    /**
     * Every panel cell in row order, so cell i stands for channel i and tab i; it can be longer
     * than channels because the last row is padded to five.
     */
    List<TextView> categoryList = new ArrayList<>();
    List<Channel> channels;

    private void toggleCategoryPanel(View view) {
        if (mBinding.allCategoriesContainer.getVisibility() == View.VISIBLE) {
            mBinding.allCategoriesContainer.setVisibility(View.GONE);
        } else {
            mBinding.allCategoriesContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initCategoryAll(List<Channel> channelList) {
        if (channelList == null || channelList.isEmpty()) {
            mBinding.categoryMore.setVisibility(View.GONE);
            return;
        }

        int lineCount;
        // Rounds up: 12 channels give 12 / 5 + 1 = 3 rows and 15 cells, of which the last three
        // get no text or click listener.
        lineCount = channelList.size() % CATEGORY_PER_LINE == 0 ? channelList.size() / CATEGORY_PER_LINE : channelList.size() / CATEGORY_PER_LINE + 1;

        // Cleared first because a Spacer event rebuilds the panel; otherwise rows and cells from
        // the previous channel list would pile up.
        mBinding.allCategories.removeAllViews();
        categoryList.clear();

        for (int i = 0; i < lineCount; i++) {
            LayoutCategoryLineItemBinding binding = LayoutCategoryLineItemBinding.inflate(getLayoutInflater());
            mBinding.allCategories.addView(binding.getRoot());
            categoryList.add(binding.item1);
            categoryList.add(binding.item2);
            categoryList.add(binding.item3);
            categoryList.add(binding.item4);
            categoryList.add(binding.item5);
        }

        // Tapping the backdrop around the rows hides the panel.
        mBinding.allCategoriesContainer.setOnClickListener(this::hideCategoryPanel);

        for (int i = 0; i < channelList.size(); i++) {
            categoryList.get(i).setText(channelList.get(i).name);
            final int index = i;
            // index is copied to a final local so each lambda selects its own tab.
            categoryList.get(i).setOnClickListener(v -> selectCategoryTab(index, v));
        }
    }

    private void closeCategoryPanel(View view) {
        mBinding.allCategoriesContainer.setVisibility(View.GONE);
    }

    /**
     * View of the tab at position 0, kept so setupTabs can mark it selected after attaching.
     */
    TopTabView firstTab;

    private void configureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            firstTab = getTabView(channels.get(position).name);
            tab.setCustomView(firstTab);
        } else {
            tab.setCustomView(getTabView(channels.get(position).name));
        }
    }

    public static HomeFragment newInstance(int wallpaperType) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        // wallpaperType is stored in a field and in the arguments bundle.
        fragment.wallpaperType = wallpaperType;
        args.putInt("wallpaperType", wallpaperType);
        fragment.setArguments(args);
        return fragment;
    }

    private TopTabView getTabView(String tabName) {
        TopTabView topTabView = new TopTabView(getActivity());
        if (!TextUtils.isEmpty(tabName)) {
            topTabView.setText(tabName.trim());
        }
        return topTabView;
    }

    private void selectCategory(int position) {
        // Ignores positions past the last cell; unselectCategory does the same.
        if (position < categoryList.size()) {
            categoryList.get(position).setSelected(true);
        }
    }

    private void setupTabs() {
        channels = AppConfig.getChannels(wallpaperType);
        if (channels == null || channels.isEmpty()) {
            int channelStringId;
            if (wallpaperType == 1) {
                channelStringId = R.string.image_channel;
            } else {
                channelStringId = R.string.video_channel;
            }
            // Used when AppConfig has no channels: a JSON array of channels kept in string
            // resources.
            channels = JsonUtils.fromJsonList(getString(channelStringId), Channel[].class);
        }
        initCategoryAll(channels);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(HomeFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Pages read the channels field when created, and setupTabs installs a new adapter
                // whenever it replaces that list.
                return ResourceListFragment.newInstance(channels.get(position), wallpaperType);
            }

            @Override
            public int getItemCount() {
                return channels.size();
            }
        });

        // 如果存在 tabLayout，队它和 viewPager 解绑
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
            mTabLayoutMediator = null;
        }

        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, this::configureTab);
        mTabLayoutMediator.attach();
        if (mTabSelectedListener != null) {
            // Removing the old listener keeps repeated setupTabs calls from stacking handlers,
            // which would post Filler and toggle cells more than once per selection.
            mBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TopTabView) {
                    ((TopTabView) tab.getCustomView()).select();
                }
                showInterstitialIfNot(tab.getPosition());
                selectCategory(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TopTabView) {
                    ((TopTabView) tab.getCustomView()).unSelect();
                }
                unselectCategory(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // The listener is added after attach, so any selection made while attach builds the tabs
        // never reaches onTabSelected; the first tab's view and cell are marked here instead.
        if (firstTab != null) {
            firstTab.select();
            selectCategory(0);
        }
    }

    // 滑动到某页的时候显示插屏
    private final Set<Integer> mShowedInterAdPositionSet = new HashSet<>(Collections.singletonList(0));

    private void showInterstitialIfNot(int position) {
        // Position 0 is preloaded into the set, so the first page never posts; any other position
        // posts Filler once per fragment instance, e.g. visiting 2, 0, 2 posts once.
        if (!mShowedInterAdPositionSet.contains(position)) {
            mShowedInterAdPositionSet.add(position);

            EventBus.getDefault().post(new Filler());
        }
    }

    private void unselectCategory(int position) {
        if (position < categoryList.size()) {
            categoryList.get(position).setSelected(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The arguments survive the fragment being recreated while the field set in
            // newInstance does not, so the field serves only as the default.
            wallpaperType = getArguments().getInt("wallpaperType", wallpaperType);
        }
        EventBus.getDefault().register(this);
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupTabs needs the binding, so it runs here rather than in onCreateView.
        setupTabs();

        mBinding.searchEntry.setOnClickListener(v -> {
            SearchActivity.start(getActivity(), wallpaperType);
        });
        mBinding.vip.setOnClickListener(this::openVipPage);
        mBinding.categoryMore.setOnClickListener(this::toggleCategoryPanel);
        mBinding.close.setOnClickListener(this::closeCategoryPanel);

        if (!AppConfig.isBannerAdEnabled()) {
            mBinding.vip.setVisibility(View.GONE);
        } else {
            mBinding.vip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which rebuilding the adapter and
     * tabs requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTabs(Spacer spacer) {
        setupTabs();
    }
}
