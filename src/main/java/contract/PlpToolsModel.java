/*
 * Model contract with nothing beyond the IModel base.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface PlpToolsModel extends IModel {
}
