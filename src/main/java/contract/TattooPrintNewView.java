/*
 * The presenter reads the print mode and value from the view, hands back a PDF path, and can start
 * printing.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the tattoo PDF print screen (TattooPrintNewActivity).
 */
public interface TattooPrintNewView extends IView {
    int getPrintMode();

    int getPrintValue();

    void onPdfReady(String path);

    void startPrint();
}
