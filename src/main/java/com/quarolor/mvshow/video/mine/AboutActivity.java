/*
 * About page whose privacy and terms entries open WebActivity with a title and a URL taken from
 * string resources, and whose email entry copies the contact address to the clipboard. All three
 * click handlers are attached in onCreate once the binding is set as the content view.
 */
package com.quarolor.mvshow.video.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivityAboutBinding;
import com.quarolor.mvshow.video.utils.ToastUtils;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    private void onTermsClick(View view) {
        WebActivity.start(this, getString(R.string.terms), getString(R.string.user_agreement_url));
    }

    private void onEmailClick(View view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; the copy is skipped in that case, but the toast below
        // still runs.
        if (cmb != null) {
            // "email" is only the clip label; the copied text is the R.string.email resource.
            cmb.setPrimaryClip(ClipData.newPlainText("email", getString(R.string.email)));
        }
        ToastUtils.showToastById(R.string.copy_success);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.privacy.setOnClickListener(
                view -> WebActivity.start(this, getString(R.string.privacy), getString(R.string.privacy_policy_url))
        );

        mBinding.userAgreement.setOnClickListener(this::onTermsClick);

        mBinding.emailTip.setOnClickListener(this::onEmailClick);
    }

}
