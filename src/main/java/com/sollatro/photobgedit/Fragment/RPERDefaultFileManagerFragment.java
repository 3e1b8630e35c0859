package com.sollatro.photobgedit.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollatro.photobgedit.Interface.RPERBGimage_Fragment_Listener;
import com.sollatro.photobgedit.R;
import com.sollatro.photobgedit.UtilsClass.RPERRealPathUtil;
import com.sollatro.photobgedit.UtilsClass.RPERUtils;

public class RPERDefaultFileManagerFragment extends Fragment {

    private static final int REQUEST_FROM_GALLERY = 10;
    private RPERBGimage_Fragment_Listener bgImageFragmentListener;
    private Context context;
    private CardView defaultclick;

    public RPERDefaultFileManagerFragment() {
        // Required empty public constructor
    }

    /**
     * Starts at 0, so the first tap passes the guard because elapsedRealtime counts from boot.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.defaultfilemanager_view, container, false);
        context = view.getContext();
        init(view);
        return view;
    }

    private void init(View view) {
        defaultclick = view.findViewById(R.id.defaultclick);

        defaultclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Only accepted taps move the window; ignored taps do not extend it.
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.setType("image/*");

                // Started from the fragment rather than the activity, so the result is delivered
                // to this fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_FROM_GALLERY);


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed picks fall through and nothing is reported.
        if (resultCode == Activity.RESULT_OK) {
            RPERUtils.log("Inside ActivityREsult", "inside result:");
            if (data.getData() != null) {
                String selectedPath;
                // Below API 11 one helper is used; every later level, KitKat and above included,
                // goes through the API 11 to 18 helper.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    selectedPath = RPERRealPathUtil.getRealPathFromURI_BelowAPI11(context, data.getData());
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    selectedPath = RPERRealPathUtil.getRealPathFromURI_API11to18(context, data.getData());
                } else {
                    RPERUtils.log("Selected", "Selected Path:" + data.getData());

                    selectedPath = RPERRealPathUtil.getRealPathFromURI_API11to18(context, data.getData());

                }
                // When no path can be resolved, or no listener is set, the selection is dropped
                // without notice.
                if (selectedPath != null) {

                    if (bgImageFragmentListener != null) {
                        bgImageFragmentListener.onImageSelect(selectedPath);

                    }

                }
            }
        }
    }


    public void setImageSelectListener(RPERBGimage_Fragment_Listener myListener) {
        this.bgImageFragmentListener = myListener;
    }


}
