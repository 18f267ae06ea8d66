/*
 * Model contract declaring no methods beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface PlpTemplateModel extends IModel {
}
