// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.model;

/** Transfer state of an upload or download, in bytes (totalSize is -1 when unknown). */
public class Progress {

    public long totalSize = -1;
    public long currentSize;
}
