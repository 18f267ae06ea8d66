package contract;

import com.jess.arms.mvp.IView;

/**
 * Declares nothing beyond IView, so implementers need only the framework's view methods.
 */
public interface WrongStickerView extends IView {
}
