// Stand-in for ProgressManager (me.jessyan.progressmanager): only what this app calls.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Receives the progress of the downloads of one URL. */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
