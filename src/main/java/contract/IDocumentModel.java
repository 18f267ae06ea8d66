/*
 * A single upload call that pairs one file with its form fields.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

/**
 * The map carries string key and value pairs sent with the file.
 */
public interface IDocumentModel extends IModel {
    /**
     * Returns a raw Observable; the response type is not declared.
     */
    Observable uploadFile(File file, Map<String, String> map);
}
