/*
 * View contract for a font store screen: it shows a list of paths, toggles progress, and exposes
 * its activity and CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FontStoreView extends IView {
    FontStoreActivity getFontStoreActivity();
    void showProgress();
    void hideProgress();
    void showFontList(List pathList);
    CommonPresenter getPresenter();
}
