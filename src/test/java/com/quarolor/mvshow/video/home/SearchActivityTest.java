/*
 * Drives the search screen end to end under Robolectric against a fake backend that is started
 * once for the class. Each test goes from the main screen through the Home search entry into the
 * search activity, then types or taps words and waits for the result lists to fill. The static
 * helpers read the view tree: results walks the ViewPager's children to reach the RecyclerView of
 * the page with a given title, find does a depth-first search for the first view of a class, and
 * chips collects the tags of a word layout's children. Search history is kept in AppConfig, so the
 * first test seeds it before the main screen starts and reads it back afterwards.
 */
package com.quarolor.mvshow.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.ad.PortraitAdView;
import com.quarolor.mvshow.video.ad.UnlockAdView;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Started once per class; the one test that stops it restarts it in a finally block, so later
     * tests still find it running.
     */
    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** The result list of the page titled 视频 or 图片. */
    private static RecyclerView results(Activity search, String title) {
        // Every child of the pager is cast to SearchResultView, so the pager must hold only those
        // pages; when no child has the title, the test fails with an AssertionError rather than
        // getting null.
        ViewPager pager = search.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            SearchResultView page = (SearchResultView) pager.getChildAt(i);
            if (title.equals(page.getTitle())) return find(page, RecyclerView.class);
        }
        throw new AssertionError("no page " + title);
    }

    /**
     * Pre-order, depth-first: the root itself is checked first, then each child subtree in index
     * order, so the first match in layout order wins; null comes back when nothing matches, and
     * the callers here do not check for it.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static List<String> chips(Activity search, int layout) {
        ViewGroup flow = search.findViewById(layout);
        List<String> out = new ArrayList<>();
        // Reads each chip's tag, not its text, and String.valueOf turns a missing tag into the
        // string "null"; the list keeps the layout's child order, which the assertions compare
        // exactly.
        for (int i = 0; i < flow.getChildCount(); i++) out.add(String.valueOf(flow.getChildAt(i).getTag()));
        return out;
    }

    @Test
    public void hotWordsTypedWordsEmptyResultsHistoryAndDetail() throws Exception {
        // Twenty older words are saved before the app starts, the same number as the cap checked
        // later, so each new search has to push the oldest word out.
        List<String> older = new ArrayList<>();
        for (int i = 1; i <= 20; i++) older.add("旧词" + i);
        AppConfig.saveSearchHistory(older);
        FragmentActivity main = AppFlow.main();
        AppFlow.shown(main, HomeFragment.class).requireView().findViewById(R.id.search_entry).performClick();
        Activity search = AppFlow.follow(main).get();

        // Hot words come from the backend, so the test waits for all four chips before comparing
        // them in order.
        AppFlow.waitFor("hot words", () -> chips(search, R.id.hot_tag_layout).size() == 4);
        assertEquals(Arrays.asList("海", "星空", "樱花", "猫"), chips(search, R.id.hot_tag_layout));

        // a hot word searches both result pages; a search from the video tab opens on the videos
        AppFlow.click(search.findViewById(R.id.hot_tag_layout), "海");
        assertEquals(0, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView videos = results(search, "视频");
        RecyclerView images = results(search, "图片");
        // The two lists fill on their own, so one wait covers both counts before their exact order
        // is checked.
        AppFlow.waitFor("results for 海", () -> AppFlow.titles(videos).size() == 3 && AppFlow.titles(images).size() == 3);
        assertEquals(Arrays.asList("海边日落", "海浪拍岸", "山间云海"), AppFlow.titles(videos));
        assertEquals(Arrays.asList("海边小屋", "蓝色海湾", "海底王国"), AppFlow.titles(images));

        // a typed word with the keyboard's search action
        EditText input = search.findViewById(R.id.input);
        input.setText("猫");
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's
        // search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait looks for one known title per list instead of a count, and each title is then
        // checked to hold the word, so the test does not depend on how many matches come back.
        AppFlow.waitFor("results for 猫", () -> AppFlow.titles(videos).contains("橘猫打盹") && AppFlow.titles(images).contains("猫咪咖啡馆"));
        for (String title : AppFlow.titles(videos)) assertTrue(title.contains("猫"));
        for (String title : AppFlow.titles(images)) assertTrue(title.contains("猫"));

        // scrolling loads the next page
        input.setText("山");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Six titles make the first page of 山; the second page brings the list to eight, so page 2
        // holds two results.
        AppFlow.waitFor("page 1 for 山", () -> AppFlow.titles(videos).size() == 6);
        // The list is scrolled to its bottom first, then the swipe goes to its parent, the layout
        // that runs load-more.
        videos.scrollBy(0, 100000);
        AppFlow.swipeUp((View) videos.getParent());
        AppFlow.waitFor("page 2 for 山", () -> AppFlow.titles(videos).size() == 8);
        for (String title : AppFlow.titles(videos)) assertTrue(title.contains("山"));
        // The request log shows that the extra rows came from a search request for page=2.
        assertTrue(FakeBackend.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1/search?") && r.contains("page=2")));

        // nothing found: the empty view
        input.setText("不存在的词");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty message is looked up two levels above the list, in the page that holds both
        // the list and its empty view.
        AppFlow.waitFor("empty view", () -> AppFlow.withText((View) videos.getParent().getParent(), "没有找到相关内容，换个关键词试试吧") != null);

        // history: newest first, at most 20, shown on the next visit
        List<String> history = AppConfig.getSearchHistory();
        // Trace: the 20 seeded words plus 4 searches (海, 猫, 山, 不存在的词) make 24; newest first and
        // capped at 20, that leaves the four new words and then 旧词1 to 旧词16, so index 4 is 旧词1 and
        // index 19 is 旧词16.
        assertEquals(20, history.size());
        assertEquals(Arrays.asList("不存在的词", "山", "猫", "海", "旧词1"), history.subList(0, 5));
        assertEquals("旧词16", history.get(19));
        // Finishing the search screen and entering again checks that the next visit shows the
        // saved history as chips, in the same order.
        search.finish();
        AppFlow.shown(main, HomeFragment.class).requireView().findViewById(R.id.search_entry).performClick();
        Activity again = AppFlow.follow(main).get();
        assertEquals(history, chips(again, R.id.history_tag_layout));

        // a result opens the detail pager at it
        AppFlow.click(again.findViewById(R.id.history_tag_layout), "海");
        RecyclerView imageResults = results(again, "图片");
        AppFlow.waitFor("results for 海 again", () -> AppFlow.titles(imageResults).size() == 3);
        // Position 1 of the image results, 蓝色海湾, is tapped, so the detail pager must open on that
        // item rather than on the first result.
        imageResults.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(again).peekNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The search word reaches the detail screen as the ex_word extra.
        assertEquals("海", detail.getStringExtra("ex_word"));
        Activity pager = AppFlow.follow(again).get();
        RecyclerView pages = pager.findViewById(R.id.recycler_view);
        assertNotNull(pages.getChildAt(0));
        assertEquals("蓝色海湾", ((android.widget.TextView) pages.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
    }

    /** From the launcher to the search screen of a bottom tab's Home, searching a typed word. */
    private static Activity searchFrom(String bottomTab, String word) throws Exception {
        FragmentActivity main = AppFlow.main();
        AppFlow.click(main.getWindow().getDecorView(), bottomTab);
        AppFlow.shown(main, HomeFragment.class).requireView().findViewById(R.id.search_entry).performClick();
        Activity search = AppFlow.follow(main).get();
        EditText input = search.findViewById(R.id.input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        return search;
    }

    @Test
    public void searchFromImageTabOpensOnImageResults() throws Exception {
        Activity search = searchFrom("静态壁纸", "海");
        // Entered from the 静态壁纸 tab, the pager starts on index 1, the 图片 page.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView images = results(search, "图片");
        AppFlow.waitFor("image results for 海", () -> AppFlow.titles(images).size() == 3);
    }

    /** A filled native ad: the search screen's ad area and a Home list's ad row take the ad views. */
    @Test
    public void nativeAdViewsFitWhereTheyAreShown() throws Exception {
        Activity search = searchFrom("视频壁纸", "海");
        // Both ad views are built by hand and attached where the app shows them: the search
        // screen's ad_root, and the ad_root of an ad row inflated for the video result list.
        UnlockAdView unlock = new UnlockAdView(search);
        ((ViewGroup) search.findViewById(R.id.ad_root)).addView(unlock, -1, -2);
        // Passing the list as parent with attachToRoot false gives the row the list's layout
        // params without adding the row to the list.
        View adRow = LayoutInflater.from(search).inflate(R.layout.item_video_play_ad, results(search, "视频"), false);
        PortraitAdView portrait = new PortraitAdView(search);
        ((ViewGroup) adRow.findViewById(R.id.ad_root)).addView(portrait, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (View ad : new View[] {unlock, portrait}) {
            // Each ad is measured at exactly 720 wide and at most 1280 high, and its inner
            // ad_container must take the full 720, so nothing in either ad layout may narrow it.
            ad.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            assertEquals(720, ad.findViewById(R.id.ad_container).getMeasuredWidth());
        }
    }

    /** In the pager opened from search results, a load-more that fails stops, and the next one asks for the same page. */
    @Test
    public void pagerLoadMoreRetriesTheFailedSearchPage() throws Exception {
        Activity search = searchFrom("视频壁纸", "山");
        RecyclerView videos = results(search, "视频");
        AppFlow.waitFor("page 1 for 山", () -> AppFlow.titles(videos).size() == 6);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView pages = AppFlow.follow(search).get().findViewById(R.id.recycler_view);
        // Starting at index 0, five swipes reach index 5, the last of the six page-1 items, so the
        // next drag asks for more.
        for (int i = 0; i < 5; i++) AppFlow.swipeUp(pages);
        SmartRefreshLayout refresh = (SmartRefreshLayout) pages.getParent();
        // The backend is down only for the failing drag, and the finally block starts it again
        // even if the wait fails.
        FakeBackend.stop();
        try {
            AppFlow.swipeUp(refresh);
            // RefreshState.None means the footer is back at rest after the failure.
            AppFlow.waitFor("the failed load-more to end", () -> refresh.getState() == RefreshState.None);
        } finally {
            FakeBackend.start();
        }
        AppFlow.swipeUp(refresh);
        // Eight items are the 6 from page 1 plus the 2 that page 2 holds, the same counts seen in
        // the search list.
        AppFlow.waitFor("page 2 in the pager", () -> pages.getAdapter().getItemCount() == 8);
        // No request for page=3 was made, so the retry after the failure asked for page 2 again.
        assertFalse(FakeBackend.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1/search?") && r.contains("page=3")));
    }
}
