/*
 * View contract that receives keyboard show and hide events with a height, and exposes its
 * EditBillActivity.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.EditBillActivity;
import com.jess.arms.mvp.IView;

public interface EditBillView extends IView {
    void keyBoardShow(int height);

    void keyBoardHide(int height);

    EditBillActivity getEditBillActivity();
}
