package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the free-piece editor menu; the menu makes no requests of its own.
 */
public interface IImageFreePieceMenuHomeModel extends IModel {
}
