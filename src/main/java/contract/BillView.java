/*
 * Adds only a way to close the loading dialog to IView.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the template screen (BillActivity).
 */
public interface BillView extends IView {
    void hideLoadingDialog();
}
