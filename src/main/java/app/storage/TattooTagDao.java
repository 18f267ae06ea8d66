/*
 * Keeps a small list of tattoo tags in LitePal, capped at eight rows, with at most one tag marked
 * selected. insert reads the current list through findAll and evicts by id through deleteById
 * before saving. updateSelected rewrites the selected flag on every stored row and then toggles
 * the given tag.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.tattoo.TattooTagEntity;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.litepal.LitePal;

public class TattooTagDao {

    private static TattooTagDao instance = null;

    private TattooTagDao(){

    }

    public synchronized static TattooTagDao getInstance(){
        if (instance == null) {
            instance = new TattooTagDao();
        }
        return instance;
    }

    /**
     * 删除
     */
    public int deleteById(long id) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(TattooTagEntity.class, "id=?", String.valueOf(id));
            Logger.log("deleteById: billId = " + id + ", deleteCount = " + deleteCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleteCount;
    }

    /**
     * 查询所有
     */
    public List<TattooTagEntity> findAll() {
        List<TattooTagEntity> list = new ArrayList<>();
        try {
            list = LitePal.order("id desc").find(TattooTagEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        Logger.log("findTattooTagDataAll: listSize = " + list.size() + "\nlist = " + list);
        return list;
    }

    /**
     * 插入，最多保留 8 条，超出时删除最旧的一条
     */
    public boolean insert(TattooTagEntity model) {
        // findAll sorts by id descending, so the last element has the lowest id. For example, with
        // 8 tags stored, the one at index 7 is deleted before saving, leaving 8 rows afterward.
        List<TattooTagEntity> originalList = findAll();
        if (originalList != null && originalList.size() >= 8) {
            deleteById(originalList.get(originalList.size() - 1).getId());
        }

        boolean save = false;
        save = model.save();
        Logger.log("insert: save = " + save);
        return save;
    }

    /**
     * 更新：取消所有选中，再切换指定项的选中状态
     */
    public int updateSelected(TattooTagEntity model) {
        int updateCount = 0;
        try {
            List<TattooTagEntity> list = findAll();
            for (TattooTagEntity tempDbEntity : list) {
                tempDbEntity.setSelected(false);
                // LitePal skips fields that hold their default value during update, so
                // setToDefault is needed for false to actually be written to each row. Because the
                // loop also clears the row of the given tag, that row ends up unselected whenever
                // the toggle below turns it off.
                tempDbEntity.setToDefault("selected");
                tempDbEntity.update(tempDbEntity.getId());
            }
            // The toggle uses the caller's in-memory flag, not the stored one. A tag passed in as
            // selected becomes unselected, and leaves no tag selected. Any other tag becomes the
            // only selected one.
            model.setSelected(!model.isSelected());
            updateCount = model.update(model.getId());
            Logger.log("tempDbEntity: updateCount = " + updateCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateCount;
    }
}
