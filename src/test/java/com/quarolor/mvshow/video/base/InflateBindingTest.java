/*
 * Checks that four binding factories, an activity and a fragment form in each of two packages,
 * each produce an instance of the binding class they are handed. A resumed DebugActivity and a
 * plain fragment attached to it give the factories their hosts, and each result of invoke is
 * tested only by its type.
 */
package com.quarolor.mvshow.video.base;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.quarolor.mvshow.video.databinding.ActivityDebugBinding;
import com.quarolor.mvshow.video.mine.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InflateBindingTest {

    /** Each binding factory, in both packages, inflates the binding class it is given. */
    @Test
    public void factoriesInflateTheGivenBinding() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // The fragment is added without a container, and commitNow attaches it before the next
        // line, so it already has a host when the fragment factories call invoke.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "binding").commitNow();
        assertTrue(new InflateActivityBinding(activity, ActivityDebugBinding.class).invoke() instanceof ActivityDebugBinding);
        assertTrue(new InflateFragmentBinding(fragment, ActivityDebugBinding.class).invoke() instanceof ActivityDebugBinding);
        assertTrue(new com.quarolor.mvshow.video.pay.InflateActivityBinding(activity, ActivityDebugBinding.class).invoke() instanceof ActivityDebugBinding);
        assertTrue(new com.quarolor.mvshow.video.pay.InflateFragmentBinding(fragment, ActivityDebugBinding.class).invoke() instanceof ActivityDebugBinding);
    }
}
