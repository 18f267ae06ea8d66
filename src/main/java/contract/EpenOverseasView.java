/*
 * Has one detail callback and two history callbacks, each taking an untyped list, so the presenter
 * chooses which history to fill.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.EpenDetailsEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The two history callbacks share one signature; each is declared separately.
 */
public interface EpenOverseasView extends IView {

    void showEpenDetail(EpenDetailsEntity epenDetailsEntity);

    void showEpenHistory(List printHistoryList);

    void showHistoryList(List printHistoryList);
}
