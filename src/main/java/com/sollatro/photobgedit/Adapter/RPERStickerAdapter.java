/*
 * Backs the sticker grid. It keeps the list of drawable ids it is given, shows each as an
 * ImageView cell, and on a click decodes that drawable into a Bitmap for onStickerClick of the
 * EmojiListener. The list reference is stored as passed, so its contents set the count and order.
 */
package com.sollatro.photobgedit.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollatro.photobgedit.Fragment.RPEREmojiBSFragment;
import com.sollatro.photobgedit.R;

import java.util.ArrayList;

/**
 * Grid cells showing each sticker drawable; a tap hands that sticker's bitmap to onStickerClick.
 */
public class RPERStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<Integer> stickers;
    private final RPEREmojiBSFragment.EmojiListener emojiListener;

    public RPERStickerAdapter(Context context, ArrayList<Integer> stickers, RPEREmojiBSFragment.EmojiListener emojiListener) {
        this.context = context;
        this.stickers = stickers;
        this.emojiListener = emojiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured per bind so a click decodes the sticker a recycled cell shows now.
        final int sticker = stickers.get(position);
        ((ImageView) holder.itemView).setImageResource(sticker);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable is decoded again on each tap, so every click hands over a new
                // Bitmap.
                emojiListener.onStickerClick(BitmapFactory.decodeResource(context.getResources(), sticker));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
