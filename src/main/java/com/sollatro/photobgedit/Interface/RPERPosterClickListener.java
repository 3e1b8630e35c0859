package com.sollatro.photobgedit.Interface;

/**
 * Receives taps on the items of RPERBGImageSelectionAdapter, as the image's uri.
 */
public interface RPERPosterClickListener {
    void onPosterClick(String uri);

    void onMoreSelect(String uri);
}
