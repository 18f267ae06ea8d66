/*
 * Stores business-label template drafts in LitePal through a lazy singleton. Most queries and
 * deletes are limited to the current device type, read from the preference
 * KEY_NAME_BUSINESS_DEVICE_TYPE: value 1 maps to "PB40", anything else to "PB20". findById and
 * findFirstDraft ignore the device type. saveLimited keeps drafts per device type at 50 by
 * dropping the oldest before saving, and updateDraft stamps an update time. Exceptions are printed
 * and swallowed.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class BusinessLabelTempRepository {
    private BusinessLabelTempRepository() {
    }

    private static BusinessLabelTempRepository instance;

    public static synchronized BusinessLabelTempRepository getInstance() {
        if (null == instance) {
            instance = new BusinessLabelTempRepository();
        }
        return instance;
    }

    public int deleteAll() {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(BusinessLabelTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is discarded; the call only logs the remaining drafts.
        findAllDrafts();
        Logger.debug("delete: deleteAllCount = " + (deleteCount));
        return deleteCount;
    }

    public int deleteByDeviceType() {
        int deleteCount = 0;
        try {
            final int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
            // Removes only drafts of the currently selected device type, so other device types
            // keep theirs.
            deleteCount = LitePal.deleteAll(BusinessLabelTempDbEntity.class, new String[]{"deviceType=?",
                    (deviceType == 1 ? "PB40" : "PB20")});
        } catch (Exception e) {
            e.printStackTrace();
        }

        findAllDrafts();
        Logger.debug("delete: deleteAllCount = " + (deleteCount));
        return deleteCount;
    }

    public int deleteById(long id) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(BusinessLabelTempDbEntity.class, new String[]{"id=?",
                    String.valueOf(id)});
            Logger.debug("deleteById: billId = " + (id) + ", deleteCount = " + (deleteCount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deleteCount;
    }

    public List findDraftsLimited(int limit) {
        final int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        List businessLabelSizeList = new ArrayList();
        try {
            // Returns at most limit drafts of the current device type, newest first.
            businessLabelSizeList = LitePal.order("id desc").where("deviceType=?",
                    deviceType == 1 ? "PB40" : "PB20").limit(limit).find(BusinessLabelTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessLabelSizeList == null) businessLabelSizeList = new ArrayList();
        Logger.debug("findDraftDataAll: list = " + businessLabelSizeList);
        return businessLabelSizeList;
    }

    public List findAllDrafts() {
        final int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
        List businessLabelSizeList = new ArrayList();
        try {
            businessLabelSizeList = LitePal.order("id desc").where("deviceType=?",
                    deviceType == 1 ? "PB40" : "PB20").find(BusinessLabelTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessLabelSizeList == null) businessLabelSizeList = new ArrayList();
        Logger.debug("findDraftDataAll: list = " + businessLabelSizeList);
        return businessLabelSizeList;
    }

    public BusinessLabelTempDbEntity findById(long id) {
        BusinessLabelTempDbEntity tempDbEntity = null;
        try {
            // Returns null rather than an empty entity when the id is absent or the query throws,
            // so callers must check for null.
            tempDbEntity = LitePal.where("id=?", String.valueOf(id)).findLast(BusinessLabelTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempDbEntity;
    }

    public BusinessLabelTempDbEntity findFirstDraft() {
        BusinessLabelTempDbEntity tempDbEntity = null;
        try {
            // Returns the newest draft of any device type, or null when the table is empty.
            tempDbEntity = LitePal.order("id desc").findFirst(BusinessLabelTempDbEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempDbEntity;
    }

    public boolean saveLimited(BusinessLabelTempDbEntity dbEntity) {
        List tempDbEntityList = findAllDrafts();
        if (null != tempDbEntityList) {
            int size = tempDbEntityList.size();
            // Example: with 50 drafts, the last one (lowest id) is deleted, leaving 49, and the
            // save brings it back to 50. Only one row goes per call, so a list already above 50
            // does not shrink.
            if (size >= 50) {
                BusinessLabelTempDbEntity tempDbEntity =
                        (BusinessLabelTempDbEntity) tempDbEntityList.get(size - 1);
                deleteById(tempDbEntity.getId());
            }
        }

        boolean onSaveClick = dbEntity.save();
        return onSaveClick;
    }

    public int updateDraft(BusinessLabelTempDbEntity dbEntity) {
        int update = 0;
        try {
            // The update time is in whole seconds since the epoch; for example, 1,234,567 ms
            // becomes 1234.
            dbEntity.setUpdateTime(System.currentTimeMillis() / 1000);
            // Returns the number of rows changed: 0 if no row has that id or the update threw.
            update = dbEntity.update(dbEntity.getId());
            Logger.debug("tempDbEntity: updateCount = " + (update));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return update;
    }
}
