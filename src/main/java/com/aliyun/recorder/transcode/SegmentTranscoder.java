/*
 * Transcodes one time slice of the input to the output through NativeTranscode, with hardware AAC
 * audio. The caller is held on a one-shot latch that TranscodeCompletionCallback opens on error or
 * exit.
 */
package com.aliyun.recorder.transcode;

import com.media.codec.AudioEncoderType;
import com.media.codec.ConfigKey;
import com.aliyun.common.utils.FileUtils;
import com.duanqu.transcode.NativeTranscode;

import java.util.concurrent.CountDownLatch;

/**
 * 截取输入文件中的一段进行转码，阻塞直到转码结束。
 */
public class SegmentTranscoder {
    CountDownLatch doneLatch;
    private String tempDir;
    NativeTranscode transcoder = new NativeTranscode(0);

    public SegmentTranscoder() {
        this.tempDir = FileUtils.getTempDirectoryPath();
    }


    public boolean transcode(String input, String output, long beginTs, long intervalTs) {
        doneLatch = new CountDownLatch(1);
        transcoder.setExtraParam(ConfigKey.AudioCodecIdKey.getValue(), AudioEncoderType.HardwareAAC.getValue());
        // Begin and end are both multiplied by 1000 for the native call, so beginTs 2000 with
        // intervalTs 500 becomes 2000000 to 2500000.
        transcoder.setElementParam(input, beginTs * 1000, (beginTs + intervalTs) * 1000, 0, 0, 0, 0,0, 0);
        transcoder.init(0,1,0,0, output, tempDir, 0);
        transcoder.setCallback(new TranscodeCompletionCallback(this));
        if (transcoder.start() < 0) {
            return false;
        }
        try {
            // Returns true once the latch opens, whether onError or onExit opened it. An interrupt
            // is printed and also falls through to true.
            doneLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    public void release() {
        transcoder.dispose();
    }
}
