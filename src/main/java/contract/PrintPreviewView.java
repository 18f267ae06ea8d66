/*
 * View contract whose callbacks all have empty default bodies, so an implementer overrides only
 * the ones it needs and may leave out the rest.
 */
package contract;

import android.app.Activity;

import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PrintPreviewView extends IView {

    default void showItemList(List list) {
    }

    default void showTemplates(List list) {
    }

    default void showPrintEntity(PrinteBasicEntity bean) {
    }

    default void showHistoryList(List list) {
    }

    default void showDraftList(List list) {
    }

    default void showElectronEntity(ElectronBasicEntity bean) {
    }

    /**
     * Defaults to null unless overridden, so callers must check the result before using the
     * Activity.
     */
    default Activity getHostActivity() {
        return null;
    }

    default void onPrintFinished() {
    }
}
