package com.quarolor.mvshow.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.robolectric.Robolectric;

/** Helpers shared by the tests and RunApp: start the launcher, follow started activities, dump the view tree, draw a view to PNG. */
public final class Screens {
  private Screens() {}

  /** Starts the launcher activity as the home screen does: the MAIN/LAUNCHER intent resolved through the PackageManager. */
  public static Activity launch() throws Exception {
    Context ctx = ApplicationProvider.getApplicationContext();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
    List<ResolveInfo> ri = ctx.getPackageManager().queryIntentActivities(main, 0);
    String cls = ri.get(0).activityInfo.name;
    main.setClassName(ctx, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
    Activity a = Robolectric.buildActivity(c, main).setup().get();
    settle();
    return a;
  }

  /** Builds and resumes the activity that `from` started last; fails when it started none. */
  public static Activity follow(Activity from) throws Exception {
    Intent next = shadowOf(from).getNextStartedActivity();
    if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
    Activity a = Robolectric.buildActivity(c, next).setup().get();
    settle();
    return a;
  }

  /**
   * The app's stores as on a fresh install. Robolectric gives each test a new App, but static singletons
   * (KeyValueStore, PermissionTool) keep the store of an earlier test and what it saved there.
   */
  public static void freshInstall() throws Exception {
    com.quarolor.mvshow.video.net.AppConfig.clearAll();
    java.lang.reflect.Method prefs = com.quarolor.mvshow.video.utils.PermissionTool.class.getDeclaredMethod("getPreferences");
    prefs.setAccessible(true);
    ((android.content.SharedPreferences) prefs.invoke(com.quarolor.mvshow.video.utils.PermissionTool.INSTANCE)).edit().clear().commit();
  }

  /** MainActivity's bottom bar (a fragment may hold another view with the id tab_layout). */
  public static ViewGroup bottomTabs(Activity main) {
    ViewGroup root = main.findViewById(com.hnzht.wallpaper.yy.R.id.root_container);
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i).getId() == com.hnzht.wallpaper.yy.R.id.tab_layout) return (ViewGroup) root.getChildAt(i);
    }
    throw new AssertionError("no bottom tab bar");
  }

  /** Runs what is due on the main looper now. */
  public static void settle() { shadowOf(Looper.getMainLooper()).idle(); }

  public static String dump(View v) { StringBuilder sb = new StringBuilder(); dump(v, 0, sb); return sb.toString(); }

  private static void dump(View v, int depth, StringBuilder sb) {
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) { try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { } }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
  }

  public static File png(View v, String name) throws Exception {
    int w = Math.max(v.getWidth(), 1), h = Math.max(v.getHeight(), 1);
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(bmp));
    File dir = new File("target/screenshots"); dir.mkdirs();
    File f = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    return f;
  }

  /** number of distinct colours in a coarse grid: 1 means a blank image */
  public static int colours(View v) {
    Bitmap bmp = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(bmp));
    java.util.Set<Integer> s = new java.util.HashSet<>();
    for (int y = 0; y < bmp.getHeight(); y += 4) for (int x = 0; x < bmp.getWidth(); x += 4) s.add(bmp.getPixel(x, y));
    return s.size();
  }
}
