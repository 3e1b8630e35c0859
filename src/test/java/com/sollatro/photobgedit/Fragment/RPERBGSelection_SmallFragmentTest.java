/*
 * Robolectric tests for the background strip on the main screen. A tapped cell must show its
 * background in the activity, and a later tap must replace it. notifydataset must refresh the
 * adapter and must not fail on a fragment that has no view and no listener.
 */
package com.sollatro.photobgedit.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sollatro.photobgedit.Activity.RPERMainActivity;
import com.sollatro.photobgedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RPERBGSelection_SmallFragmentTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and
     * strip.
     */
    private final RPERMainActivity activity = Robolectric.buildActivity(RPERMainActivity.class).setup().get();
    private final RecyclerView strip = activity.findViewById(R.id.bgimagelist);

    @Test
    public void tappedBackgroundIsShownAndTheNextReplacesIt() {
        assertEquals(4, strip.getChildCount());
        ImageView background = activity.findViewById(R.id.background);
        strip.getChildAt(1).performClick();
        // getCreatedFromResId checks that the shown drawable was made from bg_2, the resource the
        // tapped cell's uri points at.
        assertEquals(R.drawable.bg_2, shadowOf(background.getDrawable()).getCreatedFromResId());
        strip.getChildAt(3).performClick();
        assertEquals(R.drawable.bg_4, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notifydatasetReloadsTheRowOnceTheViewExists() {
        RPERBGSelection_SmallFragment unshown = new RPERBGSelection_SmallFragment();
        unshown.notifydataset();
        unshown.onPosterClick("android.resource://com.sollatro.photobgedit/1"); // no listener: dropped

        final boolean[] changed = {false};
        strip.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        ((RPERBGSelection_SmallFragment) activity.getSupportFragmentManager().findFragmentByTag("bgselection")).notifydataset();
        assertTrue(changed[0]);
        assertEquals(4, strip.getAdapter().getItemCount());
    }
}
