/*
 * Gives the presenter one callback to refresh the downloaded fonts list.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the downloaded fonts manager.
 */
public interface FontStoreSettingView extends IView {

    void reloadData();
}
