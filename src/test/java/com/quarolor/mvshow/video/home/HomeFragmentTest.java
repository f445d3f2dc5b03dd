/*
 * Tests HomeFragment on both the video tab and the image tab against FakeBackend, using AppFlow to
 * launch past the privacy dialog, wait for network replies and read list titles. The first test
 * goes through served channel tabs, paging, pull to refresh, switching channels by tab and by the
 * all-categories panel, and the image channels. The other tests check that a recreated screen
 * keeps the image channels, and that a failed load offers a retry which reloads once the server is
 * back.
 */
package com.quarolor.mvshow.video.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    @Test
    public void videoTabShowsChannelsPagesAndSwitches() throws Exception {
        FragmentActivity main = AppFlow.main();
        HomeFragment home = AppFlow.shown(main, HomeFragment.class);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        AppFlow.waitFor("served channels", () -> AppFlow.withText(tabs, "精选") != null);
        // The three tabs are the channels served by the backend.
        assertEquals(3, tabs.getTabCount());
        assertNotNull(AppFlow.withText(tabs, "萌宠"));

        RecyclerView list = AppFlow.currentList(home);
        // Page 1 holds six videos, titled in server order, in a two-column grid.
        AppFlow.waitFor("page 1", () -> AppFlow.titles(list).size() == 6);
        assertEquals(Arrays.asList("海边日落", "城市夜景", "雪山晨光", "森林溪流", "星空延时", "樱花飘落"), AppFlow.titles(list));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // a drag past the end loads page 2, told to the list as six rows inserted after the six
        int[] inserted = new int[2];
        // The observer keeps the latest inserted range. {6, 6} means page 2 was added as six items
        // at position 6, not by resetting the whole list.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // The list is scrolled to its end first, so the drag on its parent refresh layout goes
        // past the end and loads more.
        list.scrollBy(0, 100000);
        AppFlow.swipeUp((View) list.getParent());
        AppFlow.waitFor("page 2", () -> AppFlow.titles(list).size() == 12);
        assertArrayEquals(new int[] {6, 6}, inserted);
        // Index 11 is the last of the twelve titles.
        assertEquals("灯塔守望", AppFlow.titles(list).get(11));
        assertTrue(FakeBackend.requests().contains("GET /api/v1/videos?channelId=101&page=2"));

        // pull to refresh goes back to page 1
        int before = FakeBackend.requests().size();
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Pull to refresh is tried only once the layout is at rest and the list can no longer
        // scroll up, since a drag that the list can still scroll would move the list instead.
        AppFlow.waitFor("the list at rest", () -> refresh.getState() == RefreshState.None);
        list.scrollToPosition(0);
        AppFlow.waitFor("the top of the list", () -> !list.canScrollVertically(-1));
        AppFlow.swipeDown(refresh);
        AppFlow.waitFor("refreshed", () -> AppFlow.titles(list).size() == 6);
        // Only requests made after before was taken are searched, so page 1 here means the refresh
        // fetched it again.
        assertTrue(FakeBackend.requests().subList(before, FakeBackend.requests().size())
                .contains("GET /api/v1/videos?channelId=101&page=1"));

        // another tab shows its channel
        AppFlow.click(tabs, "自然");
        // currentList finds the page by the tag "f" plus the pager index, so after the tab change
        // it returns the new channel's list.
        RecyclerView nature = AppFlow.currentList(home);
        AppFlow.waitFor("channel 102", () -> AppFlow.titles(nature).size() == 6);
        assertEquals("海浪拍岸", AppFlow.titles(nature).get(0));

        // the all-categories panel picks a channel
        home.requireView().findViewById(R.id.category_more).performClick();
        View panel = home.requireView().findViewById(R.id.all_categories_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        AppFlow.click(home.requireView().findViewById(R.id.all_categories), "萌宠");
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(2, tabs.getSelectedTabPosition());
        RecyclerView pets = AppFlow.currentList(home);
        AppFlow.waitFor("channel 103", () -> AppFlow.titles(pets).size() == 4);
        assertEquals("橘猫打盹", AppFlow.titles(pets).get(0));

        // the image tab does the same with the image channels
        AppFlow.click(main.getWindow().getDecorView(), "静态壁纸");
        HomeFragment images = AppFlow.shown(main, HomeFragment.class);
        TabLayout imageTabs = images.requireView().findViewById(R.id.tab_layout);
        assertNotNull(AppFlow.withText(imageTabs, "壁纸精选"));
        RecyclerView imageList = AppFlow.currentList(images);
        AppFlow.waitFor("channel 201", () -> AppFlow.titles(imageList).size() == 6);
        assertEquals("海边小屋", AppFlow.titles(imageList).get(0));
    }

    /** A recreated main screen (as after a rotation) keeps the image tab on the image channels. */
    @Test
    public void imageTabKeepsImageChannelsWhenRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppFlow.click(controller.get().getWindow().getDecorView(), "静态壁纸");
        // recreate builds a new activity instance, so the tab is clicked again on controller.get()
        // afterwards.
        controller.recreate();
        AppFlow.click(controller.get().getWindow().getDecorView(), "静态壁纸");
        TabLayout tabs = AppFlow.shown(controller.get(), HomeFragment.class).requireView().findViewById(R.id.tab_layout);
        // Every set of video channels, bundled or served, has 热门 or 精选; no set of image channels has.
        assertTrue(tabs.getTabCount() > 0);
        assertNull(AppFlow.withText(tabs, "热门"));
        assertNull(AppFlow.withText(tabs, "精选"));
    }

    @Test
    public void listOffersRetryWhileServerIsDown() throws Exception {
        FragmentActivity main = AppFlow.main();
        // Waiting until AppConfig holds the image channels before stopping the server means the
        // image tab can build its tabs, and only its list load fails.
        AppFlow.waitFor("image channels", () -> !AppConfig.getChannels(1).isEmpty());
        FakeBackend.stop();
        try {
            AppFlow.click(main.getWindow().getDecorView(), "静态壁纸");
            HomeFragment images = AppFlow.shown(main, HomeFragment.class);
            // "f0" is the tag of the pager's first page.
            View page = images.getChildFragmentManager().findFragmentByTag("f0").requireView();
            AppFlow.waitFor("retry state", () -> AppFlow.withText(page, "加载失败，点击重试") != null);
            FakeBackend.start();
            View retry = AppFlow.withText(page, "加载失败，点击重试");
            while (!(retry instanceof EmptyStateView)) retry = (View) retry.getParent();
            retry.performClick();
            RecyclerView list = AppFlow.currentList(images);
            AppFlow.waitFor("channel 201 after retry", () -> AppFlow.titles(list).size() == 6);
            assertEquals("海边小屋", AppFlow.titles(list).get(0));
        } finally {
            // This restarts the server if an assertion throws before the start inside the try.
            FakeBackend.start();
        }
    }
}
