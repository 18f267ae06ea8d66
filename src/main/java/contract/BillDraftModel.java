package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the template drafts screen; the drafts come from BillRepository.
 */
public interface BillDraftModel extends IModel {
}
