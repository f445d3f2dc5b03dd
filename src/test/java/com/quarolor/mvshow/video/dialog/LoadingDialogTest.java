/*
 * Shows a LoadingDialog over a resumed MainActivity and checks that its frame animation runs while
 * the dialog is visible and has stopped once it is dismissed.
 */
package com.quarolor.mvshow.video.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.server.FakeBackend;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** LoadingDialog (no caller in the app yet) shown over the main screen and dismissed again. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Test public void showsAnimatingAndDismissesStopped() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    LoadingDialog dialog = new LoadingDialog(main);
    dialog.show();
    // settle runs what is queued on the main looper, so any work the dialog posts when shown has
    // run before the checks.
    Screens.settle();
    // Robolectric records the latest dialog shown; assertSame confirms that it is this one.
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertTrue(dialog.isShowing());
    // The cast fails the test unless loading_image holds an AnimationDrawable. The same drawable
    // object is checked again after dismiss, so both checks refer to one animation.
    AnimationDrawable frames = (AnimationDrawable) ((ImageView) dialog.findViewById(R.id.loading_image)).getDrawable();
    assertTrue(frames.isRunning());
    dialog.dismiss();
    Screens.settle();
    assertFalse(dialog.isShowing());
    assertFalse(frames.isRunning());
  }
}
