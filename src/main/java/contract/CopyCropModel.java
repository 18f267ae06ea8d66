package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the A4 document crop screen; cropping is local, so it adds nothing to IModel.
 */
public interface CopyCropModel extends IModel {
}
