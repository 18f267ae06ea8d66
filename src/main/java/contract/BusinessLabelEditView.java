package contract;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.jess.arms.mvp.IView;

/**
 * Business label editor view that exposes its activity and loading state.
 */
public interface BusinessLabelEditView extends IView {
    BusinessLabelEditActivity getEditActivity();

    void setLoading(boolean loading);
}
