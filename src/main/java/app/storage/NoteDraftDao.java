/*
 * Keeps note drafts in LitePal behind a lazily created shared instance. save wipes the table
 * before inserting, so a successful save leaves exactly that one draft. findAll returns rows by
 * descending id and never null.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.NoteDraftEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class NoteDraftDao {

    private static NoteDraftDao instance;

    private NoteDraftDao() {
    }

    public synchronized static NoteDraftDao getInstance() {
        if (instance == null) {
            instance = new NoteDraftDao();
        }
        return instance;
    }

    // delete

    public void deleteAll() {
        int deleteAllCount = 0;
        try {
            deleteAllCount = LitePal.deleteAll(NoteDraftEntity.class); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only logs the remaining rows; the list is discarded.
        findAll();
        Logger.log("delete: deleteAllCount = " + deleteAllCount);
    }

    // find

    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(NoteDraftEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList();
        }

        Logger.log("findDraftDataAll: list = " + list);
        return list;
    }

    // save

    public boolean save(NoteDraftEntity entity) {
        // Runs first, so if the insert fails no draft is left.
        deleteAll();

        return entity.save();
    }

}
