package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;

/**
 * View of the wrong-question editor: the AI handwriting removal check and its result.
 */
public interface WrongEditView extends IView {
    /**
     * The removal quota; type 1 is the check made when the user turns removal on.
     */
    void onRemoveHandwritingCheck(int type, OcrAiBasicBean ocrAiBasicBean);

    /**
     * The erased image (type 1) or a failure (type 0) with its message.
     */
    void onEraseResult(int type, ReceveryFileBean receveryFileBean, String message);
}
