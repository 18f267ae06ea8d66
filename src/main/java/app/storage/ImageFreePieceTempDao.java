/*
 * Reads and writes the temporary image-piece rows through LitePal behind one lazily created shared
 * instance. Reads come back newest first by descending id. Failures in delete, find and update are
 * printed and turned into a zero count, an empty list or null, while save has no such guard.
 * update stamps the row with the current time in seconds before writing it back under its own id.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.ImageFreePieceTempDbEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class ImageFreePieceTempDao {

    /**
     * Created on the first getInstance call; the synchronized method keeps concurrent first calls
     * from building two instances.
     */
    private static ImageFreePieceTempDao instance;

    private ImageFreePieceTempDao() {
    }

    public synchronized static ImageFreePieceTempDao getInstance() {
        if (instance == null) {
            instance = new ImageFreePieceTempDao();
        }
        return instance;
    }

    // delete

    public int deleteAll() {
        // Stays 0 when the delete throws, so a failure reads the same as an already empty table.
        int deleteAllCount = 0;
        try {
            deleteAllCount = LitePal.deleteAll(ImageFreePieceTempDbEntity.class); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The returned list is unused; the call only logs what is left after the delete.
        findAll();
        Logger.log("delete: deleteAllCount = " + deleteAllCount);
        return deleteAllCount;
    }

    // find

    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(ImageFreePieceTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList();
        }

        Logger.log("findDraftDataAll: list = " + list);
        return list;
    }

    public ImageFreePieceTempDbEntity findById(long id) {
        ImageFreePieceTempDbEntity dbEntity = null;
        try {
            // Null when no row has this id or when the query throws.
            dbEntity = LitePal.where("id = ?", String.valueOf(id))
                    .findLast(ImageFreePieceTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dbEntity;
    }

    public ImageFreePieceTempDbEntity findLatest() {
        ImageFreePieceTempDbEntity dbEntity = null;
        try {
            dbEntity = LitePal.order("id desc")
                    .findFirst(ImageFreePieceTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dbEntity;
    }

    // save

    public boolean save(ImageFreePieceTempDbEntity entity) {
        // Not wrapped in try/catch, so LitePal exceptions reach the caller.
        boolean save = entity.save();// true = 成功; false = 失败
        return save;
    }

    // update

    public int update(ImageFreePieceTempDbEntity entity) {
        int updateCount = 0;
        try {
            // Integer division truncates to whole seconds, e.g. 4999 ms becomes 4.
            entity.setUpdateTime(System.currentTimeMillis() / 1000);// 修改时间
            updateCount = entity.update(entity.getId());// 返回影响的数据条数；
            Logger.log("tempDbEntity: updateCount = " + updateCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateCount;
    }

}
