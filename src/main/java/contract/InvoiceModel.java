package contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members of its own; anything typed as InvoiceModel exposes only IModel.
 */
public interface InvoiceModel extends IModel {
}
