/*
 * A single argument-free callback, so the view learns only that cleaning ended.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View of the cache clean screen: told when a clean has finished.
 */
public interface CacheCleanView extends IView {

    void onCacheCleaned();
}
