/*
 * Receives the home list untyped and hands back the hosting MainActivity, so a presenter can reach
 * it without a cast.
 */
package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the business label home that shows a raw list and exposes its MainActivity.
 */
public interface BusinessLabelHomeView extends IView {

    void showMainList(List mainListEntities);

    MainActivity getMainActivity();
}
