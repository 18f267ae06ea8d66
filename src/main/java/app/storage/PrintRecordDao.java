/*
 * Stores and removes print history records through LitePal, covering four record types:
 * convention, transverse fixed, vertical fixed and banner prints. Each type has the same set of
 * operations: delete by its time column (which first removes the record's screenshot file), list
 * all, and find one by time or by id. The finders never hand back null; when a query finds nothing
 * or throws, they return an empty entity or list, and the delete and hasAnyData methods rely on
 * that. insert dispatches on the runtime class to the matching entity's save.
 */
package app.storage;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class PrintRecordDao {

    private static PrintRecordDao instance = null;

    private PrintRecordDao(){

    }

    /**
     * Lazily creates the single instance. The method is synchronized, so two threads making the
     * first call still get the same object. The DAO holds no state of its own, so sharing it only
     * shares access to the LitePal tables.
     */
    public synchronized static PrintRecordDao getInstance(){
        if (instance == null) {
            instance = new PrintRecordDao();
        }
        return instance;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        // All four tables are cleared inside one try block, in the order convention, transverse,
        // vertical, banner. If one deleteAll throws, the tables after it are left untouched. Only
        // database rows are removed; screenshot files on disk are not touched here.
        try {
            int deleteConventionAllCount = LitePal.deleteAll(ConventionEntity.class);
            Logger.log("deleteAll: deleteConventionAllCount = " + deleteConventionAllCount);
            int deleteTransverseFixedAllCount = LitePal.deleteAll(TransverseFixedEntity.class);
            Logger.log("deleteAll: deleteTransverseFixedAllCount = " + deleteTransverseFixedAllCount);
            int deleteVerticalFixedAllCount = LitePal.deleteAll(VerticalFixedEntity.class);
            Logger.log("deleteAll: deleteVerticalFixedAllCount = " + deleteVerticalFixedAllCount);
            int deleteBannerPrintAllCount = LitePal.deleteAll(BannerPrintEntity.class);
            Logger.log("deleteAll: deleteBannerPrintAllCount = " + deleteBannerPrintAllCount);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     * @param time 记录的时间
     */
    public void deleteBannerPrintByTime(long time) {
        // Stays 0 if the lookup, the file deletion or the row deletion throws, so the final log
        // line reports 0 in that case.
        int deleteCount = 0;
        try {
            // The finder never returns null; when nothing matches, an empty entity comes back, so
            // the screenshot path may be null, in which case no file is deleted.
            BannerPrintEntity bannerPrintEntity = findBannerPrintByTime(time);
            String path = bannerPrintEntity.getScreenshotPath();
            File file = new File(path == null ? "" : path);
            // The screenshot file is deleted before the row because its path is read from the row;
            // deleting the row first would lose the path.
            if (file.exists()) {
                boolean delete = file.delete();
                Logger.log("deleteBannerPrintScreenshot: delete = " + delete);
            }

            // This removes every row whose time matches, not only the one found above. For
            // example, two rows with time 5 are both deleted, but only the first row's screenshot
            // file was removed.
            deleteCount = LitePal.deleteAll(BannerPrintEntity.class, "time=?", String.valueOf(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("deleteBannerPrintByIdTime: deleteCount = " + deleteCount);
    }

    /**
     * 删除
     * @param time 记录的时间
     */
    public void deleteConventionByTime(long time) {
        int deleteCount = 0;
        try {
            ConventionEntity conventionEntity = findConventionByTime(time);
            String path = "";
            // A null or empty screenshot path leaves path as "", so File.exists is false and no
            // file is deleted. The row is still removed.
            if (TextUtils.isEmpty(conventionEntity.getScreenshotPath())) {
            } else {
                path = conventionEntity.getScreenshotPath();
            }
            File file = new File(path);
            if (file.exists()) {
                boolean delete = file.delete();
                Logger.log("deleteConventionScreenshot: delete = " + delete);
            }

            deleteCount = LitePal.deleteAll(ConventionEntity.class, "time=?", String.valueOf(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("deleteConventionByIdTime: deleteCount = " + deleteCount);
    }

    /**
     * 删除
     * @param time 记录的时间
     */
    public void deleteTransverseFixedByTime(long time) {
        int deleteCount = 0;
        try {
            // Follows the same sequence as the banner deletion: look up the record by time, delete
            // its screenshot file if it exists, then delete all rows with that time.
            TransverseFixedEntity transverseFixedEntity = findTransverseFixedByTime(time);
            String path = transverseFixedEntity.getScreenshotPath();
            File file = new File(path == null ? "" : path);
            if (file.exists()) {
                boolean delete = file.delete();
                Logger.log("deleteTransverseFixedScreenshot: delete = " + delete);
            }

            deleteCount = LitePal.deleteAll(TransverseFixedEntity.class, "time=?", String.valueOf(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("deleteTransverseFixedByIdTime: deleteCount = " + deleteCount);
    }

    /**
     * 删除
     * @param time 记录的时间
     */
    public void deleteVerticalFixedByTime(long time) {
        int deleteCount = 0;
        try {
            VerticalFixedEntity verticalFixedEntity = findVerticalFixedByTime(time);
            String path = verticalFixedEntity.getScreenshotPath();
            File file = new File(path == null ? "" : path);
            if (file.exists()) {
                boolean delete = file.delete();
                Logger.log("deleteVerticalFixedScreenshot: delete = " + delete);
            }

            deleteCount = LitePal.deleteAll(VerticalFixedEntity.class, "time=?", String.valueOf(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("deleteVerticalFixedByIdTime: deleteCount = " + deleteCount);
    }

    /**
     * 是否存在任意类型的记录
     */
    public boolean hasAnyData() {
        // Checks the tables in a fixed order and returns at the first one that is non-empty, so
        // later tables are only queried when the earlier ones are empty. Each find method returns
        // an empty list rather than null, so size() is safe to call here.
        List<ConventionEntity> conventionList = findAllConventions();
        if (conventionList.size() > 0) {
            return true;
        }
        List<TransverseFixedEntity> transverseFixedList = findAllTransverseFixed();
        if (transverseFixedList.size() > 0) {
            return true;
        }
        List<VerticalFixedEntity> verticalFixedList = findAllVerticalFixed();
        if (verticalFixedList.size() > 0) {
            return true;
        }
        List<BannerPrintEntity> bannerPrintList = findAllBannerPrints();
        return bannerPrintList.size() > 0;
    }

    /**
     * 查询所有
     */
    public List<BannerPrintEntity> findAllBannerPrints() {
        // Starts as an empty list so that a query exception still yields a non-null result.
        List<BannerPrintEntity> list = new ArrayList<>();
        try {
            // "id desc" puts the highest id first, so the most recently inserted rows lead the
            // list.
            list = LitePal.order("id desc").find(BannerPrintEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guards against the query itself returning null, keeping the non-null contract that
        // hasAnyData and other callers depend on.
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findBannerPrintAll: list = " + list);
        return list;
    }

    /**
     * 查询指定time值的记录
     */
    public BannerPrintEntity findBannerPrintByTime(long time) {
        // Returns the first row with this time. When no row matches or the query throws, it
        // returns a freshly constructed entity with default fields. Callers therefore cannot tell
        // "not found" apart by a null check and must inspect the fields instead, as the delete
        // methods do with the screenshot path.
        BannerPrintEntity model = new BannerPrintEntity();
        try {
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(BannerPrintEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new BannerPrintEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询指定id值的记录
     */
    public BannerPrintEntity findBannerPrintById(long id) {
        // Same contract as the time lookup: an unmatched or failing id query yields a
        // default-constructed entity instead of null.
        BannerPrintEntity model = new BannerPrintEntity();
        try {
            model = LitePal.where("id=?", String.valueOf(id)).findFirst(BannerPrintEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new BannerPrintEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询所有
     */
    public List<ConventionEntity> findAllConventions() {
        List<ConventionEntity> list = new ArrayList<>();
        try {
            list = LitePal.order("id desc").find(ConventionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findConventionAll: list = " + list);
        return list;
    }

    /**
     * 查询指定time值的记录
     */
    public ConventionEntity findConventionByTime(long time) {
        ConventionEntity model = new ConventionEntity();
        try {
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(ConventionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new ConventionEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询指定id值的记录
     */
    public ConventionEntity findConventionById(long id) {
        ConventionEntity model = new ConventionEntity();
        try {
            model = LitePal.where("id=?", String.valueOf(id)).findFirst(ConventionEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new ConventionEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询所有
     */
    public List<TransverseFixedEntity> findAllTransverseFixed() {
        List<TransverseFixedEntity> list = new ArrayList<>();
        try {
            // Only the transverse query's result is assigned and returned. An exception in any of
            // the three queries leaves the list at its last assigned value.
            list = LitePal.order("id desc").find(TransverseFixedEntity.class);
            LitePal.order("id desc").find(VerticalFixedEntity.class);
            LitePal.order("id desc").find(BannerPrintEntity.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findTransverseFixedAll: list = " + list);
        return list;
    }

    /**
     * 查询指定time值的记录
     */
    public TransverseFixedEntity findTransverseFixedByTime(long time) {
        TransverseFixedEntity model = new TransverseFixedEntity();
        try {
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(TransverseFixedEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new TransverseFixedEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询指定id值的记录
     */
    public TransverseFixedEntity findTransverseFixedById(long id) {
        TransverseFixedEntity model = new TransverseFixedEntity();
        try {
            model = LitePal.where("id=?", String.valueOf(id)).findFirst(TransverseFixedEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new TransverseFixedEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询所有
     */
    public List<VerticalFixedEntity> findAllVerticalFixed() {
        List<VerticalFixedEntity> list = new ArrayList<>();
        try {
            // Only the vertical query's result is kept and returned. If the second query throws
            // after the first succeeded, the vertical rows are still returned.
            list = LitePal.order("id desc").find(VerticalFixedEntity.class);
            LitePal.order("id desc").find(BannerPrintEntity.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findVerticalFixedAll: list = " + list);
        return list;
    }

    /**
     * 查询指定time值的记录
     */
    public VerticalFixedEntity findVerticalFixedByTime(long time) {
        VerticalFixedEntity model = new VerticalFixedEntity();
        try {
            model = LitePal.where("time=?", String.valueOf(time)).findFirst(VerticalFixedEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new VerticalFixedEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 查询指定id值的记录
     */
    public VerticalFixedEntity findVerticalFixedById(long id) {
        VerticalFixedEntity model = new VerticalFixedEntity();
        try {
            model = LitePal.where("id=?", String.valueOf(id)).findFirst(VerticalFixedEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new VerticalFixedEntity();
        }

        Logger.log("findNameCardFirst: model = " + model);
        return model;
    }

    /**
     * 插入
     */
    public boolean insert(Object object) {
        // Saves the object only if it is one of the four record types; any other object, including
        // null, fails every instanceof check and returns false without touching the database.
        boolean onSaveClick = false;
        if (object instanceof ConventionEntity) {
            onSaveClick = ((ConventionEntity) object).save();
        } else if (object instanceof TransverseFixedEntity) {
            onSaveClick = ((TransverseFixedEntity) object).save();
        } else if (object instanceof VerticalFixedEntity) {
            onSaveClick = ((VerticalFixedEntity) object).save();
        } else if (object instanceof BannerPrintEntity) {
            onSaveClick = ((BannerPrintEntity) object).save();
        }
        Logger.log("insert：onSaveClick = " + onSaveClick);
        return onSaveClick;
    }
}
