// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
// The scan frame drawn over the camera preview: it keeps its colours, sizes and notice text.
package me.devilsen.czxing.view;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * There is no onDraw here: the settings are stored and nothing is painted, while CZXing draws the
 * mask, corners, border and scan line from them.
 */
public class ScanBoxView extends View {

    private int maskColor;
    private int cornerColor;
    private int borderColor;
    private int borderWidth;
    private int borderHeight;
    private int boxTopOffset;
    private List<Integer> scanLineColors;
    private boolean flashLightIconVisible = true;
    private String scanNoticeText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /** A square frame. */
    public void setBorderSize(int borderSize) {
        setBorderSize(borderSize, borderSize);
    }

    public void setBorderSize(int borderWidth, int borderHeight) {
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
    }

    public void setBoxTopOffset(int boxTopOffset) {
        this.boxTopOffset = boxTopOffset;
    }

    public void setScanLineColor(List<Integer> scanLineColors) {
        this.scanLineColors = scanLineColors;
    }

    public void invisibleFlashLightIcon() {
        flashLightIconVisible = false;
    }

    public void setScanNoticeText(String scanNoticeText) {
        this.scanNoticeText = scanNoticeText;
    }
}
