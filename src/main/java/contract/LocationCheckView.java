package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the location check page; it shows and hides a loading state only.
 */
public interface LocationCheckView extends IView {
}
