/*
 * Both methods return raw Observables, and getDailyScanCount takes the user token apart from its
 * other request parameters.
 */
package contract;

import com.jess.arms.mvp.IModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Model of the AR photo entry: the AR settings (api/ar/basic) and today's scan count
 * (api/ar/day_scan_count).
 */
public interface ARModel extends IModel {
    Observable fetchVideos();

    Observable getDailyScanCount(String token, Map<String, Object> params);
}
