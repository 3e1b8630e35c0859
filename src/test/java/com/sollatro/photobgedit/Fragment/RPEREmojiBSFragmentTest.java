/*
 * Robolectric tests for the sticker and emoji sheet opened from the main screen. A tapped sticker
 * or emoji must appear in the activity, and both the close control and hiding the bottom sheet
 * must dismiss the sheet. The two tabs must switch list, marker and text colour, and the emoji
 * adapter must be kept once it is loaded.
 */
package com.sollatro.photobgedit.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.photobgedit.Activity.RPERMainActivity;
import com.sollatro.photobgedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RPEREmojiBSFragmentTest {

    private final RPERMainActivity activity = Robolectric.buildActivity(RPERMainActivity.class).setup().get();
    private Dialog sheet;

    @Before
    public void openSheet() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // LoadEmoji's background work runs at once
        activity.findViewById(R.id.stickerbutton).performClick();
        // show commits the fragment asynchronously, so without idling findFragmentByTag would
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("emoji")).getDialog();
    }

    private RecyclerView tap(int id) {
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the list of the tab just tapped: the emoji list for emojiclick, the sticker list
        // for any other id, cancle included.
        return sheet.findViewById(id == R.id.emojiclick ? R.id.rvEmoji : R.id.rvsticker);
    }

    @Test
    public void tappedStickerIsShown() {
        RecyclerView stickers = sheet.findViewById(R.id.rvsticker);
        // The sheet opens on the sticker tab, whose adapter must hold 20 stickers.
        assertEquals(20, stickers.getAdapter().getItemCount());
        stickers.getChildAt(3).performClick();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sticker)).getDrawable()).getBitmap();
        // The bitmap passed to onStickerClick must have been decoded from sticker_34, the drawable
        // of the fourth cell.
        assertEquals(R.drawable.sticker_34, shadowOf(shown).getCreatedFromResId());
    }

    @Test
    public void tappedEmojiIsShown() {
        // The emoji tab is opened first so its list is filled before the third cell is tapped.
        tap(R.id.emojiclick).getChildAt(2).performClick();
        String third = activity.getResources().getStringArray(R.array.photo_editor_emoji)[2];
        assertEquals(third, ((TextView) activity.findViewById(R.id.emoji)).getText().toString());
    }

    @Test
    public void closeControlAndHidingDismissTheSheet() {
        tap(R.id.cancle);
        assertFalse(sheet.isShowing());
        // Calling the @Before method again opens a fresh sheet and points sheet at its dialog.
        openSheet();
        // The sticker list's grandparent is taken as the bottom sheet view whose behaviour is set
        // to hidden.
        BottomSheetBehavior.from((android.view.View) sheet.findViewById(R.id.rvsticker).getParent().getParent()).setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    private void assertTab(int list, int marker, int text, boolean selected) {
        // A tab counts as selected when its list and marker are shown and its text has the accent
        // colour; unselected means all three are off.
        assertEquals(selected, sheet.findViewById(list).isShown());
        assertEquals(selected, sheet.findViewById(marker).isShown());
        int color = selected ? R.color.colorAccent : R.color.textstylecolor;
        assertEquals(activity.getResources().getColor(color), ((TextView) sheet.findViewById(text)).getCurrentTextColor());
    }

    private void assertStickerTab(boolean selected) {
        assertTab(R.id.rvsticker, R.id.stickerbottom, R.id.stickertext, selected);
        // The emoji tab is checked in the opposite state, so exactly one tab is selected.
        assertTab(R.id.rvEmoji, R.id.emojibottom, R.id.emojitext, !selected);
    }

    @Test
    public void tabsSwitchAndTheLoadedEmojiListIsReused() {
        assertStickerTab(true);
        RecyclerView emojis = tap(R.id.emojiclick);
        assertStickerTab(false);
        assertEquals(5, ((GridLayoutManager) emojis.getLayoutManager()).getSpanCount());
        RecyclerView.Adapter loaded = emojis.getAdapter();
        tap(R.id.stickerclick);
        assertStickerTab(true);
        tap(R.id.emojiclick);
        assertStickerTab(false);
        // assertSame shows that the emoji adapter built on the first visit is kept, not rebuilt,
        // when the tab is opened again.
        assertSame(loaded, emojis.getAdapter());
    }
}
