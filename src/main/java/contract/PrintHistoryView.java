package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for print history; it adds no methods to IView.
 */
public interface PrintHistoryView extends IView {
}
