/*
 * View contract for the text-recognition edit screen. Results arrive per position as an
 * OcrAiBasicBean, or as a ReceveryFileBean with a type string; text arrives with an append flag;
 * getEditIndex reports the current edit position; and the activity itself is exposed.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.jess.arms.mvp.IView;

public interface OcrEditView extends IView {

    TextRecognitionEditActivity getEditActivity();

    void showOcrResult(int position, OcrAiBasicBean bean);

    void showRecovered(int position, ReceveryFileBean bean, String type);

    void showText(String text, boolean append);

    void editEnd(boolean visible);

    int getEditIndex();
}
