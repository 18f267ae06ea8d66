package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the pen photo translation print screen; it adds no methods to IView.
 */
public interface EpenPhotoTranslationPrintView extends IView {
}
