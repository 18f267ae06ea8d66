package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the translation screen; it adds no methods to IView.
 */
public interface TranslationView  extends IView {
}
