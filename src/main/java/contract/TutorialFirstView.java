package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the tutorial step for one printer family: shows that family's printers.
 */
public interface TutorialFirstView extends IView {

    void showDeviceItems(List datas);

    void onRetry();
}
