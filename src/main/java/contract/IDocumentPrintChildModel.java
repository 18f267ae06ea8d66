package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for words; it adds no methods to IModel.
 */
public interface IDocumentPrintChildModel extends IModel {
}
