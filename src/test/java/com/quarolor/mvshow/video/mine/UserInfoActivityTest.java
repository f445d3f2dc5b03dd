/*
 * Checks that the account page shows the name of the user fetched from the fake backend. The user
 * query runs asynchronously, so the test waits for UserManager's live data to hold a value. Only
 * then does it open the page from the mine tab's avatar area, which is expected to show that same
 * user.
 */
package com.quarolor.mvshow.video.mine;

import static com.quarolor.mvshow.video.home.GravityListFragmentTest.waitFor;
import static com.quarolor.mvshow.video.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.MainActivity;
import com.quarolor.mvshow.video.Screens;
import com.quarolor.mvshow.video.pay.UserManager;
import com.quarolor.mvshow.video.server.FakeBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void backend() {
        FakeBackend.start();
    }

    /** Job 22: once the app user is known (queried after a purchase), the account page shows its name. */
    @Test
    public void accountPageShowsUserName() throws Exception {
        MainActivity main = openMine();
        // Without this call the live data may stay empty, and the wait below would time out.
        UserManager.INSTANCE.queryUser();
        waitFor(() -> UserManager.INSTANCE.getUserLiveData().getValue() != null);

        main.findViewById(R.id.avatar_area).performClick();
        Activity account = Screens.follow(main);
        assertEquals(UserInfoActivity.class, account.getClass());
        // This is the name the fake backend serves for user 10001.
        assertEquals("用户10001", ((TextView) account.findViewById(R.id.name)).getText().toString());
    }
}
