package contract;

import com.jess.arms.mvp.IView;

/**
 * Adds nothing to IView, so any IView implementer satisfies it.
 */
public interface A4PhotoPrintView extends IView {

}
