package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for tattoos; it adds no methods to IModel.
 */
public interface ILabelDateModel extends IModel {
}
