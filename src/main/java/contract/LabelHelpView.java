package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the label help screen; its pages load their own documents, so it declares nothing
 * beyond IView.
 */
public interface LabelHelpView extends IView {
}
