/*
 * Hosts a tab strip over a ViewPager with one BaiduNewsChannelFragment per entry in the channel-id
 * resource array, titled from the parallel name array. Tab selections and each resume are reported
 * through CommonConfig. refresh() forwards to whichever child page is resumed.
 */
package com.milavia.app.common.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.milavia.app.common.CommonManager;
import com.milavia.app.common.R;
import com.milavia.app.common.base.BaseFragment;
import com.milavia.app.common.databinding.BaiduNewsFragmentBinding;
import com.google.android.material.tabs.TabLayout;

public class BaiduNewsFragment extends BaseFragment {

    /**
     * Applied as the pager's bottom margin in onCreateView, so it must be set before the view is
     * created to take effect.
     */
    public static int NEWS_BOTTOM_OFFSET = 0;

    private BaiduNewsFragmentBinding mBinding;

    public BaiduNewsFragment() {
    }

    @Keep
    public static BaiduNewsFragment newInstance() {
        Bundle args = new Bundle();
        BaiduNewsFragment fragment = new BaiduNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = BaiduNewsFragmentBinding.inflate(inflater, container, false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.viewPager.getLayoutParams();
        lp.bottomMargin = NEWS_BOTTOM_OFFSET;
        mBinding.viewPager.setLayoutParams(lp);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonManager.getInstance().getConfig().reportEvent("baidu_news_show");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String[] channelIds = getResources().getStringArray(R.array.baidu_news_channel_ids);
        final String[] channelNames = getResources().getStringArray(R.array.baidu_news_channel_names);

        // Keeps up to three pages on each side of the current one alive, so their loaded lists
        // survive swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);

        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Indexed by the same position as the names, so the id array must have at least as
                // many entries as the name array.
                final String channel = channelIds[position];
                return BaiduNewsChannelFragment.newInstance(channel);
            }

            @Override
            public int getCount() {
                // The page count comes from the names array.
                return channelNames.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return channelNames[position];
            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passes the zero-based tab index to the host config.
                CommonManager.getInstance().getConfig().setSelectedTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Keep
    public void refresh() {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            // Stops after the first resumed channel page. Under the resume-only-current behavior
            // that is the visible tab.
            if (f.isResumed() && f instanceof BaiduNewsChannelFragment) {
                ((BaiduNewsChannelFragment) f).refresh();
                break;
            }
        }
    }
}
