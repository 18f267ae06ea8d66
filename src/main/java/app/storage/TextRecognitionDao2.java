/*
 * Saves, finds and deletes text-recognition records in the LitePal database through a lazily
 * created singleton, using the time field as the record key. save looks a record up by time and
 * then either rewrites it or inserts a new one, and deleteByTime removes rows by the same field.
 * Lookups never return null, and each write ends with findAll, which reloads and logs every row.
 */
package app.storage;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class TextRecognitionDao2 {

    private static TextRecognitionDao2 instance;

    private TextRecognitionDao2() {
    }

    public synchronized static TextRecognitionDao2 getInstance() {
        if (instance == null) {
            instance = new TextRecognitionDao2();
        }
        return instance;
    }

    public void deleteAll() {
        int deleteAllCount = 0;
        try {
            // If an exception is thrown, the count stays 0, so a failed delete logs the same as an
            // empty table.
            deleteAllCount = LitePal.deleteAll(TextRecognitionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findAll();
        Logger.log("deleteAll: deleteAllCount = " + deleteAllCount);
    }

    public void deleteByTime(long time) {
        int deleteCount = 0;
        try {
            // The first element is the where clause and the second fills its placeholder; every
            // row with this time is removed, not just one.
            String[] array = {"time=?", String.valueOf(time)};
            deleteCount = LitePal.deleteAll(TextRecognitionEntity.class, array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findAll();
        Logger.log("deleteByTime: time = " + time + ", deleteCount = " + deleteCount);
    }

    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(TextRecognitionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) list = new ArrayList();
        Logger.log("findAll: list = " + list);
        return list;
    }

    public List findByType(int type) {
        List list = new ArrayList();
        // A type of 0 means no filter and returns all rows; any other value returns only matching
        // rows, newest id first.
        if (type == 0) {
            return findAll();
        } else {
            try {
                list = LitePal.order("id desc").where("type=?", String.valueOf(type)).find(TextRecognitionEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (list == null) list = new ArrayList();
        Logger.log("findAll: list = " + list);
        return list;
    }

    public TextRecognitionEntity findFirstByTime(long time) {
        TextRecognitionEntity model = new TextRecognitionEntity();
        try {
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(TextRecognitionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing matches, this returns a blank entity instead of null, so callers test a
        // field such as the name to see whether anything was found.
        if (model == null) model = new TextRecognitionEntity();
        Logger.log("findFirst: model = " + model);
        return model;
    }

    public boolean save(TextRecognitionEntity model) {
        boolean isSuccess;
        //是否是更改
        TextRecognitionEntity modelTranscriptionFind = findFirstByTime(model.getTime());
        // Because the lookup never returns null, the name decides the branch: a match with a
        // non-empty name is updated, while no match, or a match with a blank name, inserts the
        // passed model.
        if (modelTranscriptionFind != null && !TextUtils.isEmpty(modelTranscriptionFind.getName())) {
            long modelId = modelTranscriptionFind.getId();
            // The row's time becomes the current time, so the old time no longer finds it.
            modelTranscriptionFind.setTime(System.currentTimeMillis());
            modelTranscriptionFind.setName(model.getName());
            modelTranscriptionFind.setContent(model.getContent());
            modelTranscriptionFind.setImgOriginalPath(model.getImgOriginalPath());
            modelTranscriptionFind.setImgBinaryPath(model.getImgBinaryPath());
            modelTranscriptionFind.setType(model.getType());
            modelTranscriptionFind.setSelected(false);
            modelTranscriptionFind.setBitmapSharpen(model.getBitmapSharpen());
            modelTranscriptionFind.setBitmapLight(model.getBitmapLight());
            modelTranscriptionFind.setBitmapContrast(model.getBitmapContrast());
            modelTranscriptionFind.setFilterId(model.getFilterId());
            modelTranscriptionFind.setFontSize(model.getFontSize());
            modelTranscriptionFind.setLanguageType(model.getLanguageType());
            // Saves the found row in place by its id, writing default values such as false and 0 too.
            isSuccess = modelTranscriptionFind.save();
            Logger.log("update：onSaveClick = " + isSuccess);
        } else {
            // The passed model's time is overwritten too, so later lookups must use the time read
            // back from it.
            model.setTime(System.currentTimeMillis());
            isSuccess = model.save();
            Logger.log("insert：onSaveClick = " + isSuccess);
        }
        findAll();
        return isSuccess;
    }
}
