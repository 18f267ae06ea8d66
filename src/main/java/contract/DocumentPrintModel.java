package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the document print screen; the conversion runs locally, so it asks for
 * nothing.
 */
public interface DocumentPrintModel extends IModel {
}
