/*
 * Tests BaiduNewsFragment and BaiduNewsChannelFragment hosted in a plain AppCompatActivity. Each
 * test gets a new activity and a new CommonManager init with this class's RecordingConfig, so
 * reported events and tabs belong to that test. Fragments go over android.R.id.content and
 * Screens.settle lets pending work run before views are checked. The channel page gets no content,
 * so its failure view and retry are what is tested.
 */
package com.milavia.app.common.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.R;
import com.milavia.app.common.RecordingConfig;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.view.EmptyStateView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Baidu news page hosted as a caller would: channel tabs, and a channel page that gets no content (the SDK is offline). */
@RunWith(RobolectricTestRunner.class)
public class BaiduNewsFragmentTest {
  /**
   * An instance field, so JUnit's new instance per test method gives each test empty lists.
   */
  private final RecordingConfig config = new RecordingConfig();
  private AppCompatActivity host;

  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Before public void setUp() {
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    CommonManager.getInstance().init(host, config);
  }

  private void show(androidx.fragment.app.Fragment f) {
    // commitNow attaches at once, so requireView works straight after.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    Screens.settle();
  }

  @Test public void tabPerChannelAndPickingOneSwitchesPage() {
    BaiduNewsFragment news = BaiduNewsFragment.newInstance();
    show(news);
    String[] names = host.getResources().getStringArray(R.array.baidu_news_channel_names);
    TabLayout tabs = news.requireView().findViewById(R.id.tab_layout);
    // One tab per entry of baidu_news_channel_names, in the same order.
    assertEquals(names.length, tabs.getTabCount());
    for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());
    // Showing the page reports baidu_news_show through the config.
    assertTrue(config.events.contains("baidu_news_show"));

    tabs.getTabAt(2).select();
    Screens.settle();
    // Only the last recorded tab is checked, so tabs reported while the page was set up do not
    // matter.
    assertEquals(Integer.valueOf(2), config.selectedTabs.get(config.selectedTabs.size() - 1));
    assertEquals(2, ((ViewPager) news.requireView().findViewById(R.id.view_pager)).getCurrentItem());
  }

  @Test public void emptyChannelShowsRetryAndTapRetries() {
    BaiduNewsChannelFragment page = BaiduNewsChannelFragment.newInstance("1022");
    show(page);
    ViewGroup root = (ViewGroup) page.requireView();
    // The loading text is hidden once the failure view is shown.
    assertEquals(View.GONE, root.findViewById(R.id.loading_text).getVisibility());
    List<EmptyStateView> retry = retryViews(root);
    assertEquals(1, retry.size());
    // texts joins the direct TextView children of the retry view.
    assertEquals("加载失败，点击重试", texts(retry.get(0)));

    retry.get(0).performClick();
    // Tapping removes the retry view while the page loads again.
    assertEquals(0, retryViews(root).size());
    // Three seconds of main-looper time let the second attempt fail and the retry view come back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(1, retryViews(root).size());
  }

  private static List<EmptyStateView> retryViews(ViewGroup root) {
    List<EmptyStateView> out = new ArrayList<>();
    // Only direct children of the page root are searched.
    for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof EmptyStateView) out.add((EmptyStateView) root.getChildAt(i));
    return out;
  }

  private static String texts(ViewGroup g) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof TextView) sb.append(((TextView) g.getChildAt(i)).getText());
    return sb.toString();
  }
}
