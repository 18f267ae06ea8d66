package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the template editor; the editor makes no requests of its own.
 */
public interface EditBillModel extends IModel {
}
