/*
 * Robolectric smoke test that the main screen, once created, shows the photo pick card, the
 * background strip and a button labelled Stickers.
 */
package com.sollatro.photobgedit;

import static org.junit.Assert.*;

import android.widget.Button;

import com.sollatro.photobgedit.Activity.RPERMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RPERMainActivityTest {

    @Test
    public void startShowsTheCardTheBackgroundStripAndTheButton() {
        // setup drives the activity through create, start and resume, so isShown reflects a
        // visible window.
        RPERMainActivity activity = Robolectric.buildActivity(RPERMainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.defaultclick).isShown());
        assertTrue(activity.findViewById(R.id.bgimagelist).isShown());
        Button button = activity.findViewById(R.id.stickerbutton);
        assertTrue(button.isShown());
        assertEquals("Stickers", button.getText().toString());
    }
}
