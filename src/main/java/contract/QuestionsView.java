/*
 * View contract that shows a question string under an int group, paired with either a structured
 * or an unstructured questions bean.
 */
package contract;

import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.UnStructuredQuestionsBean;
import com.jess.arms.mvp.IView;

public interface QuestionsView  extends IView {
    void showStructured(int group, String question, StructuredQuestionsBean questionsBean);

    void showUnstructured(int group, String question, UnStructuredQuestionsBean questionsBean);

}
