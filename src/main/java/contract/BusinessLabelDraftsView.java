/*
 * Lets the presenter reach the drafts activity and push the label list and label state into the
 * view.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelDraftsActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Exposes the drafts activity; label state pairs an enabled flag with the client id.
 */
public interface BusinessLabelDraftsView extends IView {

    BusinessLabelDraftsActivity getDraftsActivity();

    void showLabelState(boolean isEnable, String clientId);

    /**
     * This is a raw list, so its elements are not type checked.
     */
    void showLabelList(List labelList);
}
