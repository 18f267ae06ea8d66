/*
 * Model contract with no methods beyond the arms IModel base.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface DraftModel3 extends IModel {
}
