/*
 * Exercises the pay SDK inside the running app against the fake backend, whose request log holds
 * strings of the form "METHOD path". startApp restores a fresh install and passes the splash and
 * its consent dialog. It then opens the main activity and waits until the SDK's pay-state flow
 * holds a user. Tests compare the log from a saved index onward. UI is found by walking view trees
 * for exact text, and asynchronous work is awaited by polling with settle steps for up to ten
 * seconds. The Alipay result handler is also run directly inside runBlocking.
 */
package com.tools.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.tools.pay.entity.AlipayAuthResult;
import com.tools.pay.entity.User;
import com.tools.pay.ui.SubInfoActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 24: the pay SDK as the app starts and uses it, against the fake backend. */
@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {

  @BeforeClass public static void server() { FakeBackend.start(); }

  @Test public void startFetchesThePayUserAndSubscriptionAndEachResumeAsksAgain() throws Exception {
    // Only requests after this index count, since the log holds everything the class has sent so
    // far.
    int before = FakeBackend.requests().size();
    ActivityController<? extends Activity> main = startApp();
    waitFor(() -> since(before).contains("GET /api/v1/user/subscribe/info"));
    // The value is non-null here because startApp waited for it.
    User user = PaySdk.INSTANCE.getPayStateFlow().getValue();
    assertEquals("u10001", user.getId());
    assertFalse(user.isVip());

    int resumed = FakeBackend.requests().size();
    // A pause and resume alone, with no restart, is enough to ask for the user again.
    main.pause().resume();
    waitFor(() -> since(resumed).contains("GET /api/v1/user/info"));
  }

  @Test public void cancellingTheSubscriptionAnswersWithTheServersRefusalAndOffersAlipay() throws Exception {
    startApp();
    Activity sub = Robolectric.buildActivity(SubInfoActivity.class).setup().get();
    // This text arrives after an asynchronous load, so it is polled for before the renewal text is
    // checked.
    waitFor(() -> withText(sub.getWindow().getDecorView(), "客服：客服微信 kefu_example") != null);
    assertNotNull(withText(sub.getWindow().getDecorView(), "未开通自动续费"));

    // The backend refuses the unsubscribe request, so the dialog carries the refusal text rather
    // than a success.
    click(sub.getWindow().getDecorView(), "取消自动续费");
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof CancelSubscriptionDialog);
    Dialog answer = ShadowDialog.getLatestDialog();
    assertNotNull(withText(answer.getWindow().getDecorView(), "取消订阅失败，您可以前往支付宝手动取消自动续费"));
    assertTrue(FakeBackend.requests().contains("POST /api/v1/sku/payment/unsubscribe"));

    click(answer.getWindow().getDecorView(), "打开支付宝");
    // The dialog closes on the click, and the started intent is read from the application's
    // shadow.
    assertFalse(answer.isShowing());
    Intent alipay = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    assertEquals("alipays://platformapi/startapp?appId=20000024", alipay.getDataString());
  }

  @Test public void alipaySignInToFindTheVipAccountFailsWithoutTheAlipayApp() throws Exception {
    startApp();
    // The VIP screen is found by its action within the app's own package, so the test needs no
    // compile-time reference to its class.
    Intent intent = new Intent("com.hnzht.wallpaper.yy.action.VIP").setPackage(ApplicationProvider.getApplicationContext().getPackageName());
    String cls = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
    // setClassName makes the intent explicit for the resolved class before the activity is built.
    Activity vip = Robolectric.buildActivity(c, intent.setClassName(ApplicationProvider.getApplicationContext(), cls)).setup().get();
    vip.findViewById(R.id.find_account).performClick();
    Screens.settle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(withText(dialog.getWindow().getDecorView(), "使用购买会员时的支付宝账号登录，即可恢复会员权益"));

    int before = FakeBackend.requests().size();
    click(dialog.getWindow().getDecorView(), "支付宝登录");
    // Robolectric has no Alipay app, so the sign-in fails and a toast is the only visible answer.
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals("支付宝授权失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    List<String> asked = since(before);
    // The auth parameters were fetched from the server, but no login request followed the failed
    // authorisation.
    assertTrue(asked.contains("GET /api/v1/user/ali/auth/param"));
    assertFalse(asked.stream().anyMatch(r -> r.startsWith("POST /api/v1/user/login")));
    // The VIP screen stays open after the failure.
    assertFalse(vip.isFinishing());
  }

  @Test public void alipayAuthResultsLeadToLoginOnlyWithStatus9000Code200AndAnAuthCode() throws Exception {
    startApp();
    // cancelled
    assertEquals("-2 已取消支付宝授权", handle(Map.of("resultStatus", "6001")));
    // network or other status: the status becomes the code
    assertEquals("6002 支付宝授权失败，请稍后重试", handle(Map.of("resultStatus", "6002")));
    // 9000 alone is not enough: result_code 202, or 200 without an auth code, fail
    assertEquals("202 支付宝授权失败，请稍后重试",
        handle(Map.of("resultStatus", "9000", "result", "success=true&result_code=202&auth_code=A1")));
    // Quoted values are read as well: result_code 200 passes here, but the empty auth_code still
    // fails, reported with code 200.
    assertEquals("200 支付宝授权失败，请稍后重试",
        handle(Map.of("resultStatus", "9000", "result", "success=\"true\"&result_code=\"200\"&auth_code=\"\"")));
    // authorised: the code goes to the server's login, which refuses it here
    int before = FakeBackend.requests().size();
    // This is the only case that reaches the server, whose login answers 401, and that becomes the
    // error code.
    assertEquals("401 登录失败，请稍后重试",
        handle(Map.of("resultStatus", "9000", "result", "success=\"true\"&result_code=\"200\"&auth_code=\"A1\"")));
    // The auth code travels as the thirdPlatformCode query parameter, alongside type=1.
    assertTrue(since(before).contains("POST /api/v1/user/login?type=1&thirdPlatformCode=A1"));
  }

  /** What an Alipay AuthTask answer ends in: "code message" from onError, or "ok". */
  private static String handle(Map<String, String> raw) throws Exception {
    // Every callback call is kept, so a handler that calls back twice would return two parts
    // joined by "|".
    List<String> out = new ArrayList<>();
    AuthCallback callback = new AuthCallback() {
      @Override public void onSuccess() { out.add("ok"); }
      @Override public void onError(int code, String msg) { out.add(code + " " + msg); }
    };
    AlipayAuthHandler handler = new AlipayAuthHandler(new AlipayAuthResult(raw, true), callback);
    // handle is a suspend function called from Java with the continuation that runBlocking
    // supplies, so this line returns only after handling, including any login request, is done.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> handler.handle(cont));
    return String.join("|", out);
  }

  /** The launcher, the privacy dialog's accept when it shows (the first start), then the main screen. */
  /** From a fresh install: an earlier test's accepted privacy would start the SDK before the test. */
  private static ActivityController<? extends Activity> startApp() throws Exception {
    Screens.freshInstall();
    Activity splash = Screens.launch();
    Dialog privacy = ShadowDialog.getLatestDialog();
    if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.accept).performClick();
    // One second of looper time lets the splash start the next activity, whose intent is then
    // built into a real activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent next = shadowOf(splash).getNextStartedActivity();
    @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
    ActivityController<? extends Activity> main = Robolectric.buildActivity(c, next).setup();
    // Returns only once the SDK has published a user, so tests can read the flow straight away.
    waitFor(() -> PaySdk.INSTANCE.getPayStateFlow().getValue() != null);
    return main;
  }

  private static List<String> since(int index) {
    List<String> all = FakeBackend.requests();
    // With index 3 and six logged requests, this returns the last three in the order they were
    // sent.
    return all.subList(index, all.size());
  }

  private static void click(View root, String text) {
    View v = withText(root, text);
    // A missing view fails with the searched text as the message instead of a
    // NullPointerException.
    assertNotNull(text, v);
    v.performClick();
    Screens.settle();
  }

  private static View withText(View v, String text) {
    // The search is depth-first with children in index order, and the first exact match wins;
    // contentEquals compares characters only, so styled text still matches.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void waitFor(BooleanSupplier done) throws Exception {
    // Polls every 20 ms for at most 10 seconds, settling between checks, and does not fail on
    // timeout by itself.
    for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      Thread.sleep(20);
      Screens.settle();
    }
    // The final check fails with the whole request log, which shows what the app did ask for.
    assertTrue("timed out; requests " + FakeBackend.requests(), done.getAsBoolean());
  }
}
