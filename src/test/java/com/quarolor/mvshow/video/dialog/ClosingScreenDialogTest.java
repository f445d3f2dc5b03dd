/*
 * Builds a resumed MainActivity, finishes it, then calls show on three dialogs bound to it and
 * checks that none of them is showing. The assertion message names the dialog class, so a failure
 * points at the one that appeared. FakeBackend starts once for the class, so the main screen's
 * requests reach a server.
 */
package com.quarolor.mvshow.video.dialog;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.server.FakeBackend;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dialogs that guard against a closing screen stay hidden when asked to show over one. */
@RunWith(RobolectricTestRunner.class)
public class ClosingScreenDialogTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Test public void dialogsStayHiddenOverAFinishingScreen() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.finish();
    Dialog[] dialogs = {new SuccessDialog(main), new PermissionGrantDialog(main), new AdAlertDialog(main, null, null)};
    for (Dialog dialog : dialogs) {
      dialog.show();
      assertFalse(dialog.getClass().getSimpleName(), dialog.isShowing());
    }
  }
}
