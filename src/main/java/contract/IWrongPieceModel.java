/*
 * Empty model contract that declares nothing beyond what IModel declares.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface IWrongPieceModel extends IModel {
}
