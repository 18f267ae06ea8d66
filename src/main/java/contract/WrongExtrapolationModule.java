package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;

/**
 * View of the similar-questions screen.
 */
public interface WrongExtrapolationModule extends IView {
    /**
     * The remaining "similar" quota; zero or less shows the limit popup.
     */
    void showRecordCount(int count);

    /**
     * Code 0 is a result, 1 a server message and 3 a failed request (null result).
     */
    void showSearchResult(int code, String message, StructuredQuestionsBean result);
}
