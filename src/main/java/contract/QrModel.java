/*
 * Model-layer marker extending IModel; it declares no methods of its own.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface QrModel extends IModel {
}
