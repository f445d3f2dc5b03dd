/*
 * Exercises the in-app pay page against the fake backend: the item list and the server user,
 * paying until the unpaid failure dialog, the WeChat paths through PayHelper and
 * WXPayEntryActivity, and the find-account dialog. open starts PayActivity from the main screen
 * through its Launcher, follows it, and waits for three items and the served user name, so every
 * test begins from a loaded page. since slices FakeBackend's request log from a count taken before
 * the action, and toast reads the text of the app's custom toast layout.
 */
package com.quarolor.mvshow.video.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.home.AppFlow;
import com.quarolor.mvshow.video.pay.model.WxPayInfo;
import com.quarolor.mvshow.video.server.FakeBackend;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** From the main screen as its callers open it (the Mine VIP card is hidden while banner ads are off). */
    private static PayActivity open() throws Exception {
        FragmentActivity main = AppFlow.main();
        PayActivity.Launcher.start(main);
        PayActivity pay = (PayActivity) Screens.follow(main);
        RecyclerView items = pay.findViewById(R.id.pay_recycler_view);
        // The wait covers both the adapter count and the laid-out children, because the tests
        // click children directly.
        AppFlow.waitFor("pay items", () -> items.getAdapter().getItemCount() == 3 && items.getChildCount() == 3);
        // contentEquals compares character content, so the check works whether the label holds a
        // String or a Spanned.
        AppFlow.waitFor("user", () -> "用户10001".contentEquals(text(pay, R.id.name)));
        return pay;
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    private static CharSequence text(FragmentActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static List<String> since(int before) {
        List<String> all = FakeBackend.requests();
        return all.subList(before, all.size());
    }

    private static String toast() {
        // Returns null when no toast has been shown, so assertions can compare against a missing
        // toast without a NullPointerException.
        return ShadowToast.getLatestToast() == null ? null
                : text(ShadowToast.getLatestToast().getView(), R.id.toast_content).toString();
    }

    @Test
    public void listsServerItemsFirstSelectedAndServerUser() throws Exception {
        int before = FakeBackend.requests().size();
        PayActivity pay = open();
        RecyclerView items = pay.findViewById(R.id.pay_recycler_view);
        assertTrue(items.getChildAt(0).isSelected());
        assertFalse(items.getChildAt(1).isSelected());
        assertEquals("月卡", text(items.getChildAt(0), R.id.name).toString());
        assertEquals("季卡", text(items.getChildAt(1), R.id.name).toString());
        // The price on the button follows the selected first item.
        assertEquals("立即开通 ￥18", text(pay, R.id.pay).toString());

        // the user card: the server's user, not VIP, so "find account" is offered
        assertEquals("10001", text(pay, R.id.user_id).toString());
        assertEquals(pay.getString(R.string.no_vip), text(pay, R.id.exp_tip).toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.find_account).getVisibility());
        assertTrue(since(before).contains("GET /api/v1/app/payItems"));
        assertTrue(since(before).contains("GET /api/v1/app/user"));

        // picking another package moves the selection and the price
        items.getChildAt(2).performClick();
        Screens.settle();
        assertTrue(items.getChildAt(2).isSelected());
        assertFalse(items.getChildAt(0).isSelected());
        // The third item's price replaces the first item's price on the button.
        assertEquals("立即开通 ￥128", text(pay, R.id.pay).toString());
    }

    @Test
    public void payingCreatesOrderFetchesParamsAndEndsUnpaid() throws Exception {
        PayActivity pay = open();
        RecyclerView items = pay.findViewById(R.id.pay_recycler_view);
        items.getChildAt(1).performClick();
        // The count is taken after the second item is selected, so only the requests caused by the
        // pay click are inspected.
        int before = FakeBackend.requests().size();
        pay.findViewById(R.id.pay).performClick();

        // Polls until a showing dialog has a tv_content view, which passes over any other dialog
        // that might appear first.
        AppFlow.waitFor("the failure dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        String message = text(tip.getWindow().getDecorView(), R.id.tv_content).toString();
        // Either failure text is accepted; the message is passed as the assertion text, so a
        // mismatch reports what was actually shown.
        assertTrue(message, message.equals(pay.getString(R.string.failed_to_pay))
                || message.equals(pay.getString(R.string.failed_to_pay_user_cancel)));

        // an order on the server, then its Alipay parameters (PayHelper picks channel 1)
        List<String> req = since(before);
        assertTrue(req.toString(), req.contains("POST /api/v1/app/order"));
        // The payReq query must carry an order id made of PO followed by digits, channel 1 and
        // type 1.
        assertTrue(req.toString(), req.stream().anyMatch(r -> r.matches("GET /api/v1/app/payReq\\?orderId=PO\\d+&payChannel=1&payType=1")));

        // never VIP: the page stays, the main screen is not started again, the card still says "not VIP"
        assertFalse(pay.isFinishing());
        // Drains every started intent: none may target a class whose name ends in MainActivity,
        // and intents without a component pass.
        for (Intent next; (next = shadowOf(pay).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("MainActivity"));
        }
        assertEquals(pay.getString(R.string.no_vip), text(pay, R.id.exp_tip).toString());
    }

    @Test
    public void weChatWithoutTheAppEndsFailedAtOnce() throws Exception {
        PayActivity pay = open();
        // WeChat isn't installed, so sendReq is refused and no result would ever come back
        Object code = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> PayHelper.INSTANCE.startPay(pay, new WxPayInfo(), 0, 0, cont));
        // Code 202 comes back directly, and no result live data is left set, so nothing waits for
        // an answer.
        assertEquals(202, code);
        assertNull(PayHelper.INSTANCE.getPayResultLiveData());
    }

    @Test
    public void weChatsAnswerReachesTheWaitingPaymentAndTheEntryCloses() {
        androidx.lifecycle.MutableLiveData<Integer> waiting = new androidx.lifecycle.MutableLiveData<>();
        // Set by hand as the payment in progress, and cleared at the end so that later tests start
        // with none.
        PayHelper.INSTANCE.setPayResultLiveData(waiting);
        com.hnzht.wallpaper.yy.wxapi.WXPayEntryActivity entry =
                org.robolectric.Robolectric.buildActivity(com.hnzht.wallpaper.yy.wxapi.WXPayEntryActivity.class).setup().get();
        // an intent that is not from WeChat carries no answer
        assertTrue(entry.isFinishing());
        assertNull(waiting.getValue());
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = -2;
        // onResp passes the response's errCode unchanged to the waiting live data.
        entry.onResp(resp);
        assertEquals(Integer.valueOf(-2), waiting.getValue());
        PayHelper.INSTANCE.setPayResultLiveData(null);
    }

    @Test
    public void findAccountChecksInputThenFails() throws Exception {
        PayActivity pay = open();
        pay.findViewById(R.id.find_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int before = FakeBackend.requests().size();
        EditText account = dialog.findViewById(R.id.account);
        EditText password = dialog.findViewById(R.id.password);
        View ok = dialog.findViewById(R.id.ok);

        // the dialog's own checks, in order: agreement box, account, password
        ok.performClick();
        assertEquals(pay.getString(R.string.please_agree_privacy), toast());
        dialog.findViewById(R.id.checkbox).performClick();
        ok.performClick();
        // The toast for a missing account is the account field's hint; input of only spaces is
        // refused the same way, so blank input counts as empty.
        assertEquals(account.getHint().toString(), toast());
        account.setText("  ");
        ok.performClick();
        assertEquals(account.getHint().toString(), toast());
        account.setText("vip@example.com");
        ok.performClick();
        assertEquals(password.getHint().toString(), toast());
        // None of the refused clicks reached the server.
        assertFalse(since(before).contains("POST /api/v1/app/findVip"));

        // any account: the server finds none
        password.setText("secret");
        ok.performClick();
        // The failure toast appears only after the server's answer, so the test waits for it.
        AppFlow.waitFor("the answer", () -> pay.getString(R.string.failed_to_find_account).equals(toast()));
        assertTrue(since(before).contains("POST /api/v1/app/findVip"));
        // After the failure, both the dialog and the page stay open.
        assertTrue(dialog.isShowing());
        assertFalse(pay.isFinishing());
    }
}
