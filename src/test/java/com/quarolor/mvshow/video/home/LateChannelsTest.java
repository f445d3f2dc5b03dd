package com.quarolor.mvshow.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.server.FakeBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A first start whose channel answer comes after the main screen is built. Its own class: a later test of a class
 * starts with the privacy consent an earlier one stored, and its App then fetches the channels before the test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LateChannelsTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    @After
    public void answer() {
        FakeBackend.release();
    }

    @Test
    public void openTabsSwitchToTheServedChannels() throws Exception {
        FakeBackend.hold("/api/v1/channels");
        FragmentActivity main = AppFlow.main();
        HomeFragment home = AppFlow.shown(main, HomeFragment.class);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        assertNotNull(AppFlow.withText(tabs, "热门"));

        FakeBackend.release();
        AppFlow.waitFor("served channels", () -> AppFlow.withText(tabs, "精选") != null);
        assertNull(AppFlow.withText(tabs, "热门"));
        RecyclerView list = AppFlow.currentList(home);
        AppFlow.waitFor("channel 101", () -> AppFlow.titles(list).size() == 6);
        assertEquals("海边日落", AppFlow.titles(list).get(0));
    }
}
