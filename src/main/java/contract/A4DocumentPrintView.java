/*
 * View contract for an A4 document print screen: it exposes its host activity and displays a File.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.jess.arms.mvp.IView;

import java.io.File;

public interface A4DocumentPrintView extends IView {

    A4DocumentPrintActivity getActivity2();

    void showFile(File file);
}
