package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for print preview; it adds no methods to IView.
 */
public interface EpenTextExcerPrintView extends IView {
}
