package com.quarolor.mvshow.video.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's own dialogs that bring their own layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
