/*
 * Presents a bottom sheet with two tabs, stickers and emojis, whose taps go to an EmojiListener.
 * setupDialog inflates the layout, wires the views and builds the sticker grid at once from the
 * drawables sticker_31 to sticker_50. The emoji grid is built lazily: the first tap on the emoji
 * tab runs LoadEmoji, which creates the adapter and then shows the tab. Switching tabs only flips
 * visibility and the highlight colour of the two lists and their underline views. Both adapters
 * take mEmojiListener when they are created, so setEmojiListener has to be called before the
 * dialog is set up.
 */
package com.sollatro.photobgedit.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollatro.photobgedit.Adapter.RPEREmojiAdapter;
import com.sollatro.photobgedit.Adapter.RPERStickerAdapter;
import com.sollatro.photobgedit.R;
import com.sollatro.photobgedit.UtilsClass.RPERUtils;

import java.util.ArrayList;

/**
 * Bottom Fragment for showing emoji
 */

public class RPEREmojiBSFragment extends BottomSheetDialogFragment {


    private EmojiListener mEmojiListener;
    private RecyclerView rvEmoji, rvsticker;
    private View emojibottom, stickerbottom;
    private LinearLayout emojiclick, stickerclick;
    private ArrayList<Integer> stickerarray = new ArrayList<>();
    private RPEREmojiAdapter emojiAdapter = null;
    private TextView emojitext, stickertext;
    private ImageView cancle;
    private Context context;
    private View contentView;
    private ProgressBar progress;

    /**
     * Runs the emoji tab's first load: the grid is set on the UI thread, the adapter is built on a
     * background thread, and it is attached and the tab shown back on the UI thread.
     */
    private class LoadEmoji extends AsyncTask<View, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Five emoji per row, against four stickers per row in the sticker grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
            rvEmoji.setLayoutManager(gridLayoutManager);
            RPERUtils.log("RPEREmojiBSFragment", "inside onPreExecute");
        }

        @Override
        protected Void doInBackground(View... arg0) {
            // The listener is read now, so emoji taps go to whichever listener is set at the
            // moment of the first emoji-tab tap.
            emojiAdapter = new RPEREmojiAdapter(context, mEmojiListener);
            RPERUtils.log("RPEREmojiBSFragment", "inside doInBackground");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            RPERUtils.log("RPEREmojiBSFragment", "inside onPostExecute");

            // The emoji tab is switched to only here, after the adapter exists, so the first tap
            // shows no empty grid.
            rvEmoji.setAdapter(emojiAdapter);
            stickerbottom.setVisibility(View.GONE);
            emojibottom.setVisibility(View.VISIBLE);
            stickertext.setTextColor(context.getResources().getColor(R.color.textstylecolor));
            emojitext.setTextColor(context.getResources().getColor(R.color.colorAccent));
            rvEmoji.setVisibility(View.VISIBLE);
            rvsticker.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the fragment once the sheet is swiped fully hidden, so no invisible dialog stays
     * open behind the screen.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        RPERUtils.log("RPEREmojiBSFragment", "inside setupDialog");

        contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        context = contentView.getContext();
        dialog.setContentView(contentView);
        // contentView has a parent only after setContentView; that parent is the bottom-sheet
        // container whose layout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Peek height is in pixels, not dp.
            bottomSheetBehavior.setPeekHeight(800);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        rvEmoji = contentView.findViewById(R.id.rvEmoji);
        rvsticker = contentView.findViewById(R.id.rvsticker);

        stickerclick = contentView.findViewById(R.id.stickerclick);
        emojiclick = contentView.findViewById(R.id.emojiclick);
        progress = contentView.findViewById(R.id.progress);
        emojitext = contentView.findViewById(R.id.emojitext);
        stickertext = contentView.findViewById(R.id.stickertext);
        emojibottom = contentView.findViewById(R.id.emojibottom);
        stickerbottom = contentView.findViewById(R.id.stickerbottom);
        cancle = contentView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reset on every dialog setup, so the emoji adapter is rebuilt on the first emoji-tab tap
        // of each new dialog.
        emojiAdapter = null;
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        rvsticker.setLayoutManager(gridLayoutManager1);
        // A fresh list keeps a repeated setup from appending a second set of sticker ids to the
        // old list.
        stickerarray = new ArrayList<>();
        makestickerarray(stickerarray);
        // Holds the listener value from this moment; a later setEmojiListener does not reach
        // sticker taps.
        RPERStickerAdapter adapter = new RPERStickerAdapter(getContext(), stickerarray, mEmojiListener);
        rvsticker.setAdapter(adapter);

        stickerclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RPERUtils.log("RPEREmojiBSFragment", "inside stickerclick");
                stickerbottom.setVisibility(View.VISIBLE);
                emojibottom.setVisibility(View.GONE);
                stickertext.setTextColor(context.getResources().getColor(R.color.colorAccent));
                emojitext.setTextColor(context.getResources().getColor(R.color.textstylecolor));
                rvEmoji.setVisibility(View.GONE);
                rvsticker.setVisibility(View.VISIBLE);
            }
        });

        emojiclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RPERUtils.log("RPEREmojiBSFragment", "inside emojiclick");
                // With no adapter yet, LoadEmoji both builds it and switches tabs in
                // onPostExecute; otherwise the switch happens at once.
                if (emojiAdapter == null) {
                    RPERUtils.log("RPEREmojiBSFragment", "inside call ");
                    new LoadEmoji().execute();
                } else {
                    RPERUtils.log("RPEREmojiBSFragment", "inside emojiclick");
                    stickerbottom.setVisibility(View.GONE);
                    emojibottom.setVisibility(View.VISIBLE);
                    stickertext.setTextColor(context.getResources().getColor(R.color.textstylecolor));
                    emojitext.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    rvEmoji.setVisibility(View.VISIBLE);
                    rvsticker.setVisibility(View.GONE);
                    RPERUtils.log("RPEREmojiBSFragment", "inside emojiclick");
                }
            }
        });


        RPERUtils.log("RPEREmojiBSFragment", "inside setupDialog");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RPERUtils.log("RPEREmojiBSFragment", "inside onCreateDialog");

        return super.onCreateDialog(savedInstanceState);
    }

    private void makestickerarray(ArrayList<Integer> arrayList) {
        // Inclusive bounds give 20 ids in order, so list position 0 is sticker_31 and position 19
        // is sticker_50.
        for (int j = 31; j <= 50; j++) {

            // Looks the drawable up by name in this app's package; a name with no matching
            // drawable yields 0.
            int resid = getResources().getIdentifier("sticker_" + j, "drawable", getContext().getPackageName());

            RPERUtils.log("TAG", "LiveCameraFilterActivityResource" + resid + "\n actuaresid:");

            arrayList.add(resid);
        }


    }

    public void setEmojiListener(EmojiListener emojiListener) {
        mEmojiListener = emojiListener;
    }

    /**
     * Emoji taps deliver a string and sticker taps deliver a Bitmap.
     */
    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);

        void onStickerClick(Bitmap bitmap);
    }

}
