package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for tattoo detail; it adds no methods to IView.
 */
public interface TattooDetailView  extends IView {
}
