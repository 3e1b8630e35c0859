package com.sollatro.photobgedit.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.sollatro.photobgedit.Activity.RPERMainActivity;
import com.sollatro.photobgedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RPERDefaultFileManagerFragmentTest {

    /**
     * The path returned for image 1, and the source the shown bitmap must record.
     */
    private static final String PATH = "/storage/emulated/0/DCIM/photo.jpg";
    private RPERMainActivity activity;
    private ImageView photo;

    /** Stands in for the device's media store: image 1 is the file at PATH, others have no row. */
    public static class MediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns, so a query for the data column finds
            // it; for any id but 1 the cursor stays empty.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("1")) cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        // The rest of the provider is not used.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStore.class, "media");
        activity = Robolectric.buildActivity(RPERMainActivity.class).setup().get();
        photo = activity.findViewById(R.id.photo);
        // A device has been up for longer than the 1000 ms guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** Taps the card and, if the gallery opens, answers the pick; true if it opened. */
    private boolean pick(int resultCode, Intent result) {
        activity.findViewById(R.id.defaultclick).performClick();
        // Null here means the tap started no activity, which is how a blocked tap is detected.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        if (gallery == null) {
            return false;
        }
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        // Delivers the result as the gallery's answer to that same intent.
        shadowOf(activity).receiveResult(gallery.intent, resultCode, result);
        return true;
    }

    private static Intent image(String id) {
        // The id becomes the uri's last segment, which the fake provider checks.
        return new Intent().setData(Uri.parse("content://media/external/images/media/" + id));
    }

    @Test
    public void pickedPhotoIsShown() {
        assertTrue(pick(Activity.RESULT_OK, image("1")));
        assertEquals(PATH, shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getCreatedFromPath());
    }

    @Test
    public void secondTapWithin1000msOpensNothing() {
        assertTrue(pick(Activity.RESULT_CANCELED, null));
        // 999 ms after the first tap is still inside the guard; one more millisecond, 1000 in all,
        // lets the third tap open the gallery.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(pick(Activity.RESULT_CANCELED, null));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(pick(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void cancelledPickResultWithoutUriAndUriWithoutPathReportNothing() {
        assertTrue(pick(Activity.RESULT_CANCELED, image("1")));
        // Picks are spaced 1 s apart so the guard lets each one through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(pick(Activity.RESULT_OK, new Intent()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(pick(Activity.RESULT_OK, image("2")));
        // None of the three results may set a photo, so the view still has no drawable.
        assertNull(photo.getDrawable());
    }
}
