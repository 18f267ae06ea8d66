/*
 * View contract that hands out its A4WebPrintActivity and displays a PDF file.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.a4.A4WebPrintActivity;
import com.jess.arms.mvp.IView;

import java.io.File;

public interface WebPrintView extends IView {

    A4WebPrintActivity getWebPrintActivity();

    void showPdfFile(File file);
}
