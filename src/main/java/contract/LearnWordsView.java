/*
 * View contract receiving one LearnChineseWordsEntity to display.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.LearnChineseWordsEntity;
import com.jess.arms.mvp.IView;

public interface LearnWordsView extends IView {
    void showWords(LearnChineseWordsEntity data);
}
