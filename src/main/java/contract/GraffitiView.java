package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the graffiti editor; the drawing is handled by the screen itself, so it adds nothing to
 * IView.
 */
public interface GraffitiView extends IView {
}
