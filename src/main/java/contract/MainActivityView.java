package contract;

import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Main view that shows a raw list and exposes its MainActivity.
 */
public interface MainActivityView extends IView {

    void showMainList(List mainListEntities);

    MainActivity getMainActivity();
}
