// Stand-in for ProgressManager (me.jessyan.progressmanager): only what this app calls.
package me.jessyan.progressmanager.body;

/** One progress report of a download. */
public class ProgressInfo {

    private final long id;
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    void setCurrentbytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** Percent done, or -1 while the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return -1;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    /** Bytes per second since the previous report. */
    public long getSpeed() {
        if (intervalTime <= 0) {
            return 0;
        }
        return eachBytes * 1000 / intervalTime;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", contentLength=" + contentLength + ", currentBytes=" + currentBytes
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + "}";
    }
}
