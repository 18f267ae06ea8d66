/*
 * Encoder parameter keys, each paired with a fixed integer id exposed by getValue; ids 0–11 are
 * video parameters and 12–16 are audio parameters.
 */
package com.media.codec;

/**
 * 编码器参数
 */
public enum ConfigKey {
    /**
     * 视频编码编号
     */
    VideoCodecIdKey(0),

    /**
     * 图片宽度
     */
    VideoWidthKey(1),

    /**
     * 图片高度
     */
    VideoHeightKey(2),

    /**
     * 图片格式
     */
    VideoFormatKey(3),

    /**
     * 过渡策略
     */
    VideoStrategyKey(4),

    /**
     * 视频质量
     */
    VideoQualityKey(5),

    /**
     * 视频关键帧间隔
     */
    VideoGopSizeKey(6),

    /**
     * 视频码率
     */
    VideoBpsKey(7),

    /**
     * 视频帧率
     */
    VideoFpsKey(8),

    /**
     * 编码Size对齐大小
     */
    VideoAlignKey(9),

    /**
     * 视频旋转
     */
    VideoRotateKey(10),

    /**
     * crf值
     */
    VideoCrfKey(11),

    //以下为音频参数
    /**
     * 音频编码编号
     */
    AudioCodecIdKey(12),

    /**
     * 采样率
     */
    AudioSampleRateKey(13),

    /**
     * 声道数
     */
    AudioChannelsKey(14),

    /**
     * 采样格式
     */
    AudioFormatKey(15),

    /**
     * 码率
     */
    AudioBitRateKey(16);

    /**
     * Ids match declaration order, 0 through 16, so ordinal() and value agree; a constant inserted
     * mid-list must keep its own explicit id for getValue to stay stable.
     */
    int value;

    ConfigKey(int value) {
        this.value = value;
    }

    /**
     * Returns the explicit id, not the ordinal.
     */
    public int getValue(){
        return  value;
    }
}
