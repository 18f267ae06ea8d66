/*
 * Two hooks tie the tab to its surroundings: a typed getter for the host TextPrintActivity and a
 * boolean callback for keyboard visibility changes.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.jess.arms.mvp.IView;

/**
 * View of the vertical fixed-length text tab: it exposes its host screen and follows the soft
 * keyboard.
 */
public interface VerticalFixedView extends IView {

    TextPrintActivity getTextPrintActivity();

    /**
     * @param isWaveState true while the soft keyboard is shown
     */
    void onSoftKeyboardChanged(boolean isWaveState);
}
