// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): only what this app calls.
// A scanner view: a frame layout holding the scan box. The camera preview is a device that does
// not exist here: when the phone has no camera, starting it reports the open error to the
// delegate, and no frame is ever decoded.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView scanBoxView;
    protected Delegate delegate;
    protected BarcodeType barcodeType = BarcodeType.TWO_DIMENSION;
    protected Map<DecodeHintType, Object> hintMap;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Which codes to look for; hintMap may be null. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        this.barcodeType = barcodeType;
        this.hintMap = hintMap;
    }

    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        // Only marks the camera open here; the library's startCamera opens a Camera and starts its
        // preview.
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        scanBoxView.setVisibility(View.GONE);
        cameraOpen = false;
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /** Starts the camera and looks for codes in its frames (there are none here). */
    public void startSpot() {
        startCamera();
    }

    /**
     * Empty in this stub; the library's stopSpot stops decoding preview frames.
     */
    public void stopSpot() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
