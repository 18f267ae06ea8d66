/*
 * Keeps one printer's record: identity, firmware, keys, network and battery state, plus data from
 * a Bluetooth scan. Every field has a Gson name, the superclass gives it LitePal persistence, and
 * it can go through Java serialization. Fields marked transient hold scan-only data, so Java
 * serialization and Gson's default exclusion both drop them. String getters turn null or empty
 * into "", except getNameTwo, which falls back to the name. The fields offBackMM and offBack are
 * linked: setOffBackMM derives offBack from the stored name, so the name must be set first, and
 * getOffBack may overwrite offBack for some names from a saved preference.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import app.printer2.DeviceManager;

public class DevInfoEntity extends LitePalSupport implements Serializable {

    /**
     * A fixed id lets serialized instances read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 5; the initializer block below runs after this assignment in every constructor and
     * raises it to 6 when DeviceManager reports the PC20 check as true.
     */
    @SerializedName("offBackMM")
    private int offBackMM = 5;
    {
        // Runs at construction, so every instance, including those made through the no-arg
        // constructor, asks DeviceManager's singleton; offBack is not touched here and stays 24
        // until setOffBackMM recomputes it.
        if(DeviceManager.getInstance().isPc20Device())offBackMM = 6;
    }

    /**
     * The default of 24 equals what setOffBackMM's last branch gives for the default 5: (8 - 5) *
     * 8 = 24. It is replaced by setOffBack, by setOffBackMM, and for listed names by getOffBack
     * itself.
     */
    @SerializedName("offBack")
    private int offBack = 24;


    @SerializedName("id")
    private long id;

    /**
     * Drives getOffBack and setOffBackMM, which pick offsets by matching this string.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("macAddress")
    private String macAddress;

    /**
     * Optional; getNameTwo falls back to name when this is null or empty.
     */
    @SerializedName("nameTwo")
    private String nameTwo;

    @SerializedName("btVersion")
    private String btVersion;

    /**
     * isUpdateSuccess checks this for a leading "V" and for the absence of "Error".
     */
    @SerializedName("version")
    private String version;

    @SerializedName("sn")
    private String sn;

    @SerializedName("printerModel")
    private String printerModel;
    @SerializedName("battery")
    private int battery;

    @SerializedName("model")
    private String model;

    /**
     * Defaults to 20 and is stored and returned with no range check.
     */
    @SerializedName("shut_time")
    private int shut_time = 20;

    /**
     * Read through both getIsA9576 and isA9576 and written through both setIsA9576 and setA9576;
     * each pair works on this same field.
     */
    @SerializedName("isA9576")
    private int isA9576 = 0;

    /**
     * is update is successful
     */
    @SerializedName("isUpdateSuccess")
    private boolean isUpdateSuccess = true;

    /**
     * false means not connected, true means it is currently connected
     */
    @SerializedName("currentConnectStatus")
    private boolean currentConnectStatus;

    /**
     * Random number obtained from the device
     */
    @SerializedName("randomNumber")
    private int randomNumber = 0;

    /**
     * User key
     */
    @SerializedName("userKey")
    private String userKey;

    /**
     * Printing mileage
     */
    @SerializedName("printMileage")
    private int printMileage = 0;

    /***
     * Light strip turned on when opened
     */
    @SerializedName("openLightStrip")
    private int openLightStrip = 0;

    /***
     * The light strip that was on when printing
     */
    @SerializedName("printingLightStrip")
    private int printingLightStrip = 7;

    /***
     * The device has been used or not, and the device information has been recorded
     */
    @SerializedName("bind_status")
    private int bind_status;

    /***
     * Have you unbound the device
     */
    @SerializedName("user_bind")
    private int user_bind;

    /**
     * Switch timer
     ***/
    @SerializedName("switch_timer")
    private String switch_timer;

    /**
     * Original device name obtained through the scanning callback
     */
    @SerializedName("advName")
    private transient String advName;

    /***
     * Is it managed
     */
    @SerializedName("is_manage")
    private int is_manage;

    /**
     * Determine if the disconnection is passive
     * true active
     * false passive
     */
    @SerializedName("isManualDisconnect")
    private boolean isManualDisconnect;


    /**
     * Device icon
     */
    @SerializedName("devIcon")
    private String devIcon;

    /**
     * Display name
     */
    @SerializedName("niceName")
    private String niceName;

    /**
     * 4G card mode 0 no 1 yes
     */
    @SerializedName("card_4g_mode")
    private int card_4g_mode;

    /**
     * 4G card status 0: unknown 1: registering 2: registered 3: no network 4: no card
     */
    @SerializedName("card_4g_status")
    private int card_4g_status;

    /***
     *4G card activation time
     *
     */
    @SerializedName("card_4g_active_time")
    private long card_4g_active_time;

    /**
     * 4G card signal strength
     ***/
    @SerializedName("card_4g_level")
    private int card_4g_level;

    /***
     *wifi whether it exists
     *
     */
    @SerializedName("wifi_mode")
    private int wifi_mode;

    /**
     *wifi name
     */
    @SerializedName("wifi_name")
    private String wifi_name;

    /**
     *wifi status
     */
    @SerializedName("wifi_status")
    private int wifi_status;

    /**
     *wifi signal strength
     */
    @SerializedName("wifi_level")
    private int wifi_level;

    /**
     *4G card type
     */
    @SerializedName("card_4g_type")
    private int card_4g_type;

    /**
     *Signal strength
     */
    @SerializedName("signal")
    private int signal;

    /**
     * Power cord plugged in or not
     */
    @SerializedName("powerLedLightUp")
    private String powerLedLightUp;

    /**
     * Device UUID
     */
    @SerializedName("uuid")
    private String uuid;

    /**
     * device type
     */
    @SerializedName("device_type")
    private String device_type;

    /**
     * Equipment serviceUuids
     */
    @SerializedName("serviceUuids")
    private transient List<String> serviceUuids;

    /**
     * Device paired bluetooth encryption key
     */
    @SerializedName("pairKey")
    private String pairKey;


    /**
     * Device paired bluetooth encryption key
     */
    @SerializedName("secretKey")
    private String secretKey;

    /**
     * The device obtained is just added
     * 1 yes!
     * 0 no!
     */
    @SerializedName("isPaired")
    private int isPaired;

    /**
     * state
     * 0 off
     * 1 newly added not on
     * 2 online
     */
    @SerializedName("status")
    private int status;

    /***
     * Is it cancelled?
     */
    @SerializedName("is_cancelled")
    private int is_cancelled;

    /***
     * The last search time
     */
    @SerializedName("searchTime")
    public long searchTime;

    /**
     * This field and the four below are transient, like advName and serviceUuids, so Java
     * serialization and default Gson skip them and they come back as 0, false or null.
     */
    @SerializedName("rssi")
    private transient int rssi;

    @SerializedName("txPowerLevel")
    private transient int txPowerLevel;

    @SerializedName("connectable")
    private transient boolean connectable;

    /**
     * The setter stores the caller's map and the getter returns that same map, so changes through
     * either reference show on this object.
     */
    @SerializedName("manufacturerData")
    private transient HashMap<String, List<Integer>> manufacturerData;

    @SerializedName("serviceData")
    private transient HashMap<String, List<Integer>> serviceData;


    /**
     * Sets only name and address; the declared defaults and the PC20 initializer still apply, and
     * offBack stays 24 until setOffBackMM is called.
     */
    public DevInfoEntity(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Leaves every field at its declared default, including the PC20 adjustment of offBackMM.
     */
    public DevInfoEntity() {

    }

    /**
     * Like the other String getters here, maps null and "" to "" so callers always get a non-null
     * value, while the field itself keeps null.
     */
    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public String getAdvName() {
        return TextUtils.isEmpty(advName) ? "" : advName;
    }

    public int getBattery() {
        return battery;
    }

    public int getBind_status() {
        return bind_status;
    }

    public String getBtVersion() {
        return TextUtils.isEmpty(btVersion) ? "" : btVersion;
    }

    public long getCard_4g_active_time() {
        return card_4g_active_time;
    }

    public int getCard_4g_level() {
        return card_4g_level;
    }

    public int getCard_4g_mode() {
        return card_4g_mode;
    }

    public int getCard_4g_status() {
        return card_4g_status;
    }

    public int getCard_4g_type() {
        return card_4g_type;
    }


    public String getDevIcon() {
        return TextUtils.isEmpty(devIcon) ? "" : devIcon;
    }

    public String getDevice_type() {
        return TextUtils.isEmpty(device_type) ? "" : device_type;
    }

    public long getId() {
        return id;
    }

    public int getIsA9576() {
        return isA9576;
    }

    public int getIsPaired() {
        return isPaired;
    }

    public int getIs_cancelled() {
        return is_cancelled;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public String getMacAddress() {
        return TextUtils.isEmpty(macAddress) ? "" : macAddress;
    }

    public HashMap<String, List<Integer>> getManufacturerData() {
        return manufacturerData;
    }

    public String getModel() {
        return TextUtils.isEmpty(model) ? "" : model;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Falls back to getName when nameTwo is null or empty, so the result is "" only when both are
     * empty.
     */
    public String getNameTwo() {
        return TextUtils.isEmpty(nameTwo) ? getName() : nameTwo;
    }

    public String getNiceName() {
        return TextUtils.isEmpty(niceName) ? "" : niceName;
    }

    /**
     * For the names listed below, this getter overwrites the stored offBack from the
     * "a4PrintPaperType" preference: 0, which is also the default passed, gives 2, and any other
     * value gives 16. That discards whatever setOffBack or setOffBackMM stored. Other names get
     * the stored value. The checks mix case-sensitive equals and startsWith with equalsIgnoreCase,
     * so "peripage_y200" matches while "ppg_p80x" does not.
     */
    public int getOffBack() {
        if (!TextUtils.isEmpty(name) && (name.equals("PeriPage_A40")
                || name.equals("SQAI_PP_G40") || name.equalsIgnoreCase("PeriPage_Y200")
                || name.equalsIgnoreCase("CMB5990417")
                || name.equalsIgnoreCase("PeriPage_A40Pro")
                || name.equalsIgnoreCase("PeriPage_Y200+")
                || name.equalsIgnoreCase("PeriPage_A40Pro+")
                || name.startsWith("PPG-P800-")
                || name.startsWith("PPG_P40")
                || name.startsWith("PPG_P4O")
                || name.startsWith("PPG_A4O_UHD")
                || name.startsWith("PPG_A4O_HD")
                || name.startsWith("PPG_A4O_SD")
                || name.startsWith("PPG_P80")
                || name.startsWith("PPG_P81")
                || name.startsWith("PPG_P82")
                || name.startsWith("PPG_P83")
                || name.startsWith("PPG_P85")
                || name.startsWith("PPG_P86")
                || name.startsWith("PPG_P95")
                || name.startsWith("PPG_A40")))
            offBack = PreferencesUtils.getInt("a4PrintPaperType", 0) == 0 ? 2 : 16;
        return offBack;
    }

    /**
     * Returns the last value stored; it is never derived back from offBack.
     */
    public int getOffBackMM() {
        return offBackMM;
    }

    public int getOpenLightStrip() {
        return openLightStrip;
    }

    public String getPairKey() {
        return TextUtils.isEmpty(pairKey) ? "" : pairKey;
    }

    public String getPowerLedLightUp() {
        return TextUtils.isEmpty(powerLedLightUp) ? "" : powerLedLightUp;
    }

    public int getPrintMileage() {
        return printMileage;
    }

    public String getPrinterModel() {
        return TextUtils.isEmpty(printerModel) ? "" : printerModel;
    }

    public int getPrintingLightStrip() {
        return printingLightStrip;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * searchTime is also public, so it can be read and written without these accessors.
     */
    public long getSearchTime() {
        return searchTime;
    }

    public String getSecretKey() {
        return TextUtils.isEmpty(secretKey) ? "" : secretKey;
    }

    public HashMap<String, List<Integer>> getServiceData() {
        return serviceData;
    }

    /**
     * Returns null when never set or when set from a null list.
     */
    public List<String> getServiceUuids() {
        return serviceUuids;
    }

    public int getShut_time() {
        return shut_time;
    }

    public int getSignal() {
        return signal;
    }

    public String getSn() {
        return TextUtils.isEmpty(sn) ? "" : sn;
    }

    public int getStatus() {
        return status;
    }

    public String getSwitch_timer() {
        return TextUtils.isEmpty(switch_timer) ? "" : switch_timer;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }

    public String getUserKey() {
        return TextUtils.isEmpty(userKey) ? "" : userKey;
    }

    public int getUser_bind() {
        return user_bind;
    }

    public String getUuid() {
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    public String getVersion() {
        return TextUtils.isEmpty(version) ? "" : version;
    }

    public int getWifi_level() {
        return wifi_level;
    }

    public int getWifi_mode() {
        return wifi_mode;
    }

    public String getWifi_name() {
        return TextUtils.isEmpty(wifi_name) ? "" : wifi_name;
    }

    public int getWifi_status() {
        return wifi_status;
    }

    public int isA9576() {
        return isA9576;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public boolean isCurrentConnectStatus() {
        return currentConnectStatus;
    }

    public boolean isManualDisconnect() {
        return isManualDisconnect;
    }

    /**
     * Reports success whenever version is non-empty, starts with "V" and lacks "Error", ignoring
     * the stored flag. For example, "V1.0.3" gives true even after setUpdateSuccess(false), while
     * "V1.0Error" or "1.0" fall back to the flag, which defaults to true.
     */
    public boolean isUpdateSuccess() {
        if (!TextUtils.isEmpty(version) && !version.contains("Error") && version.startsWith("V"))
            return true;
        return isUpdateSuccess;
    }

    public void setA9576(int a9576) {
        isA9576 = a9576;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public void setBattery(int i) {
        battery = i;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public void setBtVersion(String s) {
        btVersion = s;
    }

    public void setCard_4g_active_time(long card_4g_active_time) {
        this.card_4g_active_time = card_4g_active_time;
    }

    public void setCard_4g_level(int card_4g_level) {
        this.card_4g_level = card_4g_level;
    }

    public void setCard_4g_mode(int card_4g_mode) {
        this.card_4g_mode = card_4g_mode;
    }

    public void setCard_4g_status(int card_4g_status) {
        this.card_4g_status = card_4g_status;
    }

    public void setCard_4g_type(int card_4g_type) {
        this.card_4g_type = card_4g_type;
    }

    public void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    public void setCurrentConnectStatus(boolean currentConnectStatus) {
        this.currentConnectStatus = currentConnectStatus;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public void setDevice_type(String s) {
        device_type = s;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsA9576(int isA9576) {
        this.isA9576 = isA9576;
    }

    public void setIsPaired(int status) {
        this.isPaired = status;
    }

    public void setIs_cancelled(int is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setManualDisconnect(boolean manualDisconnect) {
        isManualDisconnect = manualDisconnect;
    }

    public void setManufacturerData(HashMap<String, List<Integer>> hashMap) {
        manufacturerData = hashMap;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    /**
     * Stores the value as given; getOffBack may later replace it for the names it lists.
     */
    public void setOffBack(int offBack) {
        this.offBack = offBack;
    }

    /**
     * Stores mm, then sets offBack = (base - mm) * step, with base and step chosen from the
     * current name. The first matching branch wins, and a null or empty name falls to the last
     * branch. Because the name is read here, call setName first or offBack follows the previous
     * name's branch. For example, "PeriPage_A3X+" with 5 gives (9 - 5) * 12 = 48, "PeriPage_H2s"
     * with 5 gives (7 - 5) * 12 = 24, and an unlisted name with 5 gives (8 - 5) * 8 = 24. There is
     * no range check, so an mm above the base gives a negative offBack.
     */
    public void setOffBackMM(int mm) {
        offBackMM = mm;
        String s = getName();
        if (!TextUtils.isEmpty(s) && (s.equals("PeriPage_A9Pro+") || s.startsWith("PeriPage_A9+") || s.equals("PeriPage_Q9Pro+") || s.equals("PeriPage_Q10s") ||
                s.equals("PeriPage_A9s") || s.equals("PeriPage_Q9s") || s.startsWith("PRT1_") || s.startsWith("PeriPage_A8Plus") || s.startsWith("PeriPage_A8+") ||
                s.startsWith("PeriPage+") || s.equals("PeriPage_Q7Pro")))
            offBack = (8 - mm) * 12;
        else if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase("PeriPage_A3X+"))
            offBack = (9 - mm) * 12;
        else if (!TextUtils.isEmpty(s) && (s.equalsIgnoreCase("PeriPage_A3X") || s.startsWith("PPG_P30_")))
            offBack = (9 - mm) * 8;
        else if (!TextUtils.isEmpty(s) && (s.equalsIgnoreCase("PPG_PC20+") || s.equalsIgnoreCase("PPG_PC20Pro+") ||
                s.startsWith("PPG_PC21+") || s.startsWith("PPG_PC21Pro+")))
            offBack = (8 - mm) * 12;
        else if (!TextUtils.isEmpty(s) && (s.equalsIgnoreCase("PPG_PC20_") || s.startsWith("PPG_PC21_")))
            offBack = (8 - mm) * 8;
        else if (!TextUtils.isEmpty(s) && (s.equalsIgnoreCase("PeriPage_H2s") || s.equalsIgnoreCase("PeriPage_H2+")))
            offBack = (7 - mm) * 12;
        else
            offBack = (8 - mm) * 8;

    }

    public void setOpenLightStrip(int openLightStrip) {
        this.openLightStrip = openLightStrip;
    }

    public void setPairKey(String pairKey) {
        this.pairKey = pairKey;
    }

    public void setPowerLedLightUp(String powerLedLightUp) {
        this.powerLedLightUp = powerLedLightUp;
    }

    public void setPrintMileage(int printMileage) {
        this.printMileage = printMileage;
    }

    public void setPrinterModel(String s) {
        printerModel = s;
    }

    public void setPrintingLightStrip(int printingLightStrip) {
        this.printingLightStrip = printingLightStrip;
    }

    public void setRandomNumber(int randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setRssi(int i) {
        rssi = i;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setServiceData(HashMap<String, List<Integer>> hashMap) {
        serviceData = hashMap;
    }

    public void setServiceUuids(List<String> serviceUuids) {
        this.serviceUuids = serviceUuids;
    }

    /**
     * Builds a new list of each ParcelUuid's UUID string in input order, so later changes to the
     * input list do not reach this object. A null list stores null rather than an empty list, and
     * a null element throws NullPointerException at getUuid.
     */
    public void setServiceUuidsFromParcelUuids(List<ParcelUuid> list) {
        if (list == null) {
            serviceUuids = null;
        } else {
            List<String> arrayList = new ArrayList<>();
            for (ParcelUuid parcelUuid : list) {arrayList.add(parcelUuid.getUuid().toString());}
            serviceUuids = arrayList;
        }
    }

    public void setShut_time(int shut_time) {
        this.shut_time = shut_time;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setSn(String s) {
        sn = s;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitch_timer(String switch_timer) {
        this.switch_timer = switch_timer;
    }

    public void setTxPowerLevel(int i) {
        txPowerLevel = i;
    }

    /**
     * The stored flag only matters when version does not start with "V" or contains "Error"; see
     * isUpdateSuccess.
     */
    public void setUpdateSuccess(boolean updateSuccess) {
        isUpdateSuccess = updateSuccess;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUser_bind(int user_bind) {
        this.user_bind = user_bind;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifi_level(int wifi_level) {
        this.wifi_level = wifi_level;
    }

    public void setWifi_mode(int wifi_mode) {
        this.wifi_mode = wifi_mode;
    }

    public void setWifi_name(String wifi_name) {
        this.wifi_name = wifi_name;
    }

    public void setWifi_status(int wifi_status) {
        this.wifi_status = wifi_status;
    }

    @Override
    public String toString() {
        // Prints every field, transient ones included, with raw values, so null shows as "null"
        // rather than the getters' "".
        return "DevInfoEntity{" +
                "offBackMM=" + offBackMM +
                ", offBack=" + offBack +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", nameTwo='" + nameTwo + '\'' +
                ", btVersion='" + btVersion + '\'' +
                ", version='" + version + '\'' +
                ", sn='" + sn + '\'' +
                ", printerModel='" + printerModel + '\'' +
                ", battery=" + battery +
                ", model='" + model + '\'' +
                ", shut_time=" + shut_time +
                ", isA9576=" + isA9576 +
                ", isUpdateSuccess=" + isUpdateSuccess +
                ", currentConnectStatus=" + currentConnectStatus +
                ", randomNumber=" + randomNumber +
                ", userKey='" + userKey + '\'' +
                ", printMileage=" + printMileage +
                ", openLightStrip=" + openLightStrip +
                ", printingLightStrip=" + printingLightStrip +
                ", bind_status=" + bind_status +
                ", user_bind=" + user_bind +
                ", is_manage=" + is_manage +
                ", isManualDisconnect=" + isManualDisconnect +
                ", devIcon='" + devIcon + '\'' +
                ", niceName='" + niceName + '\'' +
                ", card_4g_mode=" + card_4g_mode +
                ", card_4g_status=" + card_4g_status +
                ", card_4g_active_time=" + card_4g_active_time +
                ", card_4g_level=" + card_4g_level +
                ", wifi_mode=" + wifi_mode +
                ", wifi_name='" + wifi_name + '\'' +
                ", wifi_status=" + wifi_status +
                ", wifi_level=" + wifi_level +
                ", card_4g_type=" + card_4g_type +
                ", signal=" + signal +
                ", uuid='" + uuid + '\'' +
                ", device_type='" + device_type + '\'' +
                ", serviceUuids=" + serviceUuids +
                ", pairKey='" + pairKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", isPaired=" + isPaired +
                ", status=" + status +
                ", switch_timer='" + switch_timer + '\'' +
                ", is_cancelled=" + is_cancelled +
                ", rssi=" + rssi +
                ", txPowerLevel=" + txPowerLevel +
                ", advName='" + advName + '\'' +
                ", connectable=" + connectable +
                ", manufacturerData=" + manufacturerData +
                ", serviceData=" + serviceData +
                '}';
    }
}
