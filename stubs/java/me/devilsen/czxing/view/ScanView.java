// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
// A scanner view: a frame layout holding the scan box. The camera preview is a device that does
// not exist here: when the phone has no camera, opening it reports the error to the listener,
// and no frame is ever decoded (pictures are read with BarcodeReader).
package me.devilsen.czxing.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.code.BarcodeFormats;

public class ScanView extends FrameLayout {

    private final ScanBoxView scanBox;
    private ScanListener scanListener;
    private int scanMode;
    private List<BarcodeFormats> barcodeFormats;
    private boolean cameraOpen;
    private boolean flashLightOn;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    /** The formats to look for; none means all. */
    public void setBarcodeFormat(BarcodeFormats... formats) {
        this.barcodeFormats = Arrays.asList(formats);
    }

    public void openCamera() {
        if (cameraOpen) {
            return;
        }
        // With a camera present this only marks it open; no preview starts, unlike CZXing.
        if (Camera.getNumberOfCameras() == 0) {
            if (scanListener != null) {
                scanListener.onOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void closeCamera() {
        stopScan();
        closeFlashlight();
        cameraOpen = false;
    }

    /** Looks for codes in the camera frames (there are none here). */
    public void startScan() {
    }

    public void stopScan() {
    }

    /** Lets the scan box's flash icon switch the flash. */
    public void onFlashLightClick() {
    }

    /**
     * Only records the flag, true just when the camera was opened; CZXing turns on the camera
     * torch.
     */
    public void openFlashlight() {
        flashLightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashLightOn = false;
    }

    public void onDestroy() {
        closeCamera();
        scanListener = null;
    }
}
