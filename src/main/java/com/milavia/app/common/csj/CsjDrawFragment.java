/*
 * Hosts the SDK's vertical video draw widget inside a black FrameLayout built in code.
 * onCreateView creates the container with a generated id, and onViewCreated builds the widget once
 * from the shared CsjAdConfig. It then puts the widget's fragment into that container through the
 * child fragment manager. The visibility and pause/resume callbacks are forwarded to that
 * fragment, and onDestroy releases the widget. When no config is available, the widget stays null
 * and the page remains an empty black view.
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
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.base.BaseFragment;

/**
 * <p>竖版视频页面 Fragment</p>
 */
public class CsjDrawFragment extends BaseFragment {

    /**
     * Static and shared by all instances. It is read only in onCreateView, so it must be set
     * before the view is created, and it is applied as bottom padding in pixels.
     */
    public static int DRAW_BOTTOM_OFFSET;

    /**
     * Created on the first onViewCreated and kept across view recreation until onDestroy. It is
     * null when the config is missing.
     */
    private IDPWidget mIDPWidget;

    private void initIDPWidget() {
        CsjAdConfig adConfig = CommonManager.getInstance().getConfig().getCsjConfig();
        if (adConfig == null) {
            return;
        }

        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .adCodeId(adConfig.drawAdCodeId)
                .nativeAdCodeId(adConfig.drawNativeAdCodeId)
                .hideClose(true, null);
        mIDPWidget = DPSdk.factory().createDraw(params);
    }

    public static CsjDrawFragment newInstance() {
        Bundle args = new Bundle();
        CsjDrawFragment fragment = new CsjDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean canBackPress() {
        if (mIDPWidget != null) {
            return mIDPWidget.canBackPress();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        // The generated id is required because onViewCreated uses view.getId() as the container
        // for the child fragment.
        frameLayout.setId(View.generateViewId());
        frameLayout.setBackgroundColor(0xFF000000);
        frameLayout.setPadding(0,0,0,DRAW_BOTTOM_OFFSET);
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        // Released in onDestroy rather than in onDestroyView, because the widget outlives
        // individual views.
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
            // The event is reported on every resume while a widget exists, not only the first
            // time.
            CommonManager.getInstance().getConfig().reportEvent("csj_draw_page_show");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the view is recreated, the existing widget is reused and its fragment is placed
        // into the new container.
        if (mIDPWidget == null) {
            initIDPWidget();
        }

        if (mIDPWidget != null) {
            // commitAllowingStateLoss avoids an exception if the state has already been saved. The
            // child fragment is attached asynchronously.
            getChildFragmentManager().beginTransaction().replace(view.getId(), mIDPWidget.getFragment()).commitAllowingStateLoss();
        }
    }

    public void refresh() {
        // Does nothing unless the fragment is resumed and a widget exists.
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
