/*
 * Tests the gravity tab's grid list against FakeBackend. The first page's three wallpapers fill
 * one header row that spans all three columns. An empty next page appends the bundled wallpapers
 * once, and a failed first load shows an EmptyStateView that reloads the list when tapped.
 * openGravityTab and waitFor are also used by the preview tests. waitFor sleeps 50 ms and idles
 * the main looper on each try, so replies that arrive on network threads get posted and run.
 */
package com.quarolor.mvshow.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.view.EmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GravityListFragmentTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** Job 16: the gravity tab lists the server's wallpapers, then the bundled ones after an empty page. */
    @Test
    public void gravityTabListsServerWallpapersThenBundledOnEmptyPage() {
        GravityListFragment fragment = openGravityTab();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        GravityListAdapter adapter = (GravityListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);

        // The server holds three: they all go into the header row, which spans the three columns.
        assertTrue(FakeBackend.requests().contains("GET /api/v1/gravity?page=1"));
        // Three server wallpapers give an item count of 1: they share the single header item,
        // whose span size equals the grid's three columns.
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        assertEquals(1, adapter.getItemCount());
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));

        // Page 2 comes back empty: the 20 bundled wallpapers follow, one cell each.
        SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.refresh_layout);
        // autoLoadMore requests the next page, just as scrolling to the end would.
        refresh.autoLoadMore();
        waitFor(() -> adapter.getItemCount() > 1);
        assertTrue(FakeBackend.requests().contains("GET /api/v1/gravity?page=2"));
        // 1 header plus 20 bundled wallpapers gives 21 items. Item 1 is the first bundled
        // wallpaper, id 541, and it takes one cell.
        assertEquals(1 + 20, adapter.getItemCount());
        assertEquals(541, adapter.getItem(1).id);
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        // Another empty page adds nothing: the bundled wallpapers stand once.
        AppFlow.waitFor("the list at rest", () -> refresh.getState() == RefreshState.None);
        // The layout is first waited on until it returns to RefreshState.None, so this second
        // load-more starts from rest.
        refresh.autoLoadMore();
        // A second request for page 2, not page 3, together with a count that stays at 21, shows
        // that the bundled wallpapers are not appended again.
        AppFlow.waitFor("page 2 again", () -> Collections.frequency(FakeBackend.requests(), "GET /api/v1/gravity?page=2") == 2
                && refresh.getState() == RefreshState.None);
        assertEquals(1 + 20, adapter.getItemCount());
    }

    /** With the server unreachable the list shows a retry view; tapping it once the server is back loads the list. */
    @Test
    public void failedLoadShowsRetryThatReloads() {
        // With the server stopped before the tab opens, the first load fails. The finally block
        // restarts the server even when an assertion throws, so later tests have one to reach.
        FakeBackend.stop();
        GravityListFragment fragment;
        try {
            fragment = openGravityTab();
            ViewGroup root = (ViewGroup) fragment.requireView();
            waitFor(() -> retryView(root) != null);
            assertEquals(0, ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            FakeBackend.start();
        }
        ViewGroup root = (ViewGroup) fragment.requireView();
        // After the server is back, the retry tap reloads page 1. A count of 1 is the header row,
        // and the retry view is then gone from the root.
        retryView(root).performClick();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(retryView(root));
    }

    /**
     * Only direct children of the fragment's root are searched; the result is the first
     * EmptyStateView found, or null.
     */
    private static EmptyStateView retryView(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EmptyStateView) return (EmptyStateView) root.getChildAt(i);
        }
        return null;
    }

    /** Starts the main screen and taps the third bottom tab. */
    public static GravityListFragment openGravityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getWindow().getDecorView().findViewWithTag(MainActivity.TAB_GRAVITY).performClick();
        return (GravityListFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_GRAVITY);
    }

    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 200 tries of 50 ms give about ten seconds of real time before "timed out".
        if (!cond.getAsBoolean()) throw new AssertionError("timed out");
    }
}
