/*
 * Opens VipActivity through its manifest action once the app's main screen is up, then checks the
 * SKU list, the two payment channels and the pay flow against the fake backend. open waits until
 * the SKU list has children, since the SKUs arrive through a request. since(before) slices
 * FakeBackend's request log, so each test sees only the requests made after it took its count.
 * Paying must be refused while the agreement box is unticked; once the box is ticked, an order is
 * created and the flow ends on the unpaid answer dialog.
 */
package com.quarolor.mvshow.video.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.home.AppFlow;
import com.quarolor.mvshow.video.server.FakeBackend;
import com.tools.pay.CancelSubscriptionDialog;
import com.tools.pay.PaySdk;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** No screen opens it: it is reached by its manifest action, once the app has started. */
    private static VipActivity open() throws Exception {
        FragmentActivity main = AppFlow.main();
        // setPackage limits resolution to this app, and the assert confirms that the action
        // resolves to VipActivity before the activity is built with the resolved class name.
        Intent intent = new Intent("com.hnzht.wallpaper.yy.action.VIP").setPackage(main.getPackageName());
        ResolveInfo ri = main.getPackageManager().resolveActivity(intent, 0);
        assertEquals(VipActivity.class.getName(), ri.activityInfo.name);
        intent.setClassName(main, ri.activityInfo.name);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        RecyclerView skus = vip.findViewById(R.id.recycler_view);
        // The SKUs load asynchronously; without this wait the list would be empty and the child
        // checks would fail.
        AppFlow.waitFor("skus", () -> skus.getChildCount() > 0);
        return vip;
    }

    private static List<String> since(int before) {
        List<String> all = FakeBackend.requests();
        // Returns the requests logged from index before on, that is, those made after the count
        // was taken.
        return all.subList(before, all.size());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsServerSkusInTrialStyle() throws Exception {
        int before = FakeBackend.requests().size();
        VipActivity vip = open();
        assertTrue(since(before).contains("GET /api/v1/sku/skuAll"));
        View root = vip.getWindow().getDecorView();
        // a trial SKU picks the trial style; both channels are offered and Alipay comes first
        assertTrue(vip.findViewById(R.id.alipay).isSelected());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.wechat).getVisibility());
        RecyclerView skus = vip.findViewById(R.id.recycler_view);
        // On the Alipay channel there are two SKUs, and the first one starts selected.
        assertEquals(2, skus.getChildCount());
        assertTrue(skus.getChildAt(0).isSelected());
        assertEquals("3天免费试用，到期自动续费", text(skus.getChildAt(0), R.id.name));
        assertEquals("一次购买，永久有效", text(skus.getChildAt(1), R.id.name));
        assertEquals("立即试用 ￥0", text(root, R.id.pay_btn));
        assertEquals(View.GONE, vip.findViewById(R.id.pay_btn_badge).getVisibility());

        // WeChat lists its own SKU
        vip.findViewById(R.id.wechat).performClick();
        // settle runs the posted work, so the list reflects the channel switch before its children
        // are counted.
        Screens.settle();
        assertTrue(vip.findViewById(R.id.wechat).isSelected());
        // Switching channel replaces the list contents: one SKU instead of two.
        assertEquals(1, skus.getChildCount());
        assertEquals("连续包年", text(skus.getChildAt(0), R.id.name));
        assertEquals("立即开通 ￥98", text(root, R.id.pay_btn));

        // back to Alipay, the one-off SKU
        vip.findViewById(R.id.alipay).performClick();
        Screens.settle();
        // The one-off SKU is the second child; clicking it moves both the selection and the price
        // shown on the button.
        skus.getChildAt(1).performClick();
        Screens.settle();
        assertTrue(skus.getChildAt(1).isSelected());
        assertEquals("立即开通 ￥198", text(root, R.id.pay_btn));
    }

    @Test
    public void paysOnlyWithAgreementAndEndsUnpaid() throws Exception {
        VipActivity vip = open();
        CheckBox box = vip.findViewById(R.id.checkbox);
        View row = vip.findViewById(R.id.agree_layer);
        // The agreement box starts ticked.
        assertTrue(box.isChecked());

        // untick: paying is refused and the agreement row shakes
        int before = FakeBackend.requests().size();
        // Clicking the row, not the box itself, toggles the box.
        row.performClick();
        assertFalse(box.isChecked());
        vip.findViewById(R.id.pay_btn).performClick();
        // Right after the refused click the row is shifted by -30; once one second of main-looper
        // time has passed it is back at 0.
        assertEquals(-30f, row.getTranslationX(), 0.01f);
        assertEquals(vip.getString(R.string.pay_sdk_please_agree_pay_user_agreement),
                text(ShadowToast.getLatestToast().getView(), R.id.toast_content));
        // idleFor advances the clock of the paused main looper, which lets the shake animation run
        // to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, row.getTranslationX(), 0.01f);
        // No order request has been made since the count, so paying is refused before any network
        // call.
        assertFalse(since(before).contains("POST /api/v1/sku/payment/order"));

        // ticked: an order is made and the payment ends unpaid (no Alipay app here)
        row.performClick();
        vip.findViewById(R.id.pay_btn).performClick();
        // The answer comes after network calls, so the test polls until a CancelSubscriptionDialog
        // is showing.
        AppFlow.waitFor("the pay answer", () -> ShadowDialog.getLatestDialog() instanceof CancelSubscriptionDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(AppFlow.withText(answer.getWindow().getDecorView(), "未安装支付宝，请安装后重试") != null);
        assertTrue(since(before).contains("POST /api/v1/sku/payment/order"));
        // After the unpaid answer the activity stays open, and the pay state does not report VIP,
        // whether that state is null or not.
        assertFalse(vip.isFinishing());
        assertFalse(PaySdk.INSTANCE.getPayStateFlow().getValue() != null
                && PaySdk.INSTANCE.getPayStateFlow().getValue().isVip());
    }
}
