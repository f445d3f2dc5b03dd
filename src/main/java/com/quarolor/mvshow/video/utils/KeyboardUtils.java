/*
 * Hides or shows the soft keyboard through InputMethodManager, either for an activity's window or
 * for a single view, and does nothing when the service is unavailable.
 */
package com.quarolor.mvshow.video.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    
    public static void hideKeyboardForActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Using the decor view's token hides the keyboard whichever view in the window holds
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), 0);
        }
    }

    /**
     * Uses the view's own window token, so the view must belong to the window whose keyboard is
     * showing.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 make this an explicit show request.
            imm.showSoftInput(view, 0);
        }
    }
}
