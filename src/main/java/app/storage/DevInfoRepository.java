/*
 * Keeps known printer devices in LitePal through a lazy singleton, keyed by device address, with
 * an optional serial number. insertDevice replaces an existing record for the address while
 * carrying over its light-strip settings, and updateName renames every record for an address. The
 * find*Devices methods load all rows newest first and filter them by name using DeviceManager's
 * model checks. Exceptions are printed and swallowed, and lookups return empty lists or empty
 * entities, never null. Several methods call findAll only so that the table gets logged.
 */
package app.storage;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.AddressMaskUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import log.Logger;
import app.printer2.DeviceManager;

public class DevInfoRepository {
    private DevInfoRepository() {
    }

    private static DevInfoRepository instance;

    public static synchronized DevInfoRepository getInstance() {
        if (null == instance) {
            instance = new DevInfoRepository();
        }
        return instance;
    }

    public void deleteAll() {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is discarded; this only logs the table after clearing.
        findAll();
        Logger.debug("deleteAll: deleteAllCount = " + (deleteCount));
    }


    public void deleteByAddress(String address) {
        int deleteCount = 0;
        try {
            // Matches the address exactly, so every row for it goes, whatever its sn.
            deleteCount = LitePal.deleteAll(DevInfoEntity.class, new String[]{"address=?", address});

        } catch (Exception e) {
            e.printStackTrace();
        }

        findAll();
        // The address is logged through maskMac rather than in full.
        Logger.debug("deleteByAddress: address = " + (AddressMaskUtils.maskMac(address)) + ", deleteCount = " + (deleteCount));
    }

    public void deleteByAddressAndSn(String address, String sn) {
        int deleteCount = 0;
        try {
            // Narrower than deleteByAddress: rows for the address with a different sn remain.
            deleteCount = LitePal.deleteAll(DevInfoEntity.class, new String[]{"address=? and sn=?", address, sn});

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.debug("deleteByAddress: address = " + (AddressMaskUtils.maskMac(address)) + ", deleteCount = " + (deleteCount));
    }


    public List findAll() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) list = new ArrayList();

        Logger.debug("findAll: listSize = " + (list.size())+"，list = " + list);
        return list;
    }


    public List findByAddress(String address) {
        List list = new ArrayList();
        try {
            // Returns every row for the address, newest first.
            list = LitePal.order("id desc").where("address=?", address).find(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) list = new ArrayList();
        Logger.debug("findByAddress: list = " + list);

        return list;
    }


    public DevInfoEntity findFirstByAddress(String address) {
        DevInfoEntity model = new DevInfoEntity();
        try {
            // Returns the newest row for the address. No match gives an empty entity, which
            // insertDevice detects by its empty address.
            model = LitePal.order("id desc").where("address=?", address).findFirst(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) model = new DevInfoEntity();
        Logger.debug("findFirstByAddress: model = " + model);
        return model;
    }

    public DevInfoEntity findLastDevice() {
        DevInfoEntity model = new DevInfoEntity();
        try {
            model = LitePal.order("id desc").findLast(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty entity when the table is empty or the query throws.
        if (model == null) model = new DevInfoEntity();
        Logger.debug("findLastByAddress: model = " + model);
        return model;
    }

    public List findP21Devices() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("findP21Device: model = " + list);
        if (list == null) list = new ArrayList();
        final List p21Devices = new ArrayList();
        if (list.size() > 0) {
            // The filtered list keeps the id-descending order. Names are passed as stored,
            // possibly null, to DeviceManager.
            for (DevInfoEntity entity : (List<DevInfoEntity>) list) {
                final String name = entity.getName();
                if (DeviceManager.getInstance().isP21PrefixName(name)) {
                    p21Devices.add(entity);
                }
            }
        }
        return p21Devices;
    }


    public List findPB20Devices() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("findPB20Device: model = " + list);
        if (list == null) list = new ArrayList();
        final List pb20Devices = new ArrayList();
        if (list.size() > 0) {
            for (DevInfoEntity entity : (List<DevInfoEntity>) list) {
                final String name = entity.getName();
                if (DeviceManager.getInstance().isPb20Model(name)) {
                    pb20Devices.add(entity);
                }
            }
        }
        return pb20Devices;
    }

    public List findA4Devices() {
        List list = new ArrayList();
        try {
            list = LitePal.order("id desc").find(DevInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("findA4Device1: model = " + list);
        if (list == null) list = new ArrayList();
        final List a4Devices = new ArrayList();
        if (list.size() > 0) {
            for (DevInfoEntity entity : (List<DevInfoEntity>) list) {
                final String name = entity.getName();
                // The A4 list is chosen by isP90Family.
                if (DeviceManager.getInstance().isP90Family(name)) {
                    a4Devices.add(entity);
                }
            }
        }
        return a4Devices;
    }

    public boolean insertDevice(DevInfoEntity model) {
        // Null models and models without an address are rejected before any database access.
        if (model == null || TextUtils.isEmpty(model.getAddress())) return false;
        DevInfoEntity oldDevice = findFirstByAddress(model.getAddress());
        // Replacement happens only when the old record has both an address and an sn. A record
        // with an empty sn stays, and the new row is added beside it.
        if (oldDevice != null && !TextUtils.isEmpty(oldDevice.getAddress()) && !TextUtils.isEmpty(oldDevice.getSn())) {
            try {
                // The light-strip settings are copied before the old row is deleted, so they
                // survive re-insertion.
                model.setOpenLightStrip(oldDevice.getOpenLightStrip());
                model.setPrintingLightStrip(oldDevice.getPrintingLightStrip());
            } catch (Exception e) {
                e.printStackTrace();
            }
            deleteByAddressAndSn(oldDevice.getAddress(), oldDevice.getSn());
        }


        try {
            // This blocks the calling thread for 200 ms between the delete and the save.
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns LitePal's save result; the findAll after it only logs.
        boolean onSaveClick = model.save();

        Logger.debug("insert：save = " + onSaveClick);
        findAll();
        return onSaveClick;
    }

    public int updateSn(DevInfoEntity model) {
        int update = 0;
        try {
            // Updates the row with the model's own id and returns the number of rows changed, 0 on
            // failure.
            update = model.update(model.getId());
            Logger.debug("updateSn: updateCount = " + (update));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return update;
    }


    public void updateName(DevInfoEntity newModel) {
        int updateTotalCount = 0;
        try {
            // Every row with the new model's address gets its nameTwo; the total count is only
            // logged.
            final List<DevInfoEntity> list = findByAddress(newModel.getAddress());
            if (null != list && list.size() > 0) {
                for (DevInfoEntity entity : list) {
                    entity.setNameTwo(newModel.getNameTwo());
                    final int update = entity.update(entity.getId());
                    Logger.debug("updateName: updateCount = " + (update) + "，entity = " + (entity));
                    updateTotalCount += update;
                }
            }
            Logger.debug("updateName: updateTotalCount = " + updateTotalCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
