/*
 * View contract that shows a template list or a single TemplateDetailsBean, and exposes its
 * CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TemplateDetailsView extends IView {
    void showTemplates(List templates);

    void showTemplateDetails(TemplateDetailsBean templateDetailsBean);

    CommonFragmentPresenter getPresenter();
}
