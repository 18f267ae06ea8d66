/*
 * Sends Bluetooth device results from native code to the Flutter side as events named
 * "waterBleResult" through FlutterBoost. Each public method starts from
 * MyFlutterBoostDelegate.getCommonParams and adds an "action" key that tells the receiver which
 * kind of result it is. It then adds the fields for that action and sends the map. The connect
 * path first stops discovery through DeviceManager and, for a "connect" action, drops the current
 * connection before reporting the new device. A lazily created singleton holds no state of its
 * own.
 */
package com.welmelio.peripage.util;

import android.content.Context;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.printer2.DeviceManager;

public class BleResultSender {

    private static BleResultSender instance;

    private BleResultSender() {
    }

    public static synchronized BleResultSender getInstance() {
        if (instance == null) {
            instance = new BleResultSender();
        }
        return instance;
    }

    public void sendConnectResult(Context context,final int isKeepAlive,final String action, DevInfoEntity dev) {
        // The outer catch swallows any failure, so a null dev or a failing send means no event is
        // sent and the caller sees no exception.
        try {
            try {
                DeviceManager.getInstance().cancelDiscovery();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Blocks the calling thread for 200 ms between stopping discovery and disconnecting;
            // the inner catches let the later steps go on if either of these fails.
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Matched case-insensitively, so "Connect" also disconnects first; any other action
            // keeps the current link.
            if("connect".equalsIgnoreCase(action)){
                DeviceManager.getInstance().disconnect();
            }
            HashMap res = MyFlutterBoostDelegate.getCommonParams(context);
            res.put("action", action);
            res.put("remoteId", dev.getAddress());
            res.put("name", dev.getName());
            res.put("isKeepAlive", isKeepAlive);
            res.put("rssi", dev.getRssi());
            
            HashMap advDataMap = new HashMap();
            advDataMap.put("advName", dev.getAdvName());
            advDataMap.put("connectable", dev.isConnectable());
            
            // Integer.MIN_VALUE marks a missing power level, so the key is left out rather than
            // sent with that number.
            if (dev.getTxPowerLevel() != Integer.MIN_VALUE) {
                advDataMap.put("txPowerLevel", dev.getTxPowerLevel());
            }

            // Always sent, as an empty list when the device reports none, unlike the two maps
            // below, which are omitted when null or empty.
            List serviceUuids = new ArrayList();
            if (dev.getServiceUuids() != null) {
                serviceUuids.addAll(dev.getServiceUuids());
            }
            advDataMap.put("serviceUuids", serviceUuids);
         
            if (dev.getManufacturerData() != null && dev.getManufacturerData().size() > 0) {
                advDataMap.put("manufacturerData", dev.getManufacturerData());
            }
           
            if (dev.getServiceData() != null && dev.getServiceData().size() > 0) {
                advDataMap.put("serviceData", dev.getServiceData());
            }
         
            res.put("advertisementData", advDataMap);
            FlutterBoost.instance().sendEventToFlutter("waterBleResult", res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike sendConnectResult, these senders catch no exceptions, so a failing send reaches the
     * caller.
     */
    public void sendDisconnectResult(Context context) {
        HashMap res = MyFlutterBoostDelegate.getCommonParams(context);
        res.put("action", "disconnect");
        FlutterBoost.instance().sendEventToFlutter("waterBleResult", res);
    }

    public void sendRestoreFactoryResult(Context context, String remoteId, String deviceName) {
        HashMap res = MyFlutterBoostDelegate.getCommonParams(context);
        res.put("action", "restoreFactory");
        res.put("remoteId", remoteId);
        res.put("name", deviceName);
        FlutterBoost.instance().sendEventToFlutter("waterBleResult", res);
    }
    
    public void sendDrinkReminderResult(Context context, boolean enabled, int interval, int repeatCount, int startHour, int endHour) {
        HashMap res = MyFlutterBoostDelegate.getCommonParams(context);
        res.put("action", "setDrinkReminder");
        res.put("enabled", enabled);
        res.put("interval", interval);
        res.put("repeatCount", repeatCount);
        res.put("startHour", startHour);
        res.put("endHour", endHour);
        FlutterBoost.instance().sendEventToFlutter("waterBleResult", res);
    }
}
