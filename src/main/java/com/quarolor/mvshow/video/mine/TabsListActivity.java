/*
 * Shows one list source (used, history, like, collect or download) as swipeable tabs, with one
 * VideoListView per content type. start puts the source enum into the intent under "extra".
 * onCreate reads it back, finishes early when it is absent, sets the title from the matching data
 * source and then builds the pages. All pages are created up front and kept in mResultPages, which
 * both the pager adapter and refreshPermissionDialog index into.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.milavia.app.ad.NativeAdLoader;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivityHistoryTabPageBinding;
import com.quarolor.mvshow.video.show.model.DataSourceFactory;
import com.quarolor.mvshow.video.show.model.ListPageDataSource;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;

public class TabsListActivity extends BaseActivity implements VideoListView.VideoListListener {
    private ActivityHistoryTabPageBinding mBinding;
    private VideoListView [] mResultPages;

    ListPageDataSource.DATA_SOURCE mSOURCE;

    /**
     * A used list gets a third gravity page (type 2); every other source gets only the video (0)
     * and image (1) pages. Each page is given the source, its type index and its tab title, and
     * reports back to this activity as its listener.
     */
    private void initView() {
        if (mSOURCE == ListPageDataSource.DATA_SOURCE.USED) {
            VideoListView [] resultPages = new VideoListView[3];
            VideoListView videoPage = new VideoListView(this);
            videoPage.setup(mSOURCE, 0, getString(R.string.search_type_video));
            videoPage.setListener(this);
            resultPages[0] = videoPage;

            VideoListView imagePage = new VideoListView(this);
            imagePage.setup(mSOURCE, 1, getString(R.string.search_type_image));
            imagePage.setListener(this);
            resultPages[1] = imagePage;

            VideoListView gravityPage = new VideoListView(this);
            gravityPage.setup(mSOURCE, 2, getString(R.string.tab_gravity));
            gravityPage.setListener(this);
            resultPages[2] = gravityPage;

            mResultPages = resultPages;
        } else {
            VideoListView [] resultPages = new VideoListView[2];
            VideoListView videoPage = new VideoListView(this);
            videoPage.setup(mSOURCE, 0, getString(R.string.search_type_video));
            videoPage.setListener(this);
            resultPages[0] = videoPage;

            VideoListView imagePage = new VideoListView(this);
            imagePage.setup(mSOURCE, 1, getString(R.string.search_type_image));
            imagePage.setListener(this);
            resultPages[1] = imagePage;

            mResultPages = resultPages;
        }

        // The offscreen limit equals the page count, so once created every page stays attached and
        // is not rebuilt when swiping.
        mBinding.viewPager.setOffscreenPageLimit(mResultPages.length);
        // The pages are views built beforehand. Each view is its own key, which isViewFromObject
        // checks by identity.
        mBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(mResultPages[position]);
            }

            @Override
            public int getCount() {
                return mResultPages.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mResultPages[position].getTitle();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Attaches the stored page at MATCH_PARENT (-1) width and height.
                container.addView(mResultPages[position], -1, -1);
                return mResultPages[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The tab labels come from getPageTitle, which is each page's title.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mBinding.titleBar.getLayoutParams();
        int topHeight = PermissionHelperFactory.getHelper().getStatusBarHeight(this);
        if (topHeight > 0) {
            params.topMargin = topHeight;
        }
    }

    public static void start(Context context, ListPageDataSource.DATA_SOURCE source) {
        Intent starter = new Intent(context, TabsListActivity.class);
        // Passes the enum as a Serializable under the key that onCreate reads.
        starter.putExtra("extra", source);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHistoryTabPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // A missing or unreadable extra leaves mSOURCE null, and the activity closes before any
        // view setup.
        try {
            mSOURCE = (ListPageDataSource.DATA_SOURCE) getIntent().getSerializableExtra("extra");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSOURCE == null) {
            finish();
            return;
        }
        // The data source is used here only for its title resource.
        ListPageDataSource dataSource = DataSourceFactory.create(mSOURCE);
        mBinding.titleBar.setTitle(dataSource.getTitleRes());
        initView();
        // Requests a native ad for the slot id in resources once the pages exist.
        NativeAdLoader.of(getString(R.string.native_sid)).load(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the screen returns, asks each page to dismiss its dialog.
        refreshPermissionDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showLoading() {
        // 显示 loading
        loading(true, this);
    }

    public void hideLoading() {
        // 隐藏 loading
        loading(false, this);
    }

    private void refreshPermissionDialog() {
        for (int i = 0; i < mResultPages.length; i++) {
            mResultPages[i].dismissDialog();
        }
    }
}
