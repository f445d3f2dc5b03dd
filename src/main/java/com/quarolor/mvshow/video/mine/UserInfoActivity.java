/*
 * Shows the current user's name. It observes UserManager's LiveData, tied to this activity's
 * lifecycle, so the label follows every change of user.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivityUserInfoBinding;
import com.quarolor.mvshow.video.pay.UserManager;
import com.quarolor.mvshow.video.pay.model.User;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserInfoBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Because the observer is bound to this activity, it gets the current value when started
        // and is removed when the activity is destroyed.
        UserManager.INSTANCE.getUserLiveData().observe(this, user -> showUserName(user));
    }

    private void showUserName(User user) {
        mBinding.name.setText(user.getName());
    }

    @Override
    public void onClick(View v) {
    }
}
