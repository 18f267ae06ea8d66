package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the PLP print screen; its presenter only shows and hides loading.
 */
public interface PlpPrintView extends IView {
}
