package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the image-print landing screen; the screen only uses the loading callbacks of IView.
 */
public interface IImageHomeView extends IView {
}
