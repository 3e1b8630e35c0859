/*
 * Backs the background strip. readImages fills images with the resource ids of
 * R.array.backgrounds, onBindViewHolder shows one id per cell, and a click turns that id into a
 * uri for the listener. The constructor loads the list once; notifydata reloads it and makes the
 * RecyclerView rebind.
 */
package com.sollatro.photobgedit.Adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollatro.photobgedit.Interface.RPERPosterClickListener;
import com.sollatro.photobgedit.R;

import java.util.ArrayList;

/**
 * Shows the backgrounds that ship with the app (R.array.backgrounds) as thumbnails; a tap hands
 * the image's android.resource uri to onPosterClick.
 */
public class RPERBGImageSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final RPERPosterClickListener posterClickListener;
    /**
     * Resource ids in array order: cell n shows element n of R.array.backgrounds.
     */
    private final ArrayList<Integer> images = new ArrayList<>();

    public RPERBGImageSelectionAdapter(Context context, RPERPosterClickListener posterClickListener) {
        this.context = context;
        this.posterClickListener = posterClickListener;
        readImages();
    }

    /**
     * Reads the background list again and refreshes the row.
     */
    public void notifydata() {
        readImages();
        notifyDataSetChanged();
    }

    private void readImages() {
        // Cleared first so a reload replaces the list instead of appending a second copy; 4
        // entries stay 4.
        images.clear();
        TypedArray array = context.getResources().obtainTypedArray(R.array.backgrounds);
        for (int i = 0; i < array.length(); i++) {
            // An entry that is not a resource yields 0, which is added as is.
            images.add(array.getResourceId(i, 0));
        }
        // The ids are copied out before recycle, since the TypedArray must not be read afterwards.
        array.recycle();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured per bind so a recycled cell's new listener sends the id it shows now.
        final int image = images.get(position);
        ((ImageView) holder.itemView).setImageResource(image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posterClickListener.onPosterClick("android.resource://" + context.getPackageName() + "/" + image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
