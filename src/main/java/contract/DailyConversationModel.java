/*
 * One paged request: its fields go in a LearnChineseWordsBean, and the raw Observable leaves the
 * cast to the caller.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;

import io.reactivex.Observable;

/**
 * Model of the daily conversation tab: one page of sentences (api/cn_words/index).
 */
public interface DailyConversationModel extends IModel {
    Observable getDailyConversation(LearnChineseWordsBean param);
}
