/*
 * Three raw-Observable requests. The album listing takes the page index as a String plus a map of
 * extra parameters, and deletion takes the photo id with an ArDeleteEntity.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Model of the AR cloud album: the album pages, deleting a photo and the AR settings.
 */
public interface AlbumModel extends IModel {
    Observable deleteArImage(String id, ArDeleteEntity arDeleteEntity);

    Observable listArCloudAlbums(String pageIndex, Map map);

    Observable getArConfig();
}
