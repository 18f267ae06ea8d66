/*
 * View contract that exposes its TextRecognitionTextEditActivity, shows recognized text with a
 * success flag, and toggles saving and editing.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionTextEditActivity;
import com.jess.arms.mvp.IView;

public interface TextRecognitionView extends IView {

    TextRecognitionTextEditActivity getEditActivity();

    void showRecognizedText(String text, boolean isSuccess);

    void setSaveEnabled(boolean isEnabled);

    void setEditable(boolean editable);
}
