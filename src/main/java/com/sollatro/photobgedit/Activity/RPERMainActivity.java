/*
 * Hosts the editing screen and puts what three fragments hand back into four views. onCreate
 * inflates the layout, finds the file manager and background fragments by tag and registers itself
 * as their listener, then wires the sticker button to open a fresh emoji sheet. Each callback
 * replaces the content of one view, so a later pick overwrites the earlier one.
 */
package com.sollatro.photobgedit.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.photobgedit.Fragment.RPERBGSelection_SmallFragment;
import com.sollatro.photobgedit.Fragment.RPERDefaultFileManagerFragment;
import com.sollatro.photobgedit.Fragment.RPEREmojiBSFragment;
import com.sollatro.photobgedit.Interface.RPERBGImageClickListener;
import com.sollatro.photobgedit.Interface.RPERBGimage_Fragment_Listener;
import com.sollatro.photobgedit.R;

/**
 * The start: the photo pick card, the background strip and the button that opens the sticker and
 * emoji sheet, with what each of them hands back shown below.
 */
public class RPERMainActivity extends AppCompatActivity implements RPERBGimage_Fragment_Listener,
        RPERBGImageClickListener, RPEREmojiBSFragment.EmojiListener {

    private ImageView background, photo, sticker;
    private TextView emoji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        background = findViewById(R.id.background);
        photo = findViewById(R.id.photo);
        sticker = findViewById(R.id.sticker);
        emoji = findViewById(R.id.emoji);

        // The fragments are found by the tags "filemanager" and "bgselection", so both must
        // already be attached once setContentView returns.
        FragmentManager manager = getSupportFragmentManager();
        ((RPERDefaultFileManagerFragment) manager.findFragmentByTag("filemanager")).setImageSelectListener(this);
        ((RPERBGSelection_SmallFragment) manager.findFragmentByTag("bgselection")).setBgImageClickListener(this);
        findViewById(R.id.stickerbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is built on every tap and gets this activity as its listener before
                // show, so its taps land in onStickerClick and onEmojiClick.
                RPEREmojiBSFragment emojiBSFragment = new RPEREmojiBSFragment();
                emojiBSFragment.setEmojiListener(RPERMainActivity.this);
                emojiBSFragment.show(getSupportFragmentManager(), "emoji");
            }
        });
    }

    @Override
    public void onImageSelect(String path) {
        // decodeFile returns null when the path can't be decoded, which leaves the photo view
        // empty.
        photo.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onBgClickListener(String uri) {
        // The string is an android.resource uri from the background adapter, so the drawable is
        // loaded by its resource id.
        background.setImageURI(Uri.parse(uri));
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        sticker.setImageBitmap(bitmap);
    }

    @Override
    public void onEmojiClick(String emojiUnicode) {
        emoji.setText(emojiUnicode);
    }
}
