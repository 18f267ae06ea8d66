package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for tattoo categories; it adds no methods to IView.
 */
public interface TattooCategoryView  extends IView {
}
