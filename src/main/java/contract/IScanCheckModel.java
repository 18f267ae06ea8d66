/*
 * Empty model contract that adds nothing beyond the members of IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface IScanCheckModel extends IModel {
}
