/*
 * Video quality levels from best (Super, 0) to worst (ExtraPoor, 5); getLevel returns that number,
 * so a lower level means higher quality.
 */
package com.media.codec;

/**
 * 视频编码器质量级别
 */
public enum QualityLevel {
    /**
     * 超清
     */
    Super(0),

    /**
     * 高清
     */
    High(1),

    /**
     * 普通
     */
    Meidan(2),

    /**
     * 低质量
     */
    Low(3),

    /**
     * 差
     */
    Poor(4),

    /**
     * 极差
     */
    ExtraPoor(5);

    int level;

    QualityLevel(int level){
        this.level = level;
    }

    public int getLevel(){
        return  level;
    }
}
