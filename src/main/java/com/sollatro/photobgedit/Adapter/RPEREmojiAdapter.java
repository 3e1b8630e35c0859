/*
 * Backs the emoji grid. The constructor reads the emoji strings once into emojis, each bound cell
 * is a TextView showing one string, and its click listener passes that same string to the
 * EmojiListener. The array never changes after construction, so neither does the count.
 */
package com.sollatro.photobgedit.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollatro.photobgedit.Fragment.RPEREmojiBSFragment;
import com.sollatro.photobgedit.R;

/**
 * Grid cells showing each emoji of R.array.photo_editor_emoji; a tap hands that emoji to
 * onEmojiClick. The list is read in the constructor, which may run off the main thread.
 */
public class RPEREmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String[] emojis;
    private final RPEREmojiBSFragment.EmojiListener emojiListener;

    public RPEREmojiAdapter(Context context, RPEREmojiBSFragment.EmojiListener emojiListener) {
        this.context = context;
        this.emojiListener = emojiListener;
        emojis = context.getResources().getStringArray(R.array.photo_editor_emoji);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured per bind so a recycled cell reports the emoji it shows now, not the one it held
        // before.
        final String emoji = emojis[position];
        ((TextView) holder.itemView).setText(emoji);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiListener.onEmojiClick(emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojis.length;
    }
}
