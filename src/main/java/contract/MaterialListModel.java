/*
 * Model contract with no members beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface MaterialListModel extends IModel {

}
