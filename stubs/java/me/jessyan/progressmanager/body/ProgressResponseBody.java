// Stand-in for ProgressManager (me.jessyan.progressmanager): only what this app calls.
package me.jessyan.progressmanager.body;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** A response body that reports to its listeners, at most every 150 ms, how much has been read. */
public class ProgressResponseBody extends ResponseBody {

    private static final int REFRESH_TIME = 150;

    private final ResponseBody mDelegate;
    private final List<ProgressListener> mListeners;
    private final ProgressInfo mProgressInfo = new ProgressInfo(System.currentTimeMillis());
    private BufferedSource mBufferedSource;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners) {
        this.mDelegate = delegate;
        this.mListeners = listeners;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
                private long totalBytesRead;
                private long lastRefreshTime;
                private long tempSize;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead;
                    try {
                        bytesRead = super.read(sink, byteCount);
                    } catch (IOException e) {
                        // Called on the reading thread here; the library posts error calls to the
                        // main thread.
                        for (ProgressListener listener : mListeners) {
                            listener.onError(mProgressInfo.getId(), e);
                        }
                        throw e;
                    }
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                        tempSize += bytesRead;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastRefreshTime >= REFRESH_TIME || bytesRead == -1) {
                        mProgressInfo.setContentLength(contentLength());
                        mProgressInfo.setCurrentbytes(totalBytesRead);
                        mProgressInfo.setEachBytes(tempSize);
                        mProgressInfo.setIntervalTime(lastRefreshTime == 0 ? 0 : now - lastRefreshTime);
                        mProgressInfo.setFinish(bytesRead == -1);
                        // Listeners run on the thread that reads the body; the library posts these
                        // progress calls to the main thread through a Handler.
                        for (ProgressListener listener : mListeners) {
                            listener.onProgress(mProgressInfo);
                        }
                        lastRefreshTime = now;
                        tempSize = 0;
                    }
                    return bytesRead;
                }
            });
        }
        return mBufferedSource;
    }
}
