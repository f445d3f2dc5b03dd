/*
 * Covers the list screens opened from the mine tab: history, likes, collections, downloads and
 * used wallpapers. Records are written through WallpaperRepository into an emptied database, then
 * a row on the mine tab is tapped and Screens.follow yields the list activity. Each list activity
 * holds a ViewPager of VideoListView pages. page finds one of them by its tab title, recycler digs
 * the RecyclerView out of the page's SmartRefreshLayout, and adapter and ids read what it shows.
 * waitFor, borrowed from GravityListFragmentTest, polls while background loads finish.
 */
package com.quarolor.mvshow.video.mine;

import static com.quarolor.mvshow.video.home.GravityListFragmentTest.waitFor;
import static com.quarolor.mvshow.video.mine.MineFragmentTest.openMine;
import static com.quarolor.mvshow.video.mine.MineFragmentTest.video;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.db.AppDatabase;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.home.VideoDetailActivity;
import com.quarolor.mvshow.video.home.VideoPlayAdapter;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsListActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    @Before
    public void emptyDatabase() {
        AppDatabase.getInstance().clearAllTables();
    }

    /** Job 15: viewed videos fill the history list newest first, 20 a page, and a tap opens the pager on them. */
    @Test
    public void historyListsViewedNewestFirstInPagesOf20AndOpensPager() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // The videos are saved in id order 1 to 25, so newest first means ids 25 down to 1.
            WallpaperRepository.saveHistory(video(i, i + ".jpg"));
        }
        Activity history = open(openMine(), R.id.tv_history);
        View page = page(history, 0);
        VideoPlayAdapter adapter = adapter(page);
        // The first page holds 20 items: ids 25 through 6, since position 19 holds 25 - 19 = 6.
        assertEquals(20, adapter.getItemCount());
        assertEquals(25, adapter.getItem(0).videoId);
        assertEquals(6, adapter.getItem(19).videoId);

        ((SmartRefreshLayout) ((ViewGroup) page).getChildAt(0)).autoLoadMore();
        waitFor(() -> adapter.getItemCount() == 25);
        assertEquals(1, adapter.getItem(24).videoId);

        RecyclerView list = recycler(page);
        // Tapping position 0 must open the pager on id 25, passed in the "extra" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pager = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(25, ((Video) pager.getSerializableExtra("extra")).videoId);
    }

    /** Each Mine list shows its own items; a used gravity wallpaper opens its preview again. */
    @Test
    public void eachListShowsItsOwnItems() throws Exception {
        WallpaperRepository.likeVideo(video(1, "1.jpg"), true);
        Video image = video(2, "2.jpg");
        // Type 1 puts this video under the collect screen's second tab; its first tab stays empty.
        image.type = 1;
        WallpaperRepository.collectVideo(image, true);
        File file = File.createTempFile("video3", ".mp4");
        Video kept = video(3, "3.jpg");
        kept.path = file.getPath();
        WallpaperRepository.saveDownload(kept);
        Video gone = video(4, "4.jpg");
        // No file exists at this path, and only id 3 shows in downloads, so the download list
        // leaves out records whose file is gone.
        gone.path = file.getPath() + ".deleted";
        WallpaperRepository.saveDownload(gone);
        // The first default gravity wallpaper; its id is expected to be 541 below.
        GravityWallpaper gravity = WallpaperList.loadDefaultWallpapers().get(0);
        WallpaperRepository.saveUsedGravityWallpaper(gravity);

        MainActivity main = openMine();
        assertEquals(List.of(1L), ids(adapter(page(open(main, R.id.tv_like), 0))));
        // Each open call clicks the row again and follows a new activity; the page index picks the
        // tab.
        assertEquals(List.of(), ids(adapter(page(open(main, R.id.tv_collect), 0))));
        assertEquals(List.of(2L), ids(adapter(page(open(main, R.id.tv_collect), 1))));
        assertEquals(List.of(3L), ids(adapter(page(open(main, R.id.tv_download), 0))));

        Activity used = open(main, R.id.used);
        View gravityPage = page(used, 2);
        // Page 2 of the used screen lists gravity wallpapers through the same adapter, with the
        // wallpaper's id read back as videoId.
        assertEquals(List.of(541L), ids(adapter(gravityPage)));
        recycler(gravityPage).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(used).getNextStartedActivity();
        assertEquals(GravityPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(541, ((GravityWallpaper) preview.getSerializableExtra("extra")).id);
    }

    private static Activity open(MainActivity main, int row) throws Exception {
        main.findViewById(row).performClick();
        return Screens.follow(main);
    }

    /** The list page at this tab position. */
    private static View page(Activity list, int position) {
        ViewPager pager = list.findViewById(R.id.view_pager);
        // The order of a ViewPager's children need not follow tab position, so the page is matched
        // by its title; a page that has not been created ends in the AssertionError.
        String title = pager.getAdapter().getPageTitle(position).toString();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((VideoListView) pager.getChildAt(i)).getTitle())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static RecyclerView recycler(View page) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) ((ViewGroup) page).getChildAt(0);
        // The RecyclerView is searched for among the refresh layout's children because that layout
        // can also hold header and footer views.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    private static VideoPlayAdapter adapter(View page) {
        return (VideoPlayAdapter) recycler(page).getAdapter();
    }

    /**
     * Boxing to Long lets the result compare equal to List.of(1L) and similar lists.
     */
    private static List<Long> ids(VideoPlayAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.getItem(i).videoId);
        return ids;
    }
}
