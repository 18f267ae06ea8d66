/*
 * Keeps label drafts in LitePal behind a lazily created shared instance. save clears the table
 * before inserting, so after a successful save the table holds just that one draft. findAll
 * returns rows newest id first and never null.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.LabelDraftEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class LabelDraftDao {

    private static LabelDraftDao instance;

    private LabelDraftDao() {
    }

    public synchronized static LabelDraftDao getInstance() {
        if (instance == null) {
            instance = new LabelDraftDao();
        }
        return instance;
    }

    // delete

    public void deleteAll() {
        int deleteAllCount = 0;
        try {
            deleteAllCount = LitePal.deleteAll(LabelDraftEntity.class); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only logs the rows left; its result is discarded.
        findAll();
        Logger.log("delete: deleteAllCount = " + deleteAllCount);
    }

    // find

    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(LabelDraftEntity.class);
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

    public boolean save(LabelDraftEntity entity) {
        // Runs before the insert, so a failed save leaves the table empty.
        deleteAll();

        return entity.save();
    }

}
