/*
 * Audio encoder choices, each carrying an integer code (0–2) returned by getValue.
 */
package com.media.codec;

/**
 * 音频编码器类型
 */
public enum AudioEncoderType {
    /**
     * 软编
     */
    SoftAAC(0),

    /**
     * 硬编
     */
    HardwareAAC(1),

    PCM(2);

    int value;

    AudioEncoderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
