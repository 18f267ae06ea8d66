/*
 * Two callbacks: one ends a page load with a raw list, the other reports the favourite state as an
 * int flag.
 */
package contract;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the favourites page: a loaded page of favourites, and a changed favourite state.
 */
public interface ResourcesCollectView extends IView {

    void onLoadFinished(List list);

    void onFavoriteChanged(int isFavorite);
}
