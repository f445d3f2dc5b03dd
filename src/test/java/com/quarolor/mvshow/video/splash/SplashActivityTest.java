/*
 * Drives the splash screen through privacy consent, with the fake backend started once for the
 * class and a fresh install restored before each test. Screens.launch opens the splash. The tests
 * find its dialog through the latest dialog Robolectric recorded, click buttons by id, and let
 * queued work run with Screens.settle. A one-second idle of the main looper lets delayed splash
 * work run. Afterwards, the activity the splash started, or the lack of one, shows whether it
 * handed over.
 */
package com.quarolor.mvshow.video.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.dialog.PrivacyStep1Dialog;
import com.quarolor.mvshow.video.dialog.PrivacyStep2Dialog;
import com.quarolor.mvshow.video.entity.Channel;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.quarolor.mvshow.video.view.TabItemView;
import java.time.Duration;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: privacy consent on the first start, then the splash hands over to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Before public void fresh() throws Exception { Screens.freshInstall(); }

  /**
   * The latest dialog may already be dismissed, so only a showing one counts, and null means none
   * is up.
   */
  private static Dialog shownDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() ? d : null;
  }

  /**
   * Settling after each click makes sure the next dialog, or the finish, has happened before the
   * caller looks.
   */
  private static void click(Dialog d, int id) {
    d.findViewById(id).performClick();
    Screens.settle();
  }

  private static void waitSplash() {
    // This advances the main looper's clock by one second and runs whatever falls due, and the
    // tests rely on the splash delay fitting in that second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test public void freshInstallAsksForConsentAndWaits() throws Exception {
    Activity splash = Screens.launch();
    assertTrue(shownDialog() instanceof PrivacyStep1Dialog);
    waitSplash();
    // Even after the wait, nothing is started while consent is still pending.
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(AppConfig.isPrivacyAccepted());
  }

  @Test public void declineLeadsToStep2WhichReturnsToStep1OrCloses() throws Exception {
    Activity splash = Screens.launch();
    click(shownDialog(), R.id.reject);
    assertTrue(shownDialog() instanceof PrivacyStep2Dialog);
    click(shownDialog(), R.id.accept);
    assertTrue(shownDialog() instanceof PrivacyStep1Dialog);
    // This reject on step 1 opens step 2 again, and the reject after it, on step 2, closes the
    // splash without a dialog.
    click(shownDialog(), R.id.reject);
    click(shownDialog(), R.id.reject);
    assertNull(shownDialog());
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(AppConfig.isPrivacyAccepted());
  }

  @Test public void acceptStoresConsentRunsInitAndOpensMainOnVideoTab() throws Exception {
    Activity splash = Screens.launch();
    click(shownDialog(), R.id.accept);
    assertTrue(AppConfig.isPrivacyAccepted());
    // AppInitializer.init fetched the channel lists from the backend
    List<Channel> channels = null;
    // Polls up to 100 times at 50 ms each, about five seconds, because the channel lists arrive
    // asynchronously, and settle runs whatever that work posted.
    for (int i = 0; i < 100 && (channels == null || channels.isEmpty()); i++) { Thread.sleep(50); Screens.settle(); channels = AppConfig.getChannels(0); }
    // The first channel of list 0 must carry the name the backend serves.
    assertEquals("精选", channels.get(0).name);
    waitSplash();
    // Screens.follow gives the activity the splash started, so the main screen is inspected
    // directly rather than as an intent.
    Activity main = Screens.follow(splash);
    assertTrue(main instanceof MainActivity);
    assertTrue(splash.isFinishing());
    ViewGroup tabs = Screens.bottomTabs(main);
    // There are four bottom tabs, and only the first, tagged TAB_VIDEO, is selected; its fragment,
    // looked up by the same tag, must be visible.
    assertEquals(4, tabs.getChildCount());
    TabItemView video = (TabItemView) tabs.getChildAt(0);
    assertEquals(MainActivity.TAB_VIDEO, video.getTag());
    assertTrue(video.isSelected());
    for (int i = 1; i < 4; i++) assertFalse(tabs.getChildAt(i).isSelected());
    Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_VIDEO);
    assertTrue(shown.isVisible());
  }

  @Test public void nextLaunchSkipsTheDialogs() throws Exception {
    Activity first = Screens.launch();
    click(shownDialog(), R.id.accept);
    waitSplash();
    // The first splash is finished before relaunching, so only the second launch is checked.
    first.finish();
    Activity again = Screens.launch();
    // Consent stored by the first launch persists, so no dialog shows and the wait leads straight
    // to MainActivity.
    assertNull(shownDialog());
    waitSplash();
    assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }
}
