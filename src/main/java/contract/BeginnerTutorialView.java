package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the beginner tutorial screen; it adds no methods to IView.
 */
public interface BeginnerTutorialView extends IView {

}
