/*
 * Callbacks from the background list, each carrying an image uri.
 */
package com.sollatro.photobgedit.Interface;

public interface RPERPosterClickListener {
    void onPosterClick(String uri);

    void onMoreSelect(String uri);
}
