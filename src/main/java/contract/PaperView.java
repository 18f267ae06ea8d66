package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for paper; it adds no methods to IView.
 */
public interface PaperView extends IView {
}
