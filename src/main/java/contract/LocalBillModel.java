package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the local template tab; the bills come from BillRepository.
 */
public interface LocalBillModel extends IModel {
}
