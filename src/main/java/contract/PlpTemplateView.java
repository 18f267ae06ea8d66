package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for templates; it adds no methods to IView.
 */
public interface PlpTemplateView extends IView {
}
