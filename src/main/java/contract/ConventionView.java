/*
 * Lets the presenter switch the print button, clear the entered text and reach the
 * TextPrintActivity without a cast.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.jess.arms.mvp.IView;

/**
 * Text print view that toggles the print button, clears the content and exposes its activity.
 */
public interface ConventionView extends IView {

    /**
     * 设置打印按钮是否可用
     *
     * @param canPrint 是否可打印
     */
    void setPrintEnabled(boolean canPrint);

    TextPrintActivity getTextPrintActivity();

    /**
     * Takes no arguments and returns nothing, so the caller cannot tell from it whether any
     * content was present.
     */
    void clearContent();
}
