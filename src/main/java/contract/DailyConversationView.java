/*
 * One callback carries a whole page as a LearnChineseSentenceEntity, so implementers must handle a
 * null argument.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;

/**
 * View of the daily conversation tab; a null page means the request failed.
 */
public interface DailyConversationView extends IView {
    void showDailyConversation(LearnChineseSentenceEntity entity);
}
