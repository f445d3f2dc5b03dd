/*
 * A full-screen WebView page that loads the URL passed in the intent and shows the given title.
 * start packs the title and URL into extras. The open helpers each pair a title string with a URL
 * string from resources for the terms, privacy, renewal and VIP agreements. The WebView is created
 * in code and added to a container, so onDestroy can detach and destroy it; onPause and onResume
 * forward to it while it exists.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.view.TitleBar;

public class WebActivity extends BaseActivity {
    /**
     * The extra keys written by start and read back in onCreate.
     */
    private static final String KEY_URL = "k_url";
    private static final String KEY_TITLE = "k_title";
    private FrameLayout mContainer;
    private WebView mWebView;
    private String mUrl;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(KEY_TITLE, title);
        starter.putExtra(KEY_URL, url);
        context.startActivity(starter);
    }

    public static void openUserAgreementUrl(Context context) {
        start(context, context.getString(R.string.terms), context.getString(R.string.user_agreement_url));
    }

    public static void openPrivacyUrl(Context context) {
        start(context, context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url));
    }

    public static void openRenewalAgreementUrl(Context context) {
        start(context, context.getString(R.string.renewal_agreement), context.getString(R.string.vip_renewal_url));
    }

    public static void openVipAgreementUrl(Context context) {
        start(context, context.getString(R.string.vip_user_agreement), context.getString(R.string.vip_terms_url));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final TitleBar titleBar = findViewById(R.id.title_bar);
        mContainer = findViewById(R.id.container);
        mWebView = new WebView(this);
        mContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置WebView支持JavaScript脚本
        WebSettings settings = mWebView.getSettings();
        // This setting is static, so it turns off remote debugging of page contents for every
        // WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        // Removes these named interfaces from the page's JavaScript scope.
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Every link is loaded in this same WebView. Returning true marks the navigation as
        // handled by the app, so the URL is not handed to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
        String title = getIntent().getStringExtra(KEY_TITLE);
        mUrl = getIntent().getStringExtra(KEY_URL);
        titleBar.setTitle(title);
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from the container before destroying it. The field is then set to
        // null, so the pause and resume guards skip it afterwards.
        if (mWebView != null) {
            mContainer.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }
}
