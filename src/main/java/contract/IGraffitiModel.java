package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the graffiti editor; drawing is local, so it adds nothing to IModel.
 */
public interface IGraffitiModel extends IModel {
}
