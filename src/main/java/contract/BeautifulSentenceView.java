/*
 * One callback hands over a whole LearnChineseSentenceEntity, and the view picks out what to show
 * from it.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.jess.arms.mvp.IView;

/**
 * View that displays one learn-sentence entity passed in from the presenter.
 */
public interface BeautifulSentenceView extends IView {

    void showLearnChineseSentence(LearnChineseSentenceEntity learnChineseSentenceEntity);
}
