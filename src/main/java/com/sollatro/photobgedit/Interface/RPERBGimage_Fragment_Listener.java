/*
 * Callback that receives the file path of a picked photo.
 */
package com.sollatro.photobgedit.Interface;

public interface RPERBGimage_Fragment_Listener {
    void onImageSelect(String path);
}
