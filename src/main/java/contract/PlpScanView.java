/*
 * Four callbacks cover three requests: activation reports a status code with optional details, the
 * notice returns success plus an activeTime string, and the introduction request reports success
 * only.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;

/**
 * View of the paper consumable scan screen: told the outcome of the activation of a scanned code,
 * of the activation notice and of the mileage introduction request.
 */
public interface PlpScanView extends IView {

    /**
     * The server status, or -1 on a malformed body, -2 on an empty body and -3 on a transport
     * error; details are null unless the code was activated.
     */
    void onActivationMileageResult(int status, PlpPaperMileageDetailsEntity details);

    /**
     * It carries no arguments, so the screen cannot tell from it which request failed.
     */
    void onRequestFailed();

    void onNoticeActiveResult(boolean success, String activeTime);

    void onMileageIntroductionResult(boolean success);
}
