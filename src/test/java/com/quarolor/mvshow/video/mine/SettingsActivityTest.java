/*
 * Reaches Settings and About from the mine tab and checks what their rows do. Screens.follow picks
 * up the activity that the main screen started, so each test gets a live Settings or About
 * instance to click in. Intents started from those screens are then read from the shadow with
 * getNextStartedActivity. Stored flags are compared against their value before the click, since
 * AppConfig state can remain from earlier tests.
 */
package com.quarolor.mvshow.video.mine;

import static com.quarolor.mvshow.video.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.server.FakeBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** Job 25: Settings stores the recommendation switch and opens the account page. */
    @Test
    public void settingsStoresRecommendationAndOpensAccount() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.setting).performClick();
        Activity settings = Screens.follow(main);
        // The class is compared exactly, so a subclass of SettingsActivity would fail this check.
        assertEquals(SettingsActivity.class, settings.getClass());

        boolean before = AppConfig.isPersonalizedRecommendEnabled();
        settings.findViewById(R.id.recomend_switch).performClick();
        // One click must flip the stored flag, whichever way it started.
        assertEquals(!before, AppConfig.isPersonalizedRecommendEnabled());

        settings.findViewById(R.id.account_manager).performClick();
        // Only the target class is checked here, not any extras.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 25: About opens the privacy and terms pages at their URLs and copies the email. */
    @Test
    public void aboutOpensPoliciesAndCopiesEmail() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.about).performClick();
        Activity about = Screens.follow(main);

        about.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // Both policy rows open the same web activity; the URL and the title travel in the "k_url"
        // and "k_title" extras.
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://api-host.example/privacy.html", privacy.getStringExtra("k_url"));
        assertEquals("隐私政策", privacy.getStringExtra("k_title"));

        about.findViewById(R.id.user_agreement).performClick();
        Intent terms = shadowOf(about).getNextStartedActivity();
        // The terms intent's target class is not checked again, only its extras.
        assertEquals("https://api-host.example/agreement.html", terms.getStringExtra("k_url"));
        assertEquals("用户协议", terms.getStringExtra("k_title"));

        about.findViewById(R.id.emailTip).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The email row puts the address in the first item of the primary clip and reports the
        // copy with a toast of exactly the text given below.
        assertEquals("service@api-host.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("已复制到剪贴板"));
    }
}
