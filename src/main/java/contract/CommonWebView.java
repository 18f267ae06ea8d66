/*
 * Shows a cancellation detail and, through a separate call, whether cancelling a given task id
 * succeeded.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.CancellatioRichEntity;
import com.jess.arms.mvp.IView;

/**
 * The cancel result reports success together with the affected task id.
 */
public interface CommonWebView extends IView {

    void showCancelDetail(CancellatioRichEntity cancellatioRichEntity);

    void showCancelResult(boolean cancelled, String taskId);

}
