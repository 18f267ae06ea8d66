/*
 * Upload-only model with one call beyond IModel.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

/**
 * Has the same upload signature as IDocumentModel.uploadFile.
 */
public interface IDocumentPrePrintModel extends IModel {

    /**
     * Uses a typed map of fields, unlike the raw Map in FeedbackModel and IZipSeletorModel.
     */
    Observable uploadFile(File file, Map<String, String> map);
}
