/*
 * Shares setPrintEnabled with ConventionView, but its activity getter has another name and it has
 * no clearContent.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.jess.arms.mvp.IView;

/**
 * View of the convention text-entry tab that toggles the print button and exposes its activity.
 */
public interface ConventionNormalView extends IView {

    /**
     * 设置打印按钮是否可用
     * @param canPrint 是否可打印
     */
    void setPrintEnabled(boolean canPrint);

    TextPrintActivity getPrintTextActivity();
}
