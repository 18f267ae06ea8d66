package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the recognition print screen; it adds no methods to IView.
 */
public interface RecognitionPrintView extends IView {
}
