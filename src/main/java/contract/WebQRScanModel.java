package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the website QR scanner; scanning is local, so it asks for nothing.
 */
public interface WebQRScanModel extends IModel {
}
