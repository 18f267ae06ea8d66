/*
 * Delivers the album settings, whole pages of entries, the end of a refresh and deletions. It also
 * gives callers the CommonPresenter the view holds.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import java.util.List;

/**
 * View of the AR cloud album.
 */
public interface ARAlbumView extends IView {
    CommonPresenter getPresenter();

    void onArConfigLoaded(ARConfig config);

    void finishRefreshing();

    /**
     * A full page arrives as one list, and the end of refreshing is signalled by a separate call.
     */
    void onAlbumsLoaded(List<ARAlbumInfoEntity> list);

    /**
     * The photo with this id was deleted on the server; position is its place in the list.
     */
    void onItemRemoved(int id, int adapterPosition);
}
