/*
 * Receives the shutter event and the captured picture bytes of one photo.
 */
package com.aliyun.preview;

public interface PhotoCallback {
    void onShutter();

    void onPictureTaken(byte[] pictureData);
}
