/*
 * A tab label inflated from a layout, whose text can be set and whose selected state shows only as
 * bold text. All three constructors inflate the same layout and attach it to this view.
 */
package com.quarolor.mvshow.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hnzht.wallpaper.yy.R;

public class TopTabView extends ConstraintLayout {
    TextView tv;

    public TopTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TopTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, this, true);
        tv = findViewById(R.id.tab_name);
    }

    public void setText(String txt) {
        tv.setText(txt);
    }

    /**
     * Fake bold thickens the strokes of the current font through the text paint instead of
     * switching to a bold typeface. unSelect turns it off again.
     */
    public void select() {
        tv.getPaint().setFakeBoldText(true);
    }

    public void unSelect() {
        tv.getPaint().setFakeBoldText(false);
    }
}
