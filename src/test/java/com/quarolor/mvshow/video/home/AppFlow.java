package com.quarolor.mvshow.video.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.server.FakeBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The way in for the detail area's tests: the launcher, the privacy dialog, the main screen. */
public final class AppFlow {
    private AppFlow() {}

    /** Starts the launcher as a first install does, accepts the privacy dialog and follows the splash. */
    public static FragmentActivity main() throws Exception {
        Activity splash = Screens.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (FragmentActivity) Screens.follow(splash);
    }

    /** Builds and resumes the activity that `from` started last, handing back its controller. */
    public static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, next).setup();
        Screens.settle();
        return controller;
    }

    /** Waits for network answers (they arrive on OkHttp threads), running the main looper meanwhile. */
    public static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!cond.getAsBoolean()) {
            List<String> requests = FakeBackend.requests();
            throw new AssertionError("timed out waiting for " + what + "; last requests "
                    + requests.subList(Math.max(0, requests.size() - 5), requests.size())
                    + "; last toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The shown fragment of a type among the activity's fragments. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** The list of the home fragment's current channel page. */
    public static RecyclerView currentList(HomeFragment home) {
        ViewPager2 pager = home.requireView().findViewById(R.id.view_pager);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        return page.requireView().findViewById(R.id.recycler_view);
    }

    /** Titles of the list's videos, in order. */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        VideoPlayAdapter adapter = (VideoPlayAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Video v = adapter.getItem(i);
            if (v != null) out.add(v.title);
        }
        return out;
    }

    /** The first view under root showing this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    public static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Screens.settle();
    }

    /** A finger drag up across most of the view: to the next page, or past the end of a list. */
    public static void swipeUp(View v) {
        drag(v, 0.9f, 0.1f);
    }

    /** A finger drag down across most of the view: a pull to refresh at the top of a list. */
    public static void swipeDown(View v) {
        drag(v, 0.1f, 0.9f);
    }

    private static void drag(View v, float fromPart, float toPart) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, from = v.getHeight() * fromPart, to = v.getHeight() * toPart;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            float y = from + (to - from) * i / 10;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
