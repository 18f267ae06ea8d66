/*
 * View contract returning its TattooPrintActivity and being told when printing finishes.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.jess.arms.mvp.IView;

public interface TattooPrintView extends IView {
    TattooPrintActivity getActivity();
    void finishPrint();
}
