/*
 * Stores bills and their drafts in a LitePal database through a lazily created singleton. Two
 * kinds of BillInfoEntity rows are told apart by their columns. Saved bills have time 0 and
 * isLocalPic "true" and are found by billId. Bills tied to a draft have isLocalPic "false" and
 * share that draft's time. Drafts are BillDraftInfoEntity rows keyed by time, and readers attach
 * the matching bill to each draft. Database exceptions are printed and swallowed, so callers get
 * empty lists or empty entities instead of errors.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;

public class BillRepository {
    private BillRepository() {
    }

    private static BillRepository instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized BillRepository getInstance() {
        if (null == instance) {
            instance = new BillRepository();
        }
        return instance;
    }

    /**
     * Both deletes share one try, so if the first throws, the drafts table is left as it was.
     */
    public void deleteAll() {
        try {
            int deleteCount = LitePal.deleteAll(BillInfoEntity.class);
            Logger.debug("deleteById: deleteCount = " + (deleteCount));

            deleteCount = LitePal.deleteAll(BillDraftInfoEntity.class);
            Logger.debug("deleteById: deleteCount = " + (deleteCount));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteByBillId(int billId) {
        try {
            // LitePal's deleteAll takes the where clause followed by its arguments. This removes
            // only saved bills (time 0, isLocalPic true) with this billId, never bills tied to
            // drafts.
            int deleteCount = LitePal.deleteAll(BillInfoEntity.class, new String[]{"time=? and billId=? and isLocalPic=?",
                    String.valueOf(0), String.valueOf(billId), "true"});
            Logger.debug("deleteById: billId = " + (billId) + ", deleteCount = " + (deleteCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteByTime(long time) {
        try {
            // Removes the draft's bill rows (isLocalPic false), then the draft rows with the same
            // time, so each pair goes together.
            int deleteCount = LitePal.deleteAll(BillInfoEntity.class, new String[]{"time=? and isLocalPic=?",
                    String.valueOf(time), "false"});
            Logger.debug("deleteByTime: time = " + (time) + ", deleteCount = " + (deleteCount));

            deleteCount = LitePal.deleteAll(BillDraftInfoEntity.class, new String[]{"time=?",
                    String.valueOf(time)});
            Logger.debug("deleteByTime: time = " + (time) + ", deleteCount = " + (deleteCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List findAllDrafts() {
        List BillDraftInfoEntityList = new ArrayList();
        try {
            // Newest first by id. If the query throws, the empty list from above is kept.
            BillDraftInfoEntityList = LitePal.order("id desc").find(BillDraftInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (BillDraftInfoEntityList == null) BillDraftInfoEntityList = new ArrayList();

        if (BillDraftInfoEntityList.size() > 0) {
            for (BillDraftInfoEntity entity : (List<BillDraftInfoEntity>) BillDraftInfoEntityList) {
                // Runs one extra query per draft. A draft without a bill gets an empty
                // BillInfoEntity rather than null.
                BillInfoEntity billInfoEntity = findFirstBillInfoByTime(entity.getTime());
                entity.setBillInfo(billInfoEntity);
            }
        }

        Logger.debug("findAll: list = " + BillDraftInfoEntityList);
        return BillDraftInfoEntityList;
    }

    public List findAllBillInfo() {
        List billInfoEntityList = new ArrayList();
        try {
            billInfoEntityList = LitePal.order("id desc").where("time=? and isLocalPic=?", String.valueOf(0), "true").find(BillInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (billInfoEntityList == null) billInfoEntityList = new ArrayList();
        Logger.debug("findAllBillInfo: list = " + billInfoEntityList);
        return billInfoEntityList;
    }


    public BillInfoEntity findBillInfoByBillId(int billId) {
        BillInfoEntity billInfoEntity = new BillInfoEntity();
        try {
            // If several saved bills share the billId, the one with the highest id wins.
            billInfoEntity = LitePal.order("id desc").where("time=? and isLocalPic=? and billId=?", String.valueOf(0), "true", String.valueOf(billId)).findFirst(BillInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null. A missing bill comes back as an empty entity, which insertBillInfo
        // detects by billId 0.
        if (billInfoEntity == null) billInfoEntity = new BillInfoEntity();
        Logger.debug("findAllBillInfo: entity = " + billInfoEntity);
        return billInfoEntity;
    }


    public BillInfoEntity findFirstBillInfoByTime(long time) {
        BillInfoEntity billInfoEntity = new BillInfoEntity();
        try {
            // Matches only bills tied to drafts (isLocalPic false). No match gives an empty
            // entity, which saveDraft detects by billId 0.
            billInfoEntity = LitePal.where("time=? and isLocalPic=?",
                    String.valueOf(time), "false").findFirst(BillInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (billInfoEntity == null) billInfoEntity = new BillInfoEntity();
        Logger.debug("findFirstByTime: model = " + billInfoEntity);
        return billInfoEntity;
    }


    public BillDraftInfoEntity findFirstDraftByTime(long time) {
        BillDraftInfoEntity entity = new BillDraftInfoEntity();
        try {
            entity = LitePal.order("id desc").where("time=?",
                    String.valueOf(time)).findFirst(BillDraftInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a found draft gets its bill attached. saveDraft treats id 0 as this empty fallback.
        if (entity == null) {
            entity = new BillDraftInfoEntity();
        } else {
            entity.setBillInfo(findFirstBillInfoByTime(time));
        }
        Logger.debug("findFirstByTime: entity = " + entity);
        return entity;
    }

    /**
     * Looks up the bill by the passed entity's time. A found bill with a nonzero billId means a
     * draft already exists, so it is updated and moved to the new time; otherwise a new bill row
     * and draft are inserted under the new time.
     */
    public boolean saveDraft(long time, String functionName, BillInfoEntity billInfoEntity, List jsonAttr) {
        // The passed bill's old time selects the existing bill and draft. The time parameter is
        // the new time both will move to.
        long billTime = billInfoEntity.getTime();
        BillInfoEntity entity = findFirstBillInfoByTime(billTime);
        boolean onSaveClick;

        // entity is never null here, because the finder returns an empty entity, so the branch
        // really turns on billId. Example: a bill at time 5 with billId 12 and new time 9 updates
        // the bill and draft rows to time 9. With billId 0, new rows are inserted at time 9.
        if (null != entity && 0 != entity.getBillId()) {

            BillDraftInfoEntity draft = findFirstDraftByTime(billTime);
            // A missing draft shows up as id 0 and is replaced by a new object.
            if (null == draft || 0 == draft.getId()) {
                draft = new BillDraftInfoEntity();
            }
            draft.setName(functionName);

            // The bill attached by findFirstDraftByTime is moved to the new time and updated by
            // its own id before the draft itself.
            BillInfoEntity billNow = draft.getBillInfo();
            billNow.setTime(time);
            int update = billNow.update(billNow.getId());
            Logger.debug("update billSave = " + (update > 0));

            draft.setBillInfo(billNow);
            draft.setTemp("1");
            draft.setItems(jsonAttr);
            draft.setTime(time);

            update = draft.update(draft.getId());
            // Only the draft update decides the result: true when at least one row changed.
            onSaveClick = update > 0;
            Logger.debug("update save = " + onSaveClick);

        } else {
            BillDraftInfoEntity billDraftInfoEntity = new BillDraftInfoEntity();
            billDraftInfoEntity.setName(functionName);

            // Sets the bill to the new time, and the draft below copies it.
            billInfoEntity.setTime(time);
            // The bill is saved before the draft that links to it. Its save result is only logged,
            // not returned.
            boolean billSave = billInfoEntity.save();
            Logger.debug("billSave = " + billSave);

            billDraftInfoEntity.setBillInfo(billInfoEntity);
            billDraftInfoEntity.setTemp("1");
            billDraftInfoEntity.setItems(jsonAttr);
            billDraftInfoEntity.setTime(time);

            onSaveClick = billDraftInfoEntity.save();
            Logger.debug("insertBillDraftInfo：onSaveClick = " + onSaveClick);
        }

        return onSaveClick;
    }

    public boolean insertBillInfo(BillInfoEntity entityOld) {
        // Example: with billId 0, even a found row reports billId 0, so a new row is always
        // inserted.
        BillInfoEntity entity = findBillInfoByBillId(entityOld.getBillId());
        boolean onSaveClick;

        if (null != entity && 0 != entity.getBillId()) {
            // An existing saved bill with the same billId counts as success, and nothing is
            // written.
            onSaveClick = true;
        } else {

            // Only the listed fields are copied into a new entity, and that entity is saved, so
            // entityOld itself is never saved.
            BillInfoEntity entityFinal = new BillInfoEntity();
            entityFinal.setTime(entityOld.getTime());
            entityFinal.setCreate_time(entityOld.getCreate_time());
            entityFinal.setBillId(entityOld.getBillId());
            entityFinal.setHead_img(entityOld.getHead_img());
            entityFinal.setHead_px(entityOld.getHead_px());
            entityFinal.setImg_url(entityOld.getImg_url());
            entityFinal.setLocalPic(entityOld.isLocalPic());
            entityFinal.setMiddle_img(entityOld.getMiddle_img());
            entityFinal.setMiddle_px(entityOld.getMiddle_px());
            entityFinal.setSort(entityOld.getSort());
            entityFinal.setTail_img(entityOld.getTail_img());
            entityFinal.setTail_px(entityOld.getTail_px());
            entityFinal.setText_l_px(entityOld.getText_l_px());
            entityFinal.setText_r_px(entityOld.getText_r_px());

            onSaveClick = entityFinal.save();
        }

        Logger.debug("insertBillInfo：onSaveClick = " + onSaveClick);
        return onSaveClick;
    }
}
