/*
 * getPresenter hands out the screen's CommonPresenter; the two info callbacks differ only in
 * whether an EasyEntity comes with the ARPhotoFileInfoEntity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.ARPhotoFileInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.IView;

/**
 * View of the video edit screen: shows file info alone or together with an EasyEntity.
 */
public interface VideoEditView extends IView {
    /**
     * showError and showTip both take a plain message string.
     */
    void showError(String message);
    CommonPresenter getPresenter();
    void showPhotoFileInfo(ARPhotoFileInfoEntity photoFileInfo);
    void showPhotoInfo(EasyEntity easy,
                       ARPhotoFileInfoEntity photoFileInfo);
    /**
     * Tips have their own callback apart from showError, so a tip and an error can be shown
     * differently.
     */
    void showTip(String message);
}
