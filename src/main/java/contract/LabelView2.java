/*
 * View contract for the label screen. It hands out its LabelActivity and CommonPresenter, and
 * receives a label count and a label print entity to show.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.jess.arms.mvp.IView;

public interface LabelView2 extends IView {

    LabelActivity getLabelActivity();

    CommonPresenter getCommonPresenter();

    void setLabelCount(int count);

    void showLabelPrint(LabelPrinteEntity labelPrinteEntity);
}
