// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.recorder.supply;

/** The clips (parts) of a recording, in milliseconds. */
public interface AliyunIClipManager {

    void setMinDuration(int minDuration);

    void setMaxDuration(int maxDuration);

    int getMinDuration();

    /** Total length of the recorded parts. */
    int getDuration();

    int getPartCount();

    /** Deletes the last part. */
    void deletePart();

    void deleteAllPart();
}
