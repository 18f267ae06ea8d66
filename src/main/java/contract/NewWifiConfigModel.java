package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the PC20 network set-up; the cloud calls go through OkGo in the presenter, so it makes no Retrofit requests.
 */
public interface NewWifiConfigModel extends IModel {
}
