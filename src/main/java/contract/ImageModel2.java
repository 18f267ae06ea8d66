package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as ImageModel2 exposes only IModel.
 */
public interface ImageModel2 extends IModel {
}
