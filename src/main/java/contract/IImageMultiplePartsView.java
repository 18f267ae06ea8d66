package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the multi-part poster screen; the screen only uses the loading callbacks of IView.
 */
public interface IImageMultiplePartsView extends IView {
}
