package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the Wi-Fi type check; the networks come from the phone's own Wi-Fi scan, so it makes no requests.
 */
public interface WifiTypeModel extends IModel {
}
