/*
 * Keeps downloaded font records in the LitePal database as TtfDbEntity rows keyed by ttfId,
 * reached through a lazily created singleton. save copies a TtfEntity and its local file path into
 * a new row after deleting any rows with the same ttfId, so this path leaves one row per font.
 * Failed queries yield an empty list or a blank entity instead of null.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class TtfDao {


    private static TtfDao instance;

    private TtfDao() {
    }


    public synchronized static TtfDao getInstance() {
        if (instance == null) {
            instance = new TtfDao();
        }
        return instance;
    }

    public void deleteAll() {
        int deleteAllCount = 0;

        try {
            deleteAllCount = LitePal.deleteAll(TtfDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findAll();
        Logger.log("deleteAll: deleteAllCount = " + deleteAllCount);
    }

    public void deleteById(int ttfId) {
        int deleteCount = 0;
        try {
            // Removes all rows whose ttfId matches; unlike deleteAll, this does not reload the
            // table afterwards.
            String[] array = {"ttfId=?", String.valueOf(ttfId)};
            deleteCount = LitePal.deleteAll(TtfDbEntity.class, array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("deleteByIdId: ttfId = " + ttfId + ", deleteCount = " + deleteCount);
    }

    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(TtfDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public TtfDbEntity findFirstById(int ttfId) {
        TtfDbEntity model = new TtfDbEntity();
        try {
            model = LitePal.where("ttfId=?", String.valueOf(ttfId)).findFirst(TtfDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) model = new TtfDbEntity();
        Logger.log("findFirstById: model = " + model);
        return model;
    }


    public void save(TtfEntity model, String localPath) {

        // Deleting first turns a repeat save of the same font into a replacement rather than a
        // second row; if the insert then fails, the font has no row at all.
        deleteById(model.getId());
        TtfDbEntity modelTranscription = new TtfDbEntity();
        modelTranscription.setTtfId(model.getId());
        modelTranscription.setName(model.getName());
        modelTranscription.setImage(model.getImage());
        modelTranscription.setFile_ttf(model.getFile_ttf());
        modelTranscription.setLocalFile_ttf(localPath);
        modelTranscription.setCreate_time(model.getCreate_time());
        modelTranscription.setSelect(model.isSelect());

        // The save result is only logged, so callers cannot tell a failed insert from a successful
        // one.
        boolean isSuccess = modelTranscription.save();
        findAll();

        Logger.log("insert：onSaveClick = " + isSuccess);
    }

}
