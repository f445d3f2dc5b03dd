/*
 * Shows the SDK's multi-tab news widget with the same parameters as the regular news page, but in
 * a bare FrameLayout, with no background, margin or system-window fitting. On the first
 * onViewCreated, it builds the widget from CsjAdConfig and places the widget's fragment into the
 * container. It forwards the pause, resume, hidden and visibility-hint callbacks, and destroys the
 * widget in onDestroy. Resume reports its own event name, so this page can be counted separately
 * from the regular news page.
 */
package com.milavia.app.common.csj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.base.BaseFragment;

/**
 * <p>锁屏图文页面 Fragment</p>
 */
public class LockCsjNewsFragment extends BaseFragment {

    /**
     * Kept from the first onViewCreated until onDestroy. It stays null when no config exists.
     */
    private IDPWidget mIDPWidget;

    private void initIDPWidget() {
        CsjAdConfig adConfig = CommonManager.getInstance().getConfig().getCsjConfig();
        if (adConfig == null) {
            return;
        }

        // Same slot ids, offscreen page limit of 3 and detail-lock flag as the regular news page.
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain()
                .adNewsListCodeId(adConfig.newsListCodeId)
                .adNewsFirstCodeId(adConfig.newsFirstCodeId)
                .adNewsSecondCodeId(adConfig.newsSecondCodeId)
                .adVideoFirstCodeId(adConfig.videoFirstCodeId)
                .adVideoSecondCodeId(adConfig.videoSecondCodeId)
                .adRelatedCodeId(adConfig.relatedCodeId)
                .adNewsDrawCodeId(adConfig.newsDrawCodeId)
                .offscreenPageLimit(3)
                .allowDetailShowLock(true);

        mIDPWidget = DPSdk.factory().createNewsTabs(params);
    }

    public static LockCsjNewsFragment newInstance() {
        Bundle args = new Bundle();
        LockCsjNewsFragment fragment = new LockCsjNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        // The generated id serves as the target container for the child fragment transaction.
        frameLayout.setId(View.generateViewId());
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        // Destroyed only when the fragment itself is destroyed, because views may be recreated
        // before then.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().onResume();
            // Reported on every resume, and only when the widget exists.
            CommonManager.getInstance().getConfig().reportEvent("lock_csj_news_page_show");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses any existing widget when the view is recreated.
        if (mIDPWidget == null) {
            initIDPWidget();
        }

        if (mIDPWidget != null) {
            // The transaction is asynchronous and tolerates an already-saved state.
            getChildFragmentManager().beginTransaction().replace(view.getId(), mIDPWidget.getFragment()).commitAllowingStateLoss();
        }
    }

    public void refresh() {
        // Ignored while the fragment is paused or has no widget.
        if (isResumed() && mIDPWidget != null) {
            mIDPWidget.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
            mIDPWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }
}
