// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormats;

public interface ScanListener {

    void onScanSuccess(String result, BarcodeFormats format);

    void onOpenCameraError();
}
