/*
 * H.264 encoder backends, each mapped to an integer code from 0 to 2 through getValue.
 */
package com.media.codec;

public enum H264CodecType {
    ALIVC_CODEC_H264_HARDWARE(0),
    ALIVC_CODEC_H264_OPENH264(1),
    ALIVC_CODEC_H264_FFMPEG(2),
    ;
    int value;
    H264CodecType(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
