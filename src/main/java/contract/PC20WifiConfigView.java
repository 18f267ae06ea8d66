/*
 * connected is a primitive boolean, so it is never null, while the info, command and path are
 * object references.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.jess.arms.mvp.IView;

/**
 * Connection state, info, command and path arrive together in one call, so the view updates all
 * four at once.
 */
public interface PC20WifiConfigView extends IView {

    void showDevInfo(boolean connected, DevInfoEntity info, String command, String path);
}
