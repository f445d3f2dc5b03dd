/*
 * Host activity that inflates activity_mine and places a MineFragment in its fragment_container.
 * It also has a private handler that opens DebugActivity.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;

public class MineActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, MineActivity.class);
        context.startActivity(starter);
    }

    private void openDebugPage(View view) {
        DebugActivity.start(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // After recreation, the fragment manager restores the fragment already added, so adding
        // only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, MineFragment.newInstance())
                    .commitNowAllowingStateLoss();
        }
    }
}
