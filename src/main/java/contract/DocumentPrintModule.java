package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the document print screen (DocumentPrintActivity); the presenter drives only
 * the loading callbacks.
 */
public interface DocumentPrintModule extends IView {
}
