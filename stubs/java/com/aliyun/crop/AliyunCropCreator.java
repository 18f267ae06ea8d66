// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// There is no video encoder here: the video's length is read through Android's
// MediaMetadataRetriever, and every crop ends in onError.
package com.aliyun.crop;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.IOException;

public class AliyunCropCreator {

    /** Error code reported for any crop: no encoder. */
    public static final int ERROR_NO_ENCODER = -1;

    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropCallback callback;

            @Override
            public void setCropParam(CropParam param) {
            }

            @Override
            public void setCropCallback(CropCallback callback) {
                this.callback = callback;
            }

            @Override
            public int startCrop() {
                if (callback != null) {
                    callback.onError(ERROR_NO_ENCODER);
                }
                return ERROR_NO_ENCODER;
            }

            @Override
            public long getVideoDuration(String path) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    return Long.parseLong(millis) * 1000L;
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
