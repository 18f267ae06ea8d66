package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the image filter screen (FilterActivity).
 */
public interface FilterView extends IView {
    /** Closes the progress shown while the filtered picture is written. */
    void dismissProgress();
}
