/*
 * Gathers view callbacks for loaded lists, entities, result codes, messages and paging into one
 * interface. Every method has a default, so an implementer overrides only the callbacks it
 * actually uses.
 */
package contract;

import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.AgreeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreementEntity;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DocEntity;
import com.welmelio.peripage.mvp.model.entity.GetGoogleEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface CallbackView extends IView {
    default void onItemsLoaded(List items) {}
    default void onGoogleLoaded(GetGoogleEntity  result) {}
    default void onOrderList(List<CompressEntity> items) {}
    default void onVersionLoaded(UpgradeVersionEntity  result) {}
    default void onDone() {}
    default void onCodeResult(int result) {}
    default void onSizeChanged(int page, int size) {}
    default void onListReceived(List items) {}
    default void onAgreementLoaded(int page, AgreementEntity protocol) {}
    default void onObjectResult(Object result) {}
    default void onPrinted(PrinteBasicEntity result) {}
    default void onListUpdated(List<File> items) {}
    /**
     * Default is a no-op, like the other callbacks, so unhandled agreement loads are silently
     * ignored.
     */
    default void onAgreeLoaded(final int page, final AgreeEntity protocol) {

    }

    default void onNoData() {}
    default void onDocLoaded(final DocEntity doc) {}
    /**
     * Delivers one page of untyped items together with the page index they belong to.
     */
    default void onPagedList(final List messages, final int currentPage) {}
    default void onMessage(final String errorMsg) {}
    default void onElectronLoaded(ElectronBasicEntity result) {}
    /**
     * Returns null unless overridden, so callers must null-check before using the activity.
     */
    default BaseBindingActivity getActivity(){
        return null;
    }
}
