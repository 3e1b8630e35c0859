/*
 * Callback that receives the uri of a chosen background image.
 */
package com.sollatro.photobgedit.Interface;

public interface RPERBGImageClickListener {
    void onBgClickListener(String uri);
}
