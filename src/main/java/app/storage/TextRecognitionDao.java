/*
 * Persists text recognition records through LitePal, using each record's time value as its lookup
 * key. save either overwrites the record found by findByTime or inserts a new one, and in both
 * cases stamps the current time. The delete methods and save call findAll afterward, which logs
 * the table's contents.
 */
package app.storage;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class TextRecognitionDao {

    private static TextRecognitionDao instance = null;

    private TextRecognitionDao(){

    }

    public synchronized static TextRecognitionDao getInstance(){
        if (instance == null) {
            instance = new TextRecognitionDao();
        }
        return instance;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        int deleteAllCount = 0;
        try {
            deleteAllCount = LitePal.deleteAll(TextRecognitionA4Entity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-reads the table after deleting so the remaining rows are logged. The list itself is
        // discarded.
        findAll();
        Logger.log("deleteAll: deleteAllCount = " + deleteAllCount);
    }

    /**
     * 删除指定数据
     */
    public void deleteByTime(long time) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(TextRecognitionA4Entity.class, "time=?", String.valueOf(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findAll();
        Logger.log("deleteByTime: time = " + time + ", deleteCount = " + deleteCount);
    }

    /**
     * 查询所有
     */
    public List<TextRecognitionA4Entity> findAll() {
        List<TextRecognitionA4Entity> list = new ArrayList<>();
        try {
            list = LitePal.order("id desc").find(TextRecognitionA4Entity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findAll: list = " + list);
        return list;
    }

    /**
     * 按类型查询，类型为 0 时查询所有
     */
    public List<TextRecognitionA4Entity> findByType(int type) {
        List<TextRecognitionA4Entity> list = new ArrayList<>();
        // A type of 0 returns every record through findAll; any other value filters on the type
        // column, with the newest id first.
        if (type == 0) {
            return findAll();
        }
        try {
            list = LitePal.order("id desc").where("type=?", String.valueOf(type)).find(TextRecognitionA4Entity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findAll: list = " + list);
        return list;
    }

    /**
     * 查询指定time值的记录
     */
    public TextRecognitionA4Entity findByTime(long time) {
        TextRecognitionA4Entity model = new TextRecognitionA4Entity();
        try {
            // Returns the first row with this time, or a default-constructed entity when none
            // matches or the query throws. It never returns null.
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(TextRecognitionA4Entity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new TextRecognitionA4Entity();
        }

        Logger.log("findFirst: model = " + model);
        return model;
    }

    /**
     * 插入
     */
    public boolean save(TextRecognitionA4Entity model) {
        // A record counts as existing only when the lookup found a row with a non-empty name. The
        // blank entity returned when nothing matches has no name, so it falls through to the
        // insert branch.
        TextRecognitionA4Entity recordByName = findByTime(model.getTime());
        boolean onSaveClick = false;
        if (recordByName != null && !TextUtils.isEmpty(recordByName.getName())) {
            //更新数据
            long id = recordByName.getId();
            // The overwritten record gets the current time, so a later findByTime with the old
            // time no longer finds it. For example, a record saved with time 100 and then updated
            // will only be found under its new time.
            recordByName.setTime(System.currentTimeMillis());
            recordByName.setName(model.getName());
            recordByName.setContent(model.getContent());
            recordByName.setImgOriginalPath(model.getImgOriginalPath());
            recordByName.setImgBinaryPath(model.getImgBinaryPath());
            recordByName.setType(model.getType());
            recordByName.setSelected(false);
            recordByName.setBitmapSharpen(model.getBitmapSharpen());
            recordByName.setBitmapLight(model.getBitmapLight());
            recordByName.setBitmapContrast(model.getBitmapContrast());
            recordByName.setFilterId(model.getFilterId());
            recordByName.setFontSize(model.getFontSize());
            recordByName.setLanguageType(model.getLanguageType());
            // The update targets the existing row's id, and success means at least one row
            // changed. The selected flag is set to false on every overwrite.
            int count = recordByName.update(id);
            if (count > 0) {
                onSaveClick = true;
            }
            Logger.log("update：onSaveClick = " + onSaveClick);
        } else {
            //插入新数据
            model.setTime(System.currentTimeMillis());
            // A new record also gets the current time before saving, replacing whatever time the
            // caller set.
            onSaveClick = model.save();
            Logger.log("insert：onSaveClick = " + onSaveClick);
        }
        findAll();
        return onSaveClick;
    }
}
