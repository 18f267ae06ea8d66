package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view interface for word lists; it declares no methods of its own.
 */
public interface LearnWordListView extends IView {
}
