/*
 * Drives the debug activity: one button must start the system app-details screen for this package,
 * and four others must each start the gravity preview with a sample wallpaper. Robolectric's
 * shadow package manager is given a Settings activity that answers the app-details action. Each
 * click is then read back with getNextStartedActivity, which hands over started intents in the
 * order they were started.
 */
package com.quarolor.mvshow.video.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    /** Job 26: the debug screen (no entry in the UI) opens the permission settings and the sample previews. */
    @Test
    public void opensPermissionSettingsAndSampleGravityPreviews() throws Exception {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Intent appDetails = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", debug.getPackageName(), null));
        // Without an activity that answers this action with a "package" URI, the shadow package
        // manager resolves nothing for the intent.
        installSettingsApp(debug.getPackageManager());

        debug.findViewById(R.id.perm_setting).performClick();
        Intent settings = shadowOf(debug).getNextStartedActivity();
        // filterEquals compares action, data, type, component, package and categories but not
        // extras or flags, so the started intent may carry extras without failing this check.
        assertTrue(appDetails.filterEquals(settings));

        int[] buttons = {R.id.d3_page, R.id.d3_page1, R.id.d3_page2, R.id.d3_page3};
        // The expected sample ids match the buttons index for index, so the first button must
        // carry 520 and the second 541; every sample must also hold five images.
        int[] ids = {520, 541, 537, 545};
        for (int i = 0; i < buttons.length; i++) {
            debug.findViewById(buttons[i]).performClick();
            Intent preview = shadowOf(debug).getNextStartedActivity();
            assertEquals(GravityPreviewActivity.class.getName(), preview.getComponent().getClassName());
            // The sample travels as a Serializable extra under the key "extra", so
            // GravityWallpaper has to stay Serializable.
            GravityWallpaper sample = (GravityWallpaper) preview.getSerializableExtra("extra");
            assertEquals(ids[i], sample.id);
            assertEquals(5, sample.imageGroup.size());
        }
    }

    /** The system Settings app, which shows an app's details page. */
    private static void installSettingsApp(PackageManager pm) throws Exception {
        // Both steps are needed: addActivityIfNotPresent declares the activity, and the filter
        // with the DEFAULT category and the "package" scheme lets an implicit intent with a
        // package: URI resolve to it.
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(pm).addActivityIfNotPresent(details);
        shadowOf(pm).addIntentFilterForActivity(details, filter);
    }
}
