/*
 * Model contract that uploads a File, either with a Map of parameters or on its own.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface FileUploadModel extends IModel {
    Observable uploadFile(File file, Map params);
    Observable uploadFileOnly(File file);
}
