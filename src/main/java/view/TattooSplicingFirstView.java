package view;

import com.jess.arms.mvp.IView;

/**
 * View of the splice layout chooser (TattooSplicingFirstActivity).
 */
public interface TattooSplicingFirstView extends IView {
}
