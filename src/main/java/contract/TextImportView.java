package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the document import screen (TextImportActivity); it needs only the loading
 * callbacks.
 */
public interface TextImportView extends IView {
}
