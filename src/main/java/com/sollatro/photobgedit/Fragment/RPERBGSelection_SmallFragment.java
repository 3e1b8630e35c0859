/*
 * Shows a horizontal strip of background images and forwards the chosen image's URI string to
 * whoever registered through setBgImageClickListener. onCreateView inflates the layout and calls
 * init, which builds the RPERBGImageSelectionAdapter and hands the fragment itself to it as the
 * click callback, so taps arrive in onPosterClick. notifydataset lets the host refresh the adapter
 * once the view exists.
 */
package com.sollatro.photobgedit.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollatro.photobgedit.Adapter.RPERBGImageSelectionAdapter;
import com.sollatro.photobgedit.Interface.RPERBGImageClickListener;
import com.sollatro.photobgedit.Interface.RPERPosterClickListener;
import com.sollatro.photobgedit.R;
import com.sollatro.photobgedit.UtilsClass.RPERUtils;

/**
 * Fragment to show bg images
 */
public class RPERBGSelection_SmallFragment extends Fragment implements RPERPosterClickListener, View.OnClickListener {

    private RecyclerView bgimagelist;
    private RPERBGImageClickListener bgImageClickListener;
    private RPERBGImageSelectionAdapter bgImageSelectionAdapter;
    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bgselection__small, container, false);
        // Captured before init because the adapter is built with this context.
        context = view.getContext();
        init(view);
        return view;
    }

    private void init(View view) {

        bgimagelist = view.findViewById(R.id.bgimagelist);
        bgImageSelectionAdapter = new RPERBGImageSelectionAdapter(context, this);
        // Horizontal, not reversed, so the first adapter item sits at the left edge.
        bgimagelist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bgimagelist.setAdapter(bgImageSelectionAdapter);


    }

    @Override
    public void onPosterClick(String uri) {
        // Taps before setBgImageClickListener has been called are dropped.
        if (bgImageClickListener != null) {
            bgImageClickListener.onBgClickListener(uri);
        }
    }

    @Override
    public void onMoreSelect(String uri) {
    }

    public void setBgImageClickListener(RPERBGImageClickListener bgImageClickListener) {
        this.bgImageClickListener = bgImageClickListener;
    }

    /**
     * Before onCreateView has run the adapter is still null, and this call does nothing.
     */
    public void notifydataset() {
        if (bgImageSelectionAdapter != null) {
            bgImageSelectionAdapter.notifydata();
            RPERUtils.log("", "inside RESULT_CANCEL");

        }
    }


    @Override
    public void onClick(View view) {
    }


}
