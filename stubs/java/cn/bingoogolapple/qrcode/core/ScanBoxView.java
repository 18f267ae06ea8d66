// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): only what this app calls.
// The scan frame drawn over the camera preview: it keeps its colours, sizes and tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * Setters only store their values and no onDraw draws anything, unlike the library's view, which
 * paints this frame.
 */
public class ScanBoxView extends View {

    private int borderColor;
    private int cornerColor;
    private int cornerLength;
    private int scanLineColor;
    private boolean scanLineReverse;
    private String tipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
    }

    public void setCornerLength(int cornerLength) {
        this.cornerLength = cornerLength;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setScanLineReverse(boolean scanLineReverse) {
        this.scanLineReverse = scanLineReverse;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
