/*
 * View contract whose single method hands out its ImagePrePrintActivity host.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrePrintActivity;
import com.jess.arms.mvp.IView;

public interface ImagePrePrintView extends IView {
    ImagePrePrintActivity getImagePrePrintActivity();
}
