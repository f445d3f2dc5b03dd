/*
 * A settings screen with a fixed version label, a personalized-recommendation switch saved through
 * AppConfig, and entries that open the user info and debug screens. onCreate inflates the binding
 * that onClick compares views against. When a status bar height is reported, the title bar is
 * pushed below it.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivitySettingsBinding;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingsBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding; only the account manager and debug
        // branches open a screen.
        if (v != mBinding.upgrade && v != mBinding.logoutBtn) {
            if (v == mBinding.accountManager) {
                UserInfoActivity.start(this);
            } else if (v == mBinding.debug) {
                DebugActivity.start(this);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Formats a constant, so the label reads V1.0.0.
        mBinding.version.setText(String.format("V%s", "1.0.0"));
        mBinding.upgrade.setOnClickListener(this);
        mBinding.logoutBtn.setOnClickListener(this);
        mBinding.accountManager.setOnClickListener(this);
        mBinding.accountManager.setVisibility(View.VISIBLE);
        mBinding.recomendSwitch.setChecked(AppConfig.isPersonalizedRecommendEnabled());
        mBinding.recomendSwitch.setOnCheckedChangeListener((btn, value) -> AppConfig.setPersonalizedRecommendEnabled(value));
        mBinding.debug.setVisibility(View.GONE);
        // The cast expects the title bar's parent to be a ConstraintLayout. A height of zero or
        // less leaves the layout margin unchanged.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mBinding.titleBar.getLayoutParams();
        int topHeight = PermissionHelperFactory.getHelper().getStatusBarHeight(this);
        if (topHeight > 0) {
            params.topMargin = topHeight;
        }
    }


}
