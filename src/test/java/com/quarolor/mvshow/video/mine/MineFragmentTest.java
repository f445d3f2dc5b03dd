/*
 * Opens the main screen on its "mine" tab against the fake backend and checks the in-use cards,
 * the two sound switches and the clear-wallpaper dialog. FakeBackend is started once per class,
 * and the database is emptied before each test so that used-wallpaper records do not carry over
 * between tests. The other mine tests reuse openMine, which builds MainActivity and taps the tab,
 * and video, which builds a Video whose cover points at the fake backend.
 */
package com.quarolor.mvshow.video.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.db.AppDatabase;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    @Before
    public void emptyDatabase() {
        // Only the tables are cleared, which is what makes the first card start empty; AppConfig
        // settings are not cleared, so tests read a switch's state before flipping it.
        AppDatabase.getInstance().clearAllTables();
    }

    /** Job 19: the in-use cards follow what is set, and the sound switches store their setting. */
    @Test
    public void inUseCardsShowSetWallpaperAndSoundSwitchesStore() {
        // getRootView climbs to the window's root, so later lookups also reach views outside the
        // pager, such as the sound switches.
        View mine = openMine().findViewById(R.id.view_pager_used).getRootView();
        RecyclerView.ViewHolder videoCard = usedCard(mine, 0);
        assertEquals(View.VISIBLE, videoCard.itemView.findViewById(R.id.empty_text).getVisibility());

        // Setting a wallpaper records it as used; the card refreshes on the event that follows.
        WallpaperRepository.saveUsed(video(7, "cover7.jpg"));
        // settle runs the posted refresh; the holder is then fetched again, because the refresh
        // may rebind or replace the one fetched before.
        Screens.settle();
        videoCard = usedCard(mine, 0);
        assertEquals(View.INVISIBLE, videoCard.itemView.findViewById(R.id.empty_text).getVisibility());
        // With one used video, the first thumbnail shows and the second is INVISIBLE rather than
        // GONE, so it still takes up its space.
        assertEquals(View.VISIBLE, videoCard.itemView.findViewById(R.id.thumb1).getVisibility());
        assertEquals(View.INVISIBLE, videoCard.itemView.findViewById(R.id.thumb2).getVisibility());

        // Both flags are read first because stored settings may outlive earlier tests; each click
        // must flip its flag, whichever way it started.
        boolean wallpaperMuted = AppConfig.isResourceMuted(2);
        boolean lockMuted = AppConfig.isResourceMuted(4);
        mine.findViewById(R.id.wallpaper_sound_switch).performClick();
        mine.findViewById(R.id.lock_sound_switch).performClick();
        assertEquals(!wallpaperMuted, AppConfig.isResourceMuted(2));
        assertEquals(!lockMuted, AppConfig.isResourceMuted(4));
    }

    /** "Clear wallpaper" asks first: cancel keeps the stored wallpaper, OK drops it (the system clear is not observable here). */
    @Test
    public void clearWallpaperAsksThenClears() {
        MainActivity main = openMine();
        // The wallpaper is stored after the screen opens, so it is the dialog's OK path that has
        // to remove it.
        AppConfig.saveResource(2, video(3, "cover3.jpg"));

        main.findViewById(R.id.clear_wallpaper).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The left button cancels: the dialog closes and slot 2 still holds the video.
        ask.findViewById(R.id.tv_dialog_btn_left).performClick();
        assertFalse(ask.isShowing());
        assertNotNull(AppConfig.getResource(2));

        main.findViewById(R.id.clear_wallpaper).performClick();
        // The right button confirms, and only the stored slot is checked afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        assertNull(AppConfig.getResource(2));
    }

    /** Starts the main screen and taps the "mine" tab. */
    public static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its tag, searched from the decor view.
        main.getWindow().getDecorView().findViewWithTag(MainActivity.TAB_ME).performClick();
        Screens.settle();
        return main;
    }

    private static RecyclerView.ViewHolder usedCard(View mine, int position) {
        ViewPager2 pager = mine.findViewById(R.id.view_pager_used);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. Without a measure
        // and layout pass, findViewHolderForAdapterPosition returns null, so the pages are laid
        // out by hand at 720 by 300.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 300);
        return pages.findViewHolderForAdapterPosition(position);
    }

    static Video video(long id, String cover) {
        Video video = new Video();
        video.videoId = id;
        video.type = 0;
        video.title = "v" + id;
        // The cover URL is on the fake backend, so image loads go to the local server.
        video.cover = FakeBackend.baseUrl() + "media/cover/" + cover;
        return video;
    }
}
