/*
 * Home screen callbacks cover template lists, the banner, tools and categories, and expose the
 * shared CommonFragmentPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the Plp home screen. The type argument of showTemplateList distinguishes template lists, and
 * isScroll controls banner scrolling.
 */
public interface PlpHomeView extends IView {
    /**
     * One callback serves every template list, so implementers branch on type rather than on
     * separate methods.
     */
    void showTemplateList(List data, int type);
    void showBanner(PlpToolsBannerInfo entity, boolean isScroll);
    void showTools(List newsAndContent, List mtypes);
    void showCategories(List categories);
    CommonFragmentPresenter getFragmentPresenter();

}
