/*
 * View contract for document upload, told of success with a file path, failure with an error text,
 * or the full result entity.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.jess.arms.mvp.IView;

public interface UploadDocView extends IView {

    /**
     * 上传成功
     */
    void showUploadSuccess(String filePath);

    /**
     * 上传失败
     */
    void showUploadFailure(String error);


    /**
     * 显示上传结果
     */
    void showUploadResult( UploadDocEntity entity );

}
