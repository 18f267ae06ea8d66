/*
 * Model contract requesting words with a LearnChineseWordsBean, returning a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WordsModel extends IModel {
    Observable requestWords(LearnChineseWordsBean request);
}
