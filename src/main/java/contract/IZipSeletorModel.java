/*
 * Upload model with one call.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

/**
 * Takes a single File despite the parameter name, plus an untyped map of parameters.
 */
public interface IZipSeletorModel extends IModel {
    /**
     * Both the Observable and the Map are raw, so neither the field types nor the result type are
     * checked.
     */
    Observable uploadImage(File images, Map params);
}
