package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view for the study plan screen; it adds no methods to IView.
 */
public interface StudyPlanView extends IView {
}
