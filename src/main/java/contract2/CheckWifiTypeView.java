package contract2;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the Wi-Fi type check: it lists the networks the phone can see, split by band.
 */
public interface CheckWifiTypeView extends IView {
    /**
     * The 2.4 GHz networks, which the printer can join, and the 5 GHz ones, which it cannot.
     */
    void showWifiList(List wifi24List, List wifi5List);
}
