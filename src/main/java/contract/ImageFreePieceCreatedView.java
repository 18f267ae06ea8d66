package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the order screen; it adds no methods to IView.
 */
public interface ImageFreePieceCreatedView extends IView {
}
