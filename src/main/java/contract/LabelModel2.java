/*
 * Model contract that declares nothing beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface LabelModel2 extends IModel {

}
