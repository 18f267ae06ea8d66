/*
 * View contract built around a czxing ScanView: it toggles scanning, attaches an XPopup view, and
 * returns a ScanCheckFragment from getHostActivity.
 */
package contract;

import com.welmelio.peripage.mvp.ui.fragment.deviceCheck.ScanCheckFragment;
import com.jess.arms.mvp.IView;
import com.lxj.xpopup.core.BasePopupView;

import me.devilsen.czxing.view.ScanView;

public interface ScanCheckView extends IView {
    ScanView getScanView();

    void attachPopup(BasePopupView popupView);

    void setScanning(boolean scanning);

    ScanCheckFragment getHostActivity();
}
