/*
 * Tests that RippleButton's ripple colour depends on ad_is_white_background. It lays out a 240 by
 * 80 black button with red text, draws it to a bitmap and reads the centre pixel. Native graphics
 * mode makes the draws produce real pixels.
 */
package com.milavia.app.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.milavia.app.ad.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The ripple drawn over a black button: tinted by the text colour by default, white when ad_is_white_background is false. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RippleButtonTest {
  @Test public void rippleTakesTextColourByDefault() {
    int c = centreAfterRipple(null);
    // Red with no green shows the ripple took the red text colour.
    assertTrue(Color.red(c) > 40);
    assertEquals(0, Color.green(c));
  }

  @Test public void rippleStaysWhiteWhenBackgroundNotWhite() {
    AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ad_is_white_background, "false").build();
    int c = centreAfterRipple(attrs);
    assertTrue(Color.red(c) > 40);
    // Equal channels mean a grey or white ripple, not a red one.
    assertEquals(Color.red(c), Color.green(c));
    assertEquals(Color.red(c), Color.blue(c));
  }

  private static int centreAfterRipple(AttributeSet attrs) {
    RippleButton button = new RippleButton(ApplicationProvider.getApplicationContext(), attrs);
    button.setBackgroundColor(Color.BLACK);
    button.setTextColor(Color.RED);
    button.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
    button.layout(0, 0, 240, 80);
    Bitmap bmp = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
    // Twenty draws move the ripple forward before the frame that is measured.
    for (int i = 0; i < 20; i++) button.draw(new Canvas(bmp));  // the ripple grows a little each frame
    // Clearing to transparent first leaves only the last frame's pixels in the bitmap.
    bmp.eraseColor(0);
    button.draw(new Canvas(bmp));
    // (120, 40) is the button's centre.
    return bmp.getPixel(120, 40);
  }
}
