package com.sollatro.photobgedit.Interface;

/**
 * Receives the file path of the image picked in RPERDefaultFileManagerFragment.
 */
public interface RPERBGimage_Fragment_Listener {
    void onImageSelect(String path);
}
