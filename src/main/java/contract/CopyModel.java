/*
 * Both requests take the same arguments, the image file and a raw map of parameters, and both
 * return raw Observables.
 */
package contract;

import com.jess.arms.mvp.IModel;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Model of the A4 document copy screen: uploads a scanned page and asks the server to enhance it.
 */
public interface CopyModel extends IModel {

    Observable uploadPicture(File image, Map requestParams);

    Observable scanDocument(File image, Map requestParams);
}
