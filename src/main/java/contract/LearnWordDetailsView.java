/*
 * View contract that receives one word-details entity to display.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.jess.arms.mvp.IView;

public interface LearnWordDetailsView extends IView {

    void showWordDetails(LearnChineseWordDetailsEntity learnChineseWordDetailsEntity);
}
