/*
 * Hosts a bottom tab bar whose four tabs each map to a fragment in one shared container, and keeps
 * only the selected fragment shown and resumed. initTabs builds the tab views once. switchTab
 * marks the chosen tab as selected, then switchFragment creates that tab's fragment on first use
 * and hides the others. A "tab" extra, from the launching intent or a later one delivered to
 * onNewIntent, chooses the tab after the default video tab. onCreate also calls PaySdk.getPayState
 * each time the activity is resumed, and asks for phone-state permission before granting SDK
 * consent.
 */
package com.quarolor.mvshow.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.hnzht.wallpaper.yy.R
import com.quarolor.mvshow.video.base.BaseActivity
import com.quarolor.mvshow.video.databinding.ActivityMainBinding
import com.quarolor.mvshow.video.home.GravityListFragment
import com.quarolor.mvshow.video.home.HomeFragment
import com.quarolor.mvshow.video.mine.MineFragment
import com.quarolor.mvshow.video.utils.Logger
import com.quarolor.mvshow.video.utils.PermissionTool
import com.quarolor.mvshow.video.utils.SdkConsent
import com.quarolor.mvshow.video.view.TabItemView
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    companion object {
        const val TAB_VIDEO = "video"
        const val TAB_IMAGE = "image"
        const val TAB_GRAVITY = "gravity"
        const val TAB_ME = "mine"
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity Context can start it. A null tab leaves
         * the video tab selected.
         */
        fun start(activity: Context, tab: String? = null) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("tab", tab)
            activity.startActivity(intent)
        }
    }
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private var mLastBackTime  = 0L
    private val mBinding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val mTabs = ArrayList<TabItemView>()
    private var mCurrentTab = ""
    override fun showInStatusBar(): Boolean {
        return true
    }
    override fun isLightMode(): Boolean {
        return true
    }
    /**
     * The cast relies on getTabView storing one of the TAB_ constants as the view's tag.
     */
    private val mTabClick = View.OnClickListener {
        val tab = it.tag as String
        switchTab(tab)
    }
    private fun getTabView(tag: String, @StringRes text: Int, @DrawableRes icon: Int): TabItemView {
        val tabItemView = TabItemView(this)
        tabItemView.id = View.generateViewId()
        tabItemView.tag = tag
        tabItemView.setIconAndTitle(icon, text)
        // Zero width with weight 1 splits the bar evenly among the four tabs.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        tabItemView.layoutParams = layoutParams
        tabItemView.setOnClickListener(mTabClick)
        return tabItemView
    }
    private fun initTabs() {
        // Clearing both the layout and the list keeps them in step if initTabs runs again.
        mBinding.tabLayout.removeAllViews()
        mTabs.clear()
        mTabs.add(getTabView(TAB_VIDEO, R.string.tab_video_wallpaper, R.drawable.ic_tab_call_selector))
        mTabs.add(getTabView(TAB_IMAGE, R.string.tab_image_wallpaper, R.drawable.ic_tab_wallpaper_selector))
        mTabs.add(getTabView(TAB_GRAVITY, R.string.tab_gravity, R.drawable.ic_tab_gravity_selector))
        mTabs.add(getTabView(TAB_ME, R.string.tab_mine, R.drawable.ic_tab_mine_selector))
        for (item in mTabs) {
            mBinding.tabLayout.addView(item)
        }
    }
    private fun initView() {
        mBinding
        initTabs()
        // The default goes first so the container always holds a fragment. An intent extra then
        // switches over it and leaves the video fragment added but hidden. An extra other than the
        // four constants makes switchFragment throw.
        switchTab(TAB_VIDEO)

        intent?.getStringExtra("tab")?.let {
            switchTab(it)
        }
    }

    private fun switchFragment(tag: String) {
        // Looking the fragment up by tag means each tab's fragment is created once and then
        // reused.
        var f = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        if (null == f) {
            when (tag) {
                TAB_VIDEO -> {
                    f = HomeFragment.newInstance(0)
                    transaction.add(R.id.fragment_container, f, tag)
                }
                TAB_IMAGE -> {
                    f = HomeFragment.newInstance(1)
                    transaction.add(R.id.fragment_container, f, tag)
                }
                TAB_GRAVITY -> {
                    f = GravityListFragment()
                    transaction.add(R.id.fragment_container, f, tag)
                }
                TAB_ME -> {
                    f = MineFragment.newInstance()
                    transaction.add(R.id.fragment_container, f, tag)
                }
                else -> throw IllegalArgumentException()
            }
        }
        // Every other fragment is hidden and capped at STARTED, so only the visible one is
        // resumed. For example, switching from video to mine resumes MineFragment and drops
        // HomeFragment(0) to STARTED.
        for (item in supportFragmentManager.fragments) {
            if (item === f) {
                transaction.show(item).setMaxLifecycle(item, Lifecycle.State.RESUMED)
            } else {
                transaction.hide(item).setMaxLifecycle(item, Lifecycle.State.STARTED)
            }
        }
        // Commits synchronously without the state-saved check, so the fragments already match
        // mCurrentTab when this returns.
        transaction.commitNowAllowingStateLoss()

        mCurrentTab = tag
    }
    private fun switchTab(tab: String) {
        for (item in mTabs) {
            if (item.tag == tab) {
                item.select()
            } else {
                item.deselect()
            }
        }
        switchFragment(tab)
    }

    override fun onBackPressed() {
        // Example: a toast at 0 ms followed by a press at 1500 ms exits. A press at 2500 ms
        // instead shows the toast again and resets the window.
        if ((System.currentTimeMillis() - mLastBackTime) > 2000) {
            showToast(getString(R.string.click_again_to_exit))
            mLastBackTime = System.currentTimeMillis()
            return
        }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = ContextCompat.getColor(this, com.mbridge.msdk.R.color.white)
        setContentView(mBinding.root)
        initView()
        lifecycleScope.launch {
            // The block restarts each time the activity returns to RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PaySdk.getPayState()
            }
        }
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state)
        )
        // Consent is granted only from this callback, after the permission request completes.
        PermissionTool.requestPermissions(this, permissions) {
            Logger.logInfo("onPermissionGranted")
            SdkConsent.grantConsent()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An already running instance receives the extra here and switches tabs without rebuilding
        // them.
        intent?.getStringExtra("tab")?.let {
            switchTab(it)
        }
    }
}
