/*
 * Listener for the A4 print settings popup. The zoom-change and cancel callbacks are required,
 * while both confirm forms default to no-ops, so a listener overrides the confirm variant its
 * popup calls. rangeStart and rangeEnd bound the printed pages.
 */
package callback;

/**
 * Result of the A4 print settings popup. onConfirm carries paper type, print mode, density,
 * copies, first and last page and the text/picture flag; onConfirmWithZoom adds whether the font
 * zoom changed. onFontZoomChanged reports the zoom percent as it is picked.
 */
public interface PrintSettingListener {

    void onFontZoomChanged(int fontZoom);

    default void onConfirm(int paperType, int printMode, int density, int copies, int rangeStart, int rangeEnd,
                           boolean textPrintMode) {
    }

    default void onConfirmWithZoom(int paperType, int printMode, int density, int copies, int rangeStart,
                                   int rangeEnd, boolean textPrintMode, boolean zoomChanged) {
    }

    void onCancel();
}
