package contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view interface for sentence lists; it declares no methods of its own.
 */
public interface LearnSentenceListView extends IView {
}
