package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for sentences; it adds no methods to IModel.
 */
public interface LearnSentenceModel extends IModel {
}
