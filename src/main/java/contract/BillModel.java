package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the template screen; the tabs load their own data, so it asks for nothing.
 */
public interface BillModel extends IModel {
}
