/*
 * View contract for an A4 Excel print screen: it displays either a preview entity or a File, and
 * hands out its A4ExcelPrintActivity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.PrintPreviewEntity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;
import com.jess.arms.mvp.IView;

import java.io.File;

public interface A4ExcelPrintView extends IView {

    void showPreview(PrintPreviewEntity previewEntity);

    void showFile(File file);

    A4ExcelPrintActivity getHostActivity();
}
