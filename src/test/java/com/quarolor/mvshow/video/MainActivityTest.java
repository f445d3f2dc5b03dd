/*
 * Tests MainActivity as reached through the launcher with privacy already accepted: bottom-tab
 * switching, the two-press back exit, starting on a given tab and the one-time phone-state
 * permission request. Each test starts from Screens.freshInstall, stores consent, launches, runs
 * one second of main-looper time for the splash, and follows the splash's started activity to the
 * main screen.
 */
package com.quarolor.mvshow.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the main screen reached from the launcher once consent is stored: tabs and the double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  private MainActivity main;

  @Before public void start() throws Exception {
    Screens.freshInstall();
    AppConfig.setPrivacyAccepted(true);
    Activity splash = Screens.launch();
    // One second of looper time lets the splash start the next activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    main = (MainActivity) Screens.follow(splash);
  }

  /**
   * Tab views carry the same tags that name the fragments.
   */
  private View tab(String tag) { return Screens.bottomTabs(main).findViewWithTag(tag); }

  @Test public void tabTapSwitchesFragment() {
    FragmentManager fm = main.getSupportFragmentManager();
    // Kept so the later assertSame shows the video fragment is reused, not created again.
    Fragment video = fm.findFragmentByTag(MainActivity.TAB_VIDEO);
    tab(MainActivity.TAB_IMAGE).performClick();
    Screens.settle();
    assertTrue(fm.findFragmentByTag(MainActivity.TAB_IMAGE).isVisible());
    // The video fragment is hidden; the later lookup still finds it in the manager.
    assertFalse(video.isVisible());
    assertTrue(tab(MainActivity.TAB_IMAGE).isSelected());
    assertFalse(tab(MainActivity.TAB_VIDEO).isSelected());
    tab(MainActivity.TAB_VIDEO).performClick();
    Screens.settle();
    assertSame(video, fm.findFragmentByTag(MainActivity.TAB_VIDEO));
    assertTrue(video.isVisible());
    assertFalse(fm.findFragmentByTag(MainActivity.TAB_IMAGE).isVisible());
  }

  @Test public void backOnceToastsTwiceWithinTwoSecondsLeaves() throws Exception {
    // The first press only shows the toast.
    main.onBackPressed();
    assertEquals(main.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    // the app reads the wall clock: a second press after more than 2 s only shows the toast again
    Thread.sleep(2100);
    // Past the two-second window this counts as a new first press, so a second toast shows.
    main.onBackPressed();
    assertEquals(2, ShadowToast.shownToastCount());
    assertFalse(main.isFinishing());
    // Straight after the previous press, within the window, the activity finishes.
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test public void startWithTabOpensOnThatTab() throws Exception {
    // PayActivity's call after a purchase, with the main screen gone
    main.finish();
    // Starts a new MainActivity from the finished one, asking for the image tab.
    MainActivity.Companion.start(main, MainActivity.TAB_IMAGE);
    // follow picks up the activity the finished one started.
    MainActivity again = (MainActivity) Screens.follow(main);
    assertTrue(again.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_IMAGE).isVisible());
    assertTrue(Screens.bottomTabs(again).findViewWithTag(MainActivity.TAB_IMAGE).isSelected());
    assertFalse(Screens.bottomTabs(again).findViewWithTag(MainActivity.TAB_VIDEO).isSelected());
  }

  @Test public void phoneStateIsAskedOnceWithItsReason() throws Exception {
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    // READ_PHONE_STATE is the only permission asked for.
    assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
    String reason = main.getString(R.string.permission_apply_phone_state);
    // The reason text is on screen while the request is pending.
    assertFalse(shownTexts(main.getWindow().getDecorView(), reason).isEmpty());
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    Screens.settle();
    // Denying removes the reason text.
    assertTrue(shownTexts(main.getWindow().getDecorView(), reason).isEmpty());
    // the next main screen does not ask again
    main.finish();
    MainActivity.Companion.start(main, null);
    MainActivity again = (MainActivity) Screens.follow(main);
    // null means the new main screen made no permission request.
    assertNull(shadowOf(again).getLastRequestedPermission());
  }

  private static ArrayList<View> shownTexts(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found;
  }
}
