package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for uploads; it adds no methods to IModel.
 */
public interface IA4WrongPrintModel extends IModel {
}
