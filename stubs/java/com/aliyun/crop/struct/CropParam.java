// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.crop.struct;

import android.graphics.Rect;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/** What to cut from a video: times in microseconds, sizes in pixels. */
public class CropParam {

    private String inputPath;
    private String outputPath;
    private long startTime;
    private long endTime;
    private int outputWidth;
    private int outputHeight;
    private VideoQuality quality;
    private VideoCodecs videoCodec;
    private Rect cropRect;

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }
}
