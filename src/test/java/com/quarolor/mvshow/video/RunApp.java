package com.quarolor.mvshow.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.server.FakeBackend;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: `mvn test -Dtest=RunApp` starts the launcher activity as a device would on a fresh install, accepts
 * the privacy dialog, follows the splash to the main screen, allows the permission it asks for, prints the view trees and writes screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
  @BeforeClass public static void backend() { System.out.println("backend: " + FakeBackend.start()); }

  @Test public void run() throws Exception {
    Screens.freshInstall();
    Activity splash = Screens.launch();
    System.out.println("launcher: " + splash.getClass().getName());
    Dialog privacy = ShadowDialog.getLatestDialog();
    if (privacy != null && privacy.isShowing()) {
      View dialogView = privacy.getWindow().getDecorView();
      System.out.println(Screens.dump(dialogView));
      System.out.println("screenshot: " + Screens.png(dialogView, "privacy").getAbsolutePath());
      privacy.findViewById(R.id.accept).performClick();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Activity main = Screens.follow(splash);
    System.out.println("started: " + main.getClass().getName());
    // the system asks for the phone-state permission: the user allows it
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    if (asked != null) {
      shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
      main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }
    // the lists and their images arrive from the backend
    for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
    // Fresco fades an image in from its first draw: draw once, let the fade run, then take the picture
    Screens.colours(main.getWindow().getDecorView());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    System.out.println(Screens.dump(main.getWindow().getDecorView()));
    System.out.println("screenshot: " + Screens.png(main.getWindow().getDecorView(), "main").getAbsolutePath());
  }
}
