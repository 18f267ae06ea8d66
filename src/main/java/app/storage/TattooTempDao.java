/*
 * Manages tattoo drafts stored through LitePal, capped at fifty rows and ordered newest-id first.
 * Every read path repairs rows whose tattoo id reads as missing: it sets the id to 0 and the tag
 * to "", writes that through update (which also stamps updateTime), then queries again so the
 * returned data matches what is stored. insert evicts the lowest-id draft through findAllDrafts
 * and deleteById before saving.
 */
package app.storage;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class TattooTempDao {

    private static TattooTempDao instance = null;

    private TattooTempDao(){

    }

    public synchronized static TattooTempDao getInstance(){
        if (instance == null) {
            instance = new TattooTempDao();
        }
        return instance;
    }

    /**
     * 删除所有
     */
    public int deleteAll() {
        int deleteAllCount = 0;
        try {
            deleteAllCount = LitePal.deleteAll(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-reading after the delete logs the remaining rows, which should be none. The returned
        // list is not kept.
        findAllDrafts();
        Logger.log("delete: deleteAllCount = " + deleteAllCount);
        return deleteAllCount;
    }

    /**
     * 删除
     */
    public int deleteById(long id) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(TattooTempDbEntity.class, "id=?", String.valueOf(id));
            Logger.log("deleteById: billId = " + id + ", deleteCount = " + deleteCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteCount;
    }

    /**
     * 查询指定
     */
    public TattooTempDbEntity findById(long id) {
        TattooTempDbEntity model = null;
        try {
            // findLast with an id condition returns the single matching draft, or null when none
            // exists.
            model = LitePal.where("id = ?", String.valueOf(id)).findLast(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The id is converted to a string so that both an empty value and the text "null"
            // count as missing. Either case is repaired to id 0 with an empty tag.
            if (TextUtils.isEmpty(String.valueOf(model.getTattooId()))
                    || "null".equalsIgnoreCase(String.valueOf(model.getTattooId()))) {
                model.setTattooId(0);
                model.setTattooTag("");
                update(model);
            }
        } catch (Exception e) {
            // Reached when any call in the check throws. The repair is attempted once more and any
            // second failure is only printed, so findById itself never throws from this block.
            e.printStackTrace();
            try {
                model.setTattooId(0);
                model.setTattooTag("");
                update(model);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // The draft is reloaded so the caller receives the row as stored after any repair,
            // including the updateTime that update set.
            model = LitePal.where("id = ?", String.valueOf(id)).findLast(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * 查询最新
     */
    public TattooTempDbEntity findLatest() {
        TattooTempDbEntity model = null;
        try {
            // "id desc" with findFirst selects the draft with the highest id, that is, the most
            // recently inserted one.
            model = LitePal.order("id desc").findFirst(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (TextUtils.isEmpty(String.valueOf(model.getTattooId()))
                    || "null".equalsIgnoreCase(String.valueOf(model.getTattooId()))) {
                model.setTattooId(0);
                model.setTattooTag("");
                update(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                model.setTattooId(0);
                model.setTattooTag("");
                update(model);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            model = LitePal.order("id desc").findFirst(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * 查询最新
     */
    public List<TattooTempDbEntity> findRecent(int limit) {
        List<TattooTempDbEntity> list = new ArrayList<>();
        try {
            // limit caps the result; for example, limit 3 with ten drafts returns the three
            // highest ids.
            list = LitePal.order("id desc").limit(limit).find(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (TattooTempDbEntity model : list) {
                try {
                    if (TextUtils.isEmpty(String.valueOf(model.getTattooId()))
                            || "null".equalsIgnoreCase(String.valueOf(model.getTattooId()))) {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            try {
                // The same ordered, limited query runs again, so repaired rows come back with
                // their stored values.
                list = LitePal.order("id desc").limit(limit).find(TattooTempDbEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.log("findTattooTempData: list = " + list);
        return list;
    }

    /**
     * 查询所有草稿
     */
    public List<TattooTempDbEntity> findAllDrafts() {
        List<TattooTempDbEntity> list = new ArrayList<>();
        try {
            // Reads every draft, repairs each one in turn, then re-queries below. An exception on
            // one draft does not stop the loop over the others.
            list = LitePal.order("id desc").find(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (TattooTempDbEntity model : list) {
                try {
                    if (TextUtils.isEmpty(String.valueOf(model.getTattooId()))
                           || "null".equalsIgnoreCase(String.valueOf(model.getTattooId()))) {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            try {
                list = LitePal.order("id desc").find(TattooTempDbEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.log("findDraftDataAll: listSize = " + list.size() + "\nlist = " + list);
        return list;
    }

    /**
     * 查询所有草稿
     */
    public List<TattooTempDbEntity> findAllDraftsByTime(long time) {
        List<TattooTempDbEntity> list = new ArrayList<>();
        try {
            // Loads and repairs drafts with the same query and repair loop as findAllDrafts,
            // ordered by id descending.
            list = LitePal.order("id desc").find(TattooTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (TattooTempDbEntity model : list) {
                try {
                    if (TextUtils.isEmpty(String.valueOf(model.getTattooId()))
                           || "null".equalsIgnoreCase(String.valueOf(model.getTattooId()))) {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        model.setTattooId(0);
                        model.setTattooTag("");
                        update(model);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            try {
                list = LitePal.order("id desc").find(TattooTempDbEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logger.log("findDraftDataAll: listSize = " + list.size() + "\nlist = " + list);
        return list;
    }

    /**
     * 插入，最多保留 50 条，超出时删除最旧的一条
     */
    public boolean insert(TattooTempDbEntity model) {
        // With 50 or more drafts, the last element (the lowest id) is deleted before saving, so a
        // full table stays at 50 rows.
        List<TattooTempDbEntity> originalList = findAllDrafts();
        if (originalList != null && originalList.size() >= 50) {
            deleteById(originalList.get(originalList.size() - 1).getId());
        }

        boolean save = false;
        save = model.save();
        Logger.log("insert: save = " + save);
        return save;
    }

    /**
     * 更新
     */
    public int update(TattooTempDbEntity model) {
        int updateCount = 0;
        try {
            // updateTime is stored in whole seconds; for example, 12,345 ms becomes 12.
            model.setUpdateTime(System.currentTimeMillis() / 1000);
            updateCount = model.update(model.getId());
            Logger.log("tempDbEntity: updateCount = " + updateCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateCount;
    }
}
