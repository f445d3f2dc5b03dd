/*
 * Shows one permission row: a name label and an action button whose text and enabled state follow
 * whether the permission is granted. init inflates layout_permission_item into this view and
 * caches both text views, so every setter works right after any constructor.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hnzht.wallpaper.yy.R;

public class PermissionStateItemView extends ConstraintLayout {
    TextView permName;
    TextView permBtn;

    public PermissionStateItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PermissionStateItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PermissionStateItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout part of it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_permission_item, this, true);
        permName = findViewById(R.id.perm_name);
        permBtn = findViewById(R.id.perm_action);
    }

    public void setClickListener(View.OnClickListener listener) {
        permBtn.setOnClickListener(listener);
    }

    public void setPerm(String perm) {
        permName.setText(perm);
    }

    /**
     * A granted row disables the button, so the listener set by setClickListener stays attached
     * but gets no clicks until setPermGranted(false) re-enables it.
     */
    public void setPermGranted(boolean granted) {
        if (granted) {
            permBtn.setText(R.string.permission_grant_dialog_opened);
            permBtn.setEnabled(false);
        } else {
            permBtn.setEnabled(true);
            permBtn.setText(R.string.permission_grant_dialog_open);
        }
    }

}
