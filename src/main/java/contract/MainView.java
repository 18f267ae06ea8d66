package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the main screen; it adds no methods to IView.
 */
public interface MainView extends IView {

}
