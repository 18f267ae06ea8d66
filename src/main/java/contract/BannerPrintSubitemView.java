/*
 * Lets a sub-item tab enable or disable printing and reach its TextPrintActivity without a cast.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.jess.arms.mvp.IView;

/**
 * Exposes the concrete activity alongside a print button toggle.
 */
public interface BannerPrintSubitemView extends IView {

    void setPrintEnabled(boolean enabled);

    TextPrintActivity getPrintActivity();
}
