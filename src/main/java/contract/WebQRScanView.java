package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the website QR scanner; the scan result goes out as an event, so it needs only
 * the loading callbacks.
 */
public interface WebQRScanView extends IView {
}
