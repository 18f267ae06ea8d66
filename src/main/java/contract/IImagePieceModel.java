package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the collage (puzzle) print screen; collages are built locally, so it declares nothing
 * beyond IModel.
 */
public interface IImagePieceModel extends IModel {
}
