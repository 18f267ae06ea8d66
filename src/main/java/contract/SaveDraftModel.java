/*
 * Model contract with no methods beyond the IModel base.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface SaveDraftModel extends IModel {
}
