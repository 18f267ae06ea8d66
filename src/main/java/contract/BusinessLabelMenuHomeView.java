/*
 * Gives the presenter the typed BusinessLabelEditActivity and one boolean switch that shows or
 * hides a loading state.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.jess.arms.mvp.IView;

/**
 * View of the business label menu home that exposes its activity and loading state.
 */
public interface BusinessLabelMenuHomeView extends IView {
    BusinessLabelEditActivity getEditActivity();

    void setLoading(boolean loading);
}
