/*
 * Opens UpdateDialog over a fresh MainActivity with a hand-built UpdateResult and checks how the
 * result's state shapes it. open fills the result, shows the dialog and settles the looper; each
 * test then reads the description and the two buttons. With state 2 the negative button is gone
 * and back does not close the dialog; with state 1 it shows, an empty description falls back to a
 * string resource, and its click goes to the callback.
 */
package com.quarolor.mvshow.video.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.entity.UpdateResult;
import com.quarolor.mvshow.video.server.FakeBackend;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** UpdateDialog (no caller in the app yet) opened over the main screen with a server UpdateResult. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  private MainActivity main;

  /**
   * A new activity before each test keeps a dialog from one test off the next test's screen.
   */
  @Before public void start() { main = Robolectric.buildActivity(MainActivity.class).setup().get(); }

  private UpdateDialog open(int state, String desc) {
    UpdateResult result = new UpdateResult();
    // The two tests use state 2 for the forced form and state 1 for the optional one.
    result.state = state;
    result.versionCode = 2;
    result.versionName = "1.1.0";
    result.desc = desc;
    UpdateDialog dialog = new UpdateDialog(main, result);
    dialog.show();
    Screens.settle();
    return dialog;
  }

  @Test public void forcedUpdateHidesLaterAndCannotBeCancelled() {
    UpdateDialog dialog = open(2, "修复了播放卡顿的问题");
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertEquals("修复了播放卡顿的问题", ((TextView) dialog.findViewById(R.id.dlg_des)).getText().toString());
    assertEquals(View.GONE, dialog.findViewById(R.id.dlg_negative_btn).getVisibility());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_positive_btn).getVisibility());
    // onBackPressed is called directly; a dialog that is still showing afterwards means back
    // cannot dismiss a forced update.
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());
  }

  @Test public void optionalUpdateLaterDismissesAndTellsTheCaller() {
    UpdateDialog dialog = open(1, "");
    assertEquals(main.getString(R.string.core_update_des), ((TextView) dialog.findViewById(R.id.dlg_des)).getText().toString());
    View later = dialog.findViewById(R.id.dlg_negative_btn);
    assertEquals(View.VISIBLE, later.getVisibility());
    // A one-element array lets the anonymous callback set a flag that the test reads afterwards,
    // because a local captured by it must be effectively final.
    boolean[] negative = {false};
    dialog.setUpdateDialogCallback(new UpdateDialog.UpdateCallback() {
      @Override public void onPositiveClick() { }
      @Override public void onNegativeClick() { negative[0] = true; }
      @Override public void onInstallClick() { }
    });
    later.performClick();
    assertFalse(dialog.isShowing());
    assertTrue(negative[0]);
  }
}
