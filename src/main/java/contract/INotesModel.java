package contract;

import com.jess.arms.mvp.IModel;

/**
 * Marker model for the notes screen; it adds no methods to IModel.
 */
public interface INotesModel extends IModel {

}
