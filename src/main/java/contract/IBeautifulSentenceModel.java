/*
 * Single-request model that loads words through a LearnChineseWordsBean.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Returns a raw Observable, so subscribers cast the emitted result.
 */
public interface IBeautifulSentenceModel extends IModel {
    /**
     * The request parameters travel in the bean; the result type is not declared.
     */
    Observable loadWords(LearnChineseWordsBean request);
}
