package com.sollatro.photobgedit.Interface;

/**
 * Receives the uri of the background chosen in RPERBGSelection_SmallFragment.
 */
public interface RPERBGImageClickListener {
    void onBgClickListener(String uri);
}
