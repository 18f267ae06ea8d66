package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the A4 photo list print screen; it adds no methods to IView.
 */
public interface A4WrongPrintView extends IView {
}
