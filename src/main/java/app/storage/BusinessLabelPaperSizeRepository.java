/*
 * Keeps recent business-label paper sizes in LitePal through a lazy singleton, scoped by paper
 * type and device type. The device filter comes from the preference KEY_NAME_BUSINESS_DEVICE_TYPE:
 * value 1 maps to "PB40", and any other value, including the default 0, maps to "PB20".
 * saveLimited caps the sizes stored per paper type by deleting the oldest before inserting.
 * Exceptions are printed and swallowed, so failed deletes return 0 and failed finds return an
 * empty list.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.BusinessLabelPaperSizeEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class BusinessLabelPaperSizeRepository {
    private BusinessLabelPaperSizeRepository() {
    }

    private static BusinessLabelPaperSizeRepository instance;

    public static synchronized BusinessLabelPaperSizeRepository getInstance() {
        if (null == instance) {
            instance = new BusinessLabelPaperSizeRepository();
        }
        return instance;
    }

    public int deleteAll() {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(BusinessLabelPaperSizeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The findAll result is discarded; the call only logs what remains after clearing.
        findAll();
        Logger.debug("delete: deleteAllCount = " + (deleteCount));
        return deleteCount;
    }

    public int deleteById(int id) {
        int deleteCount = 0;
        try {
            // Deletes by primary key and returns the number of rows removed, 0 on failure.
            deleteCount = LitePal.deleteAll(BusinessLabelPaperSizeEntity.class, new String[]{"id=?",
                    String.valueOf(id)});
            Logger.debug("deleteById: id = " + (id) + ", deleteCount = " + (deleteCount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deleteCount;
    }

    public List findByPaperType(int paperType) {
        // The preference is read on every call, so a change takes effect immediately.
        final int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        List businessLabelSizeList = new ArrayList();
        try {
            // Sorted newest first by id, so the last element is the oldest row.
            businessLabelSizeList = LitePal.order("id desc").where("paperType=? and deviceType=?", String.valueOf(paperType),
                    deviceType == 1 ? "PB40" : "PB20").find(BusinessLabelPaperSizeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessLabelSizeList == null) businessLabelSizeList = new ArrayList();
        Logger.debug("findBusinessLabelSettingsAll: list = " + businessLabelSizeList);
        return businessLabelSizeList;
    }

    public List findBySize(BusinessLabelPaperSizeEntity sizeEntity) {
        List businessLabelSizeList = new ArrayList();
        try {
            // Requires an exact match on all eight columns, each passed as a string argument. Here
            // deviceType comes from the entity, not from preferences.
            businessLabelSizeList = LitePal.order("id desc").where("paperType=? and deviceType=? and shapeType=? and shapeBg=? and paperWidth=? and paperHeight=? and columnsNumber=? and columnSpacing=?",
                    String.valueOf(sizeEntity.getPaperType()), String.valueOf(sizeEntity.getDeviceType()),
                    String.valueOf(sizeEntity.getShapeType()), String.valueOf(sizeEntity.getShapeBg()),
                    String.valueOf(sizeEntity.getPaperWidth()),
                    String.valueOf(sizeEntity.getPaperHeight()),
                    String.valueOf(sizeEntity.getColumnsNumber()),
                    String.valueOf(sizeEntity.getColumnSpacing())
            ).find(BusinessLabelPaperSizeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessLabelSizeList == null) businessLabelSizeList = new ArrayList();
        Logger.debug("findBusinessLabel4SizeEntity: list = " + businessLabelSizeList);
        return businessLabelSizeList;
    }

    public List findAll() {
        List businessLabelSizeList = new ArrayList();
        try {
            businessLabelSizeList = LitePal.order("id desc").find(BusinessLabelPaperSizeEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessLabelSizeList == null) businessLabelSizeList = new ArrayList();
        Logger.debug("findBusinessLabelSettingsAll: list = " + businessLabelSizeList);
        return businessLabelSizeList;
    }

    public boolean saveLimited(BusinessLabelPaperSizeEntity entity) {
        // Counts only rows of this paper type for the device type currently chosen in preferences.
        List businessLabelSizeList = findByPaperType(entity.getPaperType());
        int size = businessLabelSizeList.size();
        // At most one row is trimmed per call. Example: 5 rows, so the last (lowest id) is
        // deleted, leaving 4, and the save brings it back to 5. With 3 rows nothing is deleted.
        if (size > 4) {
            BusinessLabelPaperSizeEntity sizeEntity = (BusinessLabelPaperSizeEntity) businessLabelSizeList.get(size - 1);
            deleteById(sizeEntity.getId());
        }
        // The entity is saved even if the delete failed, and LitePal's save result is returned.
        boolean onSaveClick = entity.save();
        return onSaveClick;
    }

}
