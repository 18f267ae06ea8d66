/*
 * Model contract that adds nothing to the IModel base.
 */
package contract;

import com.jess.arms.mvp.IModel;

public interface PlpBannerModel extends IModel {
}
