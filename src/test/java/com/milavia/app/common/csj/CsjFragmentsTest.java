/*
 * Checks that each of the four CSJ pages, given a config with draw and news-list code IDs, resumes
 * with an empty root view and no child fragments when the content SDK returns no widget, and
 * reports no event.
 */
package com.milavia.app.common.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.RecordingConfig;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.server.FakeBackend;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each CSJ page, given an ad config, asks the DP SDK (stand-in: makes no widget); the page then stays empty and silent. */
@RunWith(RobolectricTestRunner.class)
public class CsjFragmentsTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Test public void eachPageWithConfigButNoWidgetStaysEmpty() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RecordingConfig config = new RecordingConfig();
    // A non-null CsjAdConfig with both code IDs set, so each page has IDs to request with.
    config.csjConfig = new CsjAdConfig();
    config.csjConfig.drawAdCodeId = "draw";
    config.csjConfig.newsListCodeId = "list";
    CommonManager.getInstance().init(host, config);

    CsjDrawFragment draw = CsjDrawFragment.newInstance();
    List<Fragment> pages = Arrays.asList(draw, CsjNewsFragment.newInstance(), CsjHorizontalFragment.newInstance(), LockCsjNewsFragment.newInstance());
    for (Fragment page : pages) {
      // replace removes the previous page, so each check sees only the current one.
      host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
      Screens.settle();
      assertTrue(page.isResumed());
      assertEquals(0, ((ViewGroup) page.requireView()).getChildCount());
      assertEquals(0, page.getChildFragmentManager().getFragments().size());
    }
    // With no widget, the draw page does not take back presses.
    assertFalse(draw.canBackPress());
    // Checked once after all four pages: none of them reported an event.
    assertTrue(config.events.isEmpty());
  }
}
