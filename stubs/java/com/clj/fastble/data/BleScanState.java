// Stand-in for FastBle (com.clj.fastble): only what this app calls.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
