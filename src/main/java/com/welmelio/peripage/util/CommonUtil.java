/*
 * Gathers the app's shared helpers behind one lazily made singleton; most are thin wrappers over
 * DeviceManager, PreferencesUtils, AppSession and platform services. The printer family comes from
 * the "machineType" preference and the printer state from DeviceManager. The print gates and
 * connect choices do not show dialogs themselves; they answer the caller's ItemClickListener at
 * once with a number, and the caller acts on it. The only state the instance keeps is
 * printDescribe: setMinimoDescribe stores it, and reportPrintRecord sends it with that print's
 * report and then clears it, so it must be set before the report of the same print. The rest are
 * stateless conversions, formatting, link routing, analytics events and file exports into a share
 * folder in the cache.
 */
package com.welmelio.peripage.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.AdvPaperEntity;
import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.request.PrintBehaveAddRequestEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OfficialWebsiteActivity;
import com.welmelio.peripage.mvp.ui.weight.guide.NewbieGuideManager;
import com.welmelio.peripage.mvp.ui.weight.guide.NewbieGuideView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.printer2.DeviceManager;
import app.session.AppSession;
import app.storage.DevInfoRepository;
import callback.ItemClickListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app's shared helpers: who the phone and the app are (device id, version, language), which
 * printer family the app is in (the "machineType" preference: 0 mini printer, 1 label printer,
 * 2 A4, 3 dictionary pen, 4 MBrush, 5 business label, 6 tattoo, 7 cup), whether a print can
 * start, unit conversions, text and date formatting, keyboard, links and shops, and the print
 * reports sent to the server.
 * Many screens reach the same helper under names of their own; those are one-line aliases here.
 */
public class CommonUtil {

    /**
     * Media type for every body createRequestBody builds, so the server reads the posts as UTF-8
     * JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Language ids in LanguageManager's numbering, the same one LANGUAGE_NAMES uses (id - 1 is the
     * index). buyLink checks for Thai, isA4oAndKoreaLanguage for Korean and setupDecorView for
     * Arabic.
     */
    private static final int LANGUAGE_THAI = 6;
    private static final int LANGUAGE_KOREAN = 5;
    private static final int LANGUAGE_ARABIC = 18;
    /** Native language names (LanguageEntity.getRemark), indexed by language id - 1. */
    private static final String[] LANGUAGE_NAMES = {"简体中文", "繁體中文", "English", "日本語", "한국어", "ไทย",
            "Deutsch", "français", "русский", "Español", "Português", "Tiếng Việt", "bahasa Indonesia",
            "italiano", "Melayu", "Filipino", "हिंदी", "بالعربية", "Türkçe"};
    /** Machine type names as the home page logs them, indexed by machine type. */
    private static final String[] MACHINE_NAMES = {"迷你打印机", "标签打印机", "A4打印机", "词典笔", "手持喷墨打印机",
            "商业标签打印机", "纹身打印机", "智能水杯"};
    /** The names the family picker shows, in the app language, indexed by machine type. */
    private static final int[] MACHINE_NAME_IDS = {R.string.plp_mini_printer, R.string.plp_label_printer,
            R.string.plp_a4_printer, R.string.plp_epen_printer, R.string.plp_c1_printer,
            R.string.plp_business_label_printer, R.string.str_tattoo_printer, R.string.fingerprint_cup_printer};
    /**
     * Package names that openInApp hands shop links to, and that isAppInstalled checks first.
     */
    private static final String PKG_TAOBAO = "com.taobao.taobao";
    private static final String PKG_TMALL = "com.tmall.wireless";
    private static final String PKG_ALIEXPRESS = "com.alibaba.aliexpresshd";

    /**
     * Created on the first getInstance call and kept for the whole process, so every screen shares
     * the one printDescribe.
     */
    private static CommonUtil instance;
    /** Describes the current print's layout (shrink mode and the like) for its print report. */
    private String printDescribe = "";

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private CommonUtil() {
    }

    /**
     * Synchronized so two threads calling for the first time at once cannot each build an instance
     * with a printDescribe of its own.
     */
    public static synchronized CommonUtil getInstance() {
        if (instance == null) {
            instance = new CommonUtil();
        }
        return instance;
    }

    /**
     * The application context, used wherever a caller gives none. It lives as long as the process,
     * so holding it here keeps no screen alive.
     */
    private static Context app() {
        return MyApplication.getInstance();
    }

    // region machine type
    /**
     * The printer family the app is working with (preference "machineType", 0 by default).
     */
    public int getMachineType() {
        // With the default 0, an app that never chose a family works as the mini printer family.
        return PreferencesUtils.getInt("machineType", 0);
    }

    /**
     * This and the getters down to getProductId are aliases of getMachineType. They all read the
     * same preference, so switching the family changes what every one of them returns.
     */
    public int getDeviceType() {
        return getMachineType();
    }

    public int getPrinterType() {
        return getMachineType();
    }

    public int getDeviceCategory() {
        return getMachineType();
    }

    public int getProductType() {
        return getMachineType();
    }

    public int getModelType() {
        return getMachineType();
    }

    public int getCurrentMode() {
        return getMachineType();
    }

    public int getCurrentDeviceType() {
        return getMachineType();
    }

    public int getCurrentMachineType() {
        return getMachineType();
    }

    public int getSelectedMachineType() {
        return getMachineType();
    }

    public int getSwitchMachineType() {
        return getMachineType();
    }

    public int getMachineSwitchType() {
        return getMachineType();
    }

    public int getDevType() {
        return getMachineType();
    }

    public int getPrintDeviceType() {
        return getMachineType();
    }

    public int getConnectedDeviceType() {
        return getMachineType();
    }

    public int getDeviceMode() {
        return getMachineType();
    }

    public int getRunMode() {
        return getMachineType();
    }

    public int getLoginType() {
        return getMachineType();
    }

    public int getAppType() {
        return getMachineType();
    }

    public int getAppVariant() {
        return getMachineType();
    }

    public int getPageType() {
        return getMachineType();
    }

    public int getTattooType() {
        return getMachineType();
    }

    public int getEditionType() {
        return getMachineType();
    }

    public int getOperateMode() {
        return getMachineType();
    }

    public int getUserType() {
        return getMachineType();
    }

    public int getAccountType() {
        return getMachineType();
    }

    public int getScanType() {
        return getMachineType();
    }

    public int getPaperType() {
        return getMachineType();
    }

    public int getPaperMode() {
        return getMachineType();
    }

    public int getPaperSize() {
        return getMachineType();
    }

    public int getPrintMode() {
        return getMachineType();
    }

    public int getPrintType() {
        return getMachineType();
    }

    public int getPrintSource() {
        return getMachineType();
    }

    public int getPrintScene() {
        return getMachineType();
    }

    public int getPrintEntryType() {
        return getMachineType();
    }

    public int getAction() {
        return getMachineType();
    }

    public int getConnectMode() {
        return getMachineType();
    }

    public int getConnectionType() {
        return getMachineType();
    }

    public int getDeviceState() {
        return getMachineType();
    }

    public int getPrinterStatus() {
        return getMachineType();
    }

    public int getBootStatus() {
        return getMachineType();
    }

    public int getSkinId() {
        return getMachineType();
    }

    public int getCurrentTheme() {
        return getMachineType();
    }

    public int getScreenOrientation() {
        return getMachineType();
    }

    public int getProductId() {
        return getMachineType();
    }

    public String getMachineTypeName(int machineType) {
        // Out-of-range types fall back to entry 0 instead of throwing; for example 9 or -1 give
        // the mini printer's name.
        return machineType >= 0 && machineType < MACHINE_NAMES.length ? MACHINE_NAMES[machineType] : MACHINE_NAMES[0];
    }

    /**
     * With forDisplay the family's name as the family picker shows it, in the app language (the
     * mini printer's for unknown types); else the machine type itself.
     */
    public String getMachineTypeName(boolean forDisplay, int machineType) {
        // The index is clamped the same way as above, so (true, 12) shows the name for type 0.
        // (false, 3) gives the text "3".
        return forDisplay ? app().getString(MACHINE_NAME_IDS[machineType >= 0 && machineType < MACHINE_NAME_IDS.length
                ? machineType : 0]) : String.valueOf(machineType);
    }

    public boolean isA4Device() {
        // Family 2 in the numbering the class comment lists.
        return getMachineType() == 2;
    }

    public boolean isCupMode() {
        // Family 7, the cup.
        return getMachineType() == 7;
    }

    /**
     * True when the connected printer belongs to another family than the one the app is in.
     */
    public boolean isModelSwitchRequired() {
        return DeviceManager.getInstance().needsMachineSwitch();
    }

    public boolean isModelHintEnabled() {
        return isModelSwitchRequired();
    }

    public boolean shouldShowBusinessLabelTip() {
        // Needs both the business label family (5) and the tip preference. The preference defaults
        // to true, so the tip keeps showing until something stores false under that key.
        return getMachineType() == 5 && PreferencesUtils.getBoolean("KEY_NAME_SHOW_BUSINESS_LABEL_PRINT_TIPS_STATUS", true);
    }

    /**
     * Device records kept on this phone.
     */
    public int getConnectedCount() {
        // The repository's list is raw, and a null list counts as no records.
        List devices = DevInfoRepository.getInstance().findAll();
        return devices == null ? 0 : devices.size();
    }
    // endregion

    // region printer state
    public boolean isPrinterReady() {
        return DeviceManager.getInstance().isPrinterReady();
    }

    public boolean isPrinterConnected() {
        return isPrinterReady();
    }

    public boolean isBluetoothConnected() {
        return isPrinterReady();
    }

    /** The connected printer is of another family than the app's mode (the label editor then shows the model hint). */
    public boolean hasDevice() {
        return isModelSwitchRequired();
    }

    public boolean isDeviceReady() {
        return isPrinterReady();
    }

    public boolean isReady() {
        return isPrinterReady();
    }

    public boolean isPrinterSettingOk() {
        return isPrinterReady();
    }

    /**
     * A print can start: a printer is ready and no print is running.
     */
    public boolean canPrint() {
        // Both conditions must hold, so a second print is refused while one is still running even
        // when the printer is ready.
        return isPrinterReady() && !DeviceManager.getInstance().isPrintRunning();
    }

    public boolean isPrintAllowed() {
        return canPrint();
    }

    public boolean hasPrintPermission() {
        return canPrint();
    }

    public boolean isBluetoothOn() {
        return DeviceManager.getInstance().isBluetoothEnabled();
    }

    public boolean isBluetoothReady() {
        return isBluetoothOn();
    }

    /**
     * Checks Bluetooth and the Bluetooth permissions; asks for what is missing and returns false.
     */
    public boolean isBluetoothReady(Activity activity) {
        // Permissions come first, and the enable request goes out only once they are granted, so
        // at most one system prompt is raised per call. The caller retries after the user answers.
        if (!checkBluetoothPermission(activity)) {
            return false;
        }
        if (!isBluetoothOn()) {
            // The answer comes back to the activity's onActivityResult with request code 1005.
            // This method has already returned false by then.
            activity.startActivityForResult(new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE), 1005);
            return false;
        }
        return true;
    }

    public boolean isBluetoothEnabled(Activity activity) {
        return isBluetoothReady(activity);
    }

    public boolean checkBluetoothEnabled(Activity activity) {
        return isBluetoothReady(activity);
    }

    /**
     * Ready to print on activity: the printer fits the app's printer family, Bluetooth is on and
     * no print is running. Otherwise the connect choice is shown and false returned.
     */
    private boolean ensureReady(Activity activity) {
        return DeviceManager.getInstance().ensureReady(activity);
    }

    public boolean canPrint(Activity activity) {
        return ensureReady(activity);
    }

    public boolean canStartPrint(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkConnection(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkPrintable(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkPrintReady(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkDeviceReady(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkPrinter(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkAgreement(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkBluetooth(Activity activity) {
        return ensureReady(activity);
    }

    public boolean checkDeviceConnected(Activity activity) {
        return ensureReady(activity);
    }

    public boolean isConnected(Activity activity) {
        return ensureReady(activity);
    }

    public boolean isDeviceConnected(Activity activity) {
        return ensureReady(activity);
    }

    public boolean isDeviceReady(Activity activity) {
        return ensureReady(activity);
    }

    public boolean isReadyToPrint(Activity activity) {
        return ensureReady(activity);
    }

    public boolean isSupportedDevice(Activity activity) {
        return ensureReady(activity);
    }

    /**
     * Without an activity only the connection is checked.
     */
    public boolean checkPrinterConnected(Context context) {
        // A plain context cannot host the connect choice, so it gets the silent check and no UI.
        return context instanceof Activity ? ensureReady((Activity) context) : isPrinterReady();
    }

    /**
     * A firmware upgrade needs a ready printer that is not printing.
     */
    public boolean canStartUpgrade(Context context) {
        // Uses the same test as canPrint(), so a running print also blocks the upgrade and shows
        // the disconnected hint.
        if (!canPrint()) {
            ToastUtils.showInContext(context, context.getString(com.welmelio.peripage.R.string.ble_disconnected_hint));
            return false;
        }
        return true;
    }

    /**
     * Big-paper printers (the A4 models that take Letter, Legal, A5 and B5 sheets as well).
     */
    public boolean isBigPaperDevice() {
        return DeviceManager.getInstance().isLargeFormat();
    }

    public boolean isBigPaperMode() {
        return isBigPaperDevice();
    }

    public boolean isBigPaperPrinter() {
        return isBigPaperDevice();
    }

    public boolean isBigPaperSupported() {
        return isBigPaperDevice();
    }

    public boolean supportsBigPaper() {
        return isBigPaperDevice();
    }

    public boolean isLargePaperDevice() {
        return isBigPaperDevice();
    }

    public boolean isMultiPaperSizeDevice() {
        return isBigPaperDevice();
    }

    public boolean isMultiPaperSizeSupported() {
        return isBigPaperDevice();
    }

    public boolean supportsMultiPaperSize() {
        return isBigPaperDevice();
    }

    public boolean supportsPaperSizes() {
        return isBigPaperDevice();
    }

    public boolean isPaperSelectable() {
        return isBigPaperDevice();
    }

    /**
     * Letter paper is the default sheet for the Americas' region languages' users: Spanish and
     * Portuguese as well as English outside Europe use it.
     */
    public boolean isLetterRegion() {
        // Reads the country of Locale.getDefault(), not the app's language id. A "US" locale gives
        // true, a "DE" locale false.
        String country = Locale.getDefault().getCountry();
        return "US".equals(country) || "CA".equals(country) || "MX".equals(country) || "BR".equals(country)
                || "PH".equals(country) || "CL".equals(country) || "CO".equals(country);
    }

    /**
     * An A4O printer used with the app in Korean, which prints on the black-backed paper.
     */
    public boolean isA4oAndKoreaLanguage() {
        // Both must hold: an A4O model connected and Korean (id 5) as the app language. Korean
        // with another printer gives false.
        return DeviceManager.getInstance().isA4OConnected()
                && LanguageManager.getInstance().getCurrentLanguageId() == LANGUAGE_KOREAN;
    }

    public boolean isA4OMode() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isA4OOrKorea() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isA4OrKorea() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isA4oKorean() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isA4oKoreanLanguage() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isKoreanLanguage() {
        return isA4oAndKoreaLanguage();
    }

    public boolean isKoreaLanguageMode() {
        return isA4oAndKoreaLanguage();
    }

    /**
     * Very tall images are cut down before filtering on mini printers, whose head is narrow.
     */
    public boolean isLargeImageLimited() {
        // True for family 0 only; the other families keep tall images whole.
        return getMachineType() == 0;
    }

    /**
     * Label height in dots for the label-height index value (mm), at the printer's density.
     */
    public int getLabelHeight(int value) {
        // value times the printer's dots per millimetre, rounded to the nearest dot. For example,
        // 30 at 8 dots/mm gives 240.
        return Math.round(value * DeviceManager.getInstance().getPrintDensity());
    }

    public int convertLabelHeight(int value) {
        return getLabelHeight(value);
    }

    /**
     * Business labels wider than the head: 0 when a label widthMm millimetres wide fits the print
     * width, otherwise the widest label in millimetres (the editor's max-width hint shows it).
     */
    public int checkLabelLimit(int widthMm) {
        // The head width in dots divided by dots per millimetre gives the widest label in mm. For
        // example, 384 dots at 8 dots/mm is 48 mm.
        int maxMm = Math.round(DeviceManager.getInstance().getPrintWidth() / DeviceManager.getInstance().getPrintDensity());
        // A label exactly as wide as the limit still fits. With the 48 mm limit, 48 returns 0 and
        // 50 returns 48.
        return widthMm <= maxMm ? 0 : maxMm;
    }

    /**
     * The business label print's paper width (mm) against the head, answered as checkLabelLimit
     * does: 0 when it fits, otherwise the widest label in millimetres.
     */
    public int checkPaperWidthLimit(int widthMm) {
        return checkLabelLimit(widthMm);
    }

    public boolean is4GSignal(int signal) {
        // Strictly above 100: 100 itself gives false, 101 true.
        return signal > 100;
    }

    public boolean is4gSignal(int signal) {
        return is4GSignal(signal);
    }

    public boolean isMobileNetwork(int signal) {
        return is4GSignal(signal);
    }

    /**
     * Names the app's printers advertise over Bluetooth: those of the printer families the app
     * knows (PrinterBase's model tables).
     */
    public boolean isValidDeviceName(String name) {
        // Null or empty names are turned away before DeviceManager is asked.
        return !TextUtils.isEmpty(name) && DeviceManager.getInstance().isPpg(name);
    }

    public boolean isSupportedDeviceName(String name) {
        return isValidDeviceName(name);
    }

    public boolean isPrinterName(String name) {
        return isValidDeviceName(name);
    }

    /**
     * The product a printer belongs to, named by its series; null for unknown devices.
     */
    public ProductPopupClickEvent matchProduct(DevInfoEntity device) {
        // Callers get null for a missing device or an unrecognised name and must check for it.
        if (device == null || !isValidDeviceName(device.getName())) {
            return null;
        }
        String series = DeviceManager.getInstance().getDeviceSeries(device.getName());
        // The series stands in as both product fields. The machine type is the app's current
        // family, not one worked out from the device.
        return new ProductPopupClickEvent(getMachineType(), series, series);
    }

    public ProductPopupClickEvent getProductEvent(DevInfoEntity device) {
        return matchProduct(device);
    }

    /**
     * The product of the known device with serial number sn.
     */
    public ProductPopupClickEvent getProductByCode(String sn) {
        // Linear search of the stored records; the first record whose serial equals sn wins.
        List devices = DevInfoRepository.getInstance().findAll();
        if (devices != null && !TextUtils.isEmpty(sn)) {
            for (Object item : devices) {
                DevInfoEntity device = (DevInfoEntity) item;
                if (sn.equals(device.getSn())) {
                    return matchProduct(device);
                }
            }
        }
        // With an empty sn or no match it falls back to the connected printer, which can also give
        // null.
        return matchProduct(DeviceManager.getInstance().getConnectedDevice());
    }

    /**
     * Feedback's "used model" text: the product name of the connected printer, else the family.
     */
    public String getUseModel(boolean withFamily, int machineType) {
        // A null product and a product with an empty name both lead to the family-name branch
        // below.
        ProductPopupClickEvent product = matchProduct(DeviceManager.getInstance().getConnectedDevice());
        String name = product != null ? product.getProductName() : "";
        if (TextUtils.isEmpty(name) || withFamily) {
            // Three outcomes: no product gives the family name alone; a product with withFamily
            // gives "family product"; a product without withFamily gives the product name alone.
            return TextUtils.isEmpty(name) ? getMachineTypeName(machineType) : getMachineTypeName(machineType) + " " + name;
        }
        return name;
    }
    // endregion

    // region print sessions and reports
    /**
     * Clears the shared print state (print data, running flags) when a print flow starts, ends or
     * is left.
     */
    public void resetPrintState() {
        // The shared print data is cleared first and the job flag last, so no one sees an active
        // job with print data already gone.
        DeviceManager.getInstance().resetPrintState();
        DeviceManager.getInstance().setJobActive(false);
    }

    /**
     * The methods from here to releasePrinter are aliases of resetPrintState under the names
     * screens call at the start or end of a flow.
     */
    public void resetPrintStatus() {
        resetPrintState();
    }

    public void resetPrintFlow() {
        resetPrintState();
    }

    public void resetPrinter() {
        resetPrintState();
    }

    public void resetState() {
        resetPrintState();
    }

    public void resetPopupState() {
        resetPrintState();
    }

    public void clearPrintState() {
        resetPrintState();
    }

    public void finishPrintSession() {
        resetPrintState();
    }

    public void finishPrint() {
        resetPrintState();
    }

    public void endPrintSession() {
        resetPrintState();
    }

    public void closePrintFlow() {
        resetPrintState();
    }

    public void stopPrintFlow() {
        resetPrintState();
    }

    public void onPrintFinished() {
        resetPrintState();
    }

    public void onStatusDialogDismiss() {
        resetPrintState();
    }

    public void onPrintDialogDismissed() {
        resetPrintState();
    }

    public void beginPrintSession() {
        resetPrintState();
    }

    public void initA4Print() {
        resetPrintState();
    }

    public void initPrintService() {
        resetPrintState();
    }

    public void initPrinterSettings() {
        resetPrintState();
    }

    public void prepareA4Print() {
        resetPrintState();
    }

    public void preparePrint() {
        resetPrintState();
    }

    public void prepareUpload() {
        resetPrintState();
    }

    public void releasePrinter(Activity activity) {
        resetPrintState();
    }

    /**
     * Remembers how the current print is laid out (for example "缩印(2页/张)") for its report.
     */
    public void setMinimoDescribe(String describe) {
        // Null is stored as "" so the next report never sends a null other_act.
        printDescribe = describe == null ? "" : describe;
    }

    public void setPrintTypeLabel(String describe) {
        setMinimoDescribe(describe);
    }

    /**
     * Asks the server for the print's base record (api/print_behave/base) of print type priId;
     * listener gets the record id and the file count, or (0, "0") on failure.
     */
    private void requestPrintBase(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
        // Without a connected printer the request goes out with an empty serial rather than being
        // skipped.
        presenter.printBehaveBase(activity, device != null ? device.getSn() : "", priId, listener);
    }

    /**
     * The methods down to requestStatusCheck are aliases of requestPrintBase. The answer arrives
     * later through listener, not when the call returns.
     */
    public void checkPrintResult(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void checkPrintStatus(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void checkPrinterState(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void reportPrint(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void reportPrintResult(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void requestPrintTask(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void uploadPrintImage(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void showPrintStatusDialog(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void startPrintTask(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void checkPrintCondition(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    public void requestStatusCheck(Activity activity, CommonPresenter presenter, int priId, ItemClickListener listener) {
        requestPrintBase(activity, presenter, priId, listener);
    }

    /**
     * Reports a finished (or failed) print to the server (api/print_behave/add): status and
     * remark, print type, font, mode, density, copies, pages, erase flag, thickness, layout, paper
     * and the uploaded file.
     */
    public void reportPrintRecord(Activity activity, CommonPresenter presenter, String status, String remark,
                                  int priId, int ftId, int modeId, int ndId, int priNum, int pageNum,
                                  int isErase, int thId, String layout, int paId, String file) {
        PrintBehaveAddRequestEntity entity = new PrintBehaveAddRequestEntity();
        DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
        // As in requestPrintBase, no connected printer means an empty serial.
        entity.setSn(device != null ? device.getSn() : "");
        entity.setPrint_status(status);
        entity.setPrint_remark(remark);
        entity.setPri_id(priId);
        entity.setFt_id(ftId);
        entity.setMode_id(modeId);
        entity.setNd_id(ndId);
        entity.setPri_num(priNum);
        entity.setPage_num(pageNum);
        entity.setIs_erase(isErase);
        entity.setTh_id(thId);
        entity.setPai_ban(layout);
        entity.setPa_id(paId);
        // Attaches the layout text setMinimoDescribe stored for this print; it is "" when none was
        // set.
        entity.setOther_act(printDescribe);
        List<String> files = new ArrayList<>();
        // An empty or null file gives an empty list, not a list holding "".
        if (!TextUtils.isEmpty(file)) {
            files.add(file);
        }
        entity.setFile_json(files);
        // Cleared before the request goes out, so the next print's report starts without this
        // print's layout even if it never calls setMinimoDescribe.
        printDescribe = "";
        presenter.printBehaveAdd(activity, entity);
    }

    /**
     * This and the four methods below are aliases of reportPrintRecord, so each one also uses up
     * printDescribe.
     */
    public void reportPrintLog(Activity activity, CommonPresenter presenter, String status, String remark, int priId,
                               int ftId, int modeId, int ndId, int priNum, int pageNum, int isErase, int thId,
                               String layout, int paId, String file) {
        reportPrintRecord(activity, presenter, status, remark, priId, ftId, modeId, ndId, priNum, pageNum, isErase, thId, layout, paId, file);
    }

    public void sendPrintJob(Activity activity, CommonPresenter presenter, String status, String remark, int priId,
                             int ftId, int modeId, int ndId, int priNum, int pageNum, int isErase, int thId,
                             String layout, int paId, String file) {
        reportPrintRecord(activity, presenter, status, remark, priId, ftId, modeId, ndId, priNum, pageNum, isErase, thId, layout, paId, file);
    }

    public void sendPrintRecord(Activity activity, CommonPresenter presenter, String status, String remark, int priId,
                                int ftId, int modeId, int ndId, int priNum, int pageNum, int isErase, int thId,
                                String layout, int paId, String file) {
        reportPrintRecord(activity, presenter, status, remark, priId, ftId, modeId, ndId, priNum, pageNum, isErase, thId, layout, paId, file);
    }

    public void printWithOptions(Activity activity, CommonPresenter presenter, String status, String remark, int priId,
                                 int ftId, int modeId, int ndId, int priNum, int pageNum, int isErase, int thId,
                                 String layout, int paId, String file) {
        reportPrintRecord(activity, presenter, status, remark, priId, ftId, modeId, ndId, priNum, pageNum, isErase, thId, layout, paId, file);
    }

    public void printA4File(Activity activity, CommonPresenter presenter, String status, String remark, int priId,
                            int ftId, int modeId, int ndId, int priNum, int pageNum, int isErase, int thId,
                            String layout, int paId, String file) {
        reportPrintRecord(activity, presenter, status, remark, priId, ftId, modeId, ndId, priNum, pageNum, isErase, thId, layout, paId, file);
    }

    /**
     * The dictionary pen's print of cached content, through the print gate.
     */
    public void prepareEpenPrint(Activity activity, int mode, ItemClickListener listener) {
        // mode goes to the gate as the source; the listener gets -1 or 0 just as with
        // checkPrinterReady.
        checkPrinterReady(activity, mode, listener);
    }

    /**
     * The user declined to print the cached pen content; it is dropped.
     */
    public void onPrintDeclined(Activity activity) {
        // Empties the stored pen content so it is not offered again, then drops any print state it
        // left.
        PreferencesUtils.putString("EPENPRINTCONTENT", "");
        resetPrintState();
    }
    // endregion

    // region print gates and connect choices
    /**
     * The gate before a print started from source from: listener gets -1 when no printer of the
     * app's printer family is ready (the caller then offers to connect one), otherwise 0.
     */
    private void checkPrinterReady(Activity activity, int from, ItemClickListener listener) {
        DeviceManager manager = DeviceManager.getInstance();
        // A connected printer of another family counts as not ready, so the caller offers to
        // connect one of the right family.
        if (!manager.isPrinterReady() || manager.needsMachineSwitch()) {
            // The listener is called before this method returns, on the caller's thread.
            listener.onCustomItemClick(-1);
        } else {
            listener.onCustomItemClick(0);
        }
    }

    /**
     * The methods from here to showCustomItemDialog are aliases of checkPrinterReady; those
     * without a from pass 0.
     */
    public void checkBeforePrint(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkConnection(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkConnect(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkConnectionThen(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceBeforePrint(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceConnection(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceForPrint(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceOrPaper(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceReady(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkDeviceType(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkEpenPrintReady(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrintConnection(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrintDevice(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrintReady(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrinter(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrinter(Activity activity, ItemClickListener listener) {
        checkPrinterReady(activity, 0, listener);
    }

    public void checkPrinterConnection(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrinterForPrint(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkPrinterWithType(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void checkConnectStatus(Context context, ItemClickListener listener) {
        // Passing null is fine here because the gate reads only the printer state; the context is
        // not used.
        checkPrinterReady(null, 0, listener);
    }

    public void choosePrinter(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrintChoiceDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrintDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrintDialog(Activity activity, ItemClickListener listener) {
        checkPrinterReady(activity, 0, listener);
    }

    public void showPrintMenu(Context context, ItemClickListener listener) {
        checkPrinterReady(null, 0, listener);
    }

    /**
     * The gate of the label and pen print screens: -1 when no printer is ready, otherwise 1, the
     * index for which the label screen sends a plain P10/P11 its paper query before printing.
     */
    public void showPrintOptions(Activity activity, int from, final ItemClickListener listener) {
        checkPrinterReady(activity, from, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int index) {
                // Keeps -1 and maps every ready answer to 1: a ready printer gives 1, no printer
                // gives -1.
                listener.onCustomItemClick(index < 0 ? index : 1);
            }
        });
    }

    public void showPrintOptions(Activity activity, ItemClickListener listener) {
        checkPrinterReady(activity, 0, listener);
    }

    public void showPrintPopup(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrintSelect(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrintTipDialog(Activity activity, ItemClickListener listener) {
        checkPrinterReady(activity, 0, listener);
    }

    public void showPrintTypeDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPrinterSelector(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showSelectDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showSelectionDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showTattooPrintDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showOperationDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showPaperTypeDialog(Activity activity, int from, ItemClickListener listener) {
        checkPrinterReady(activity, from, listener);
    }

    public void showCustomItemDialog(Activity activity, ItemClickListener listener) {
        checkPrinterReady(activity, 0, listener);
    }

    /**
     * How to go on without a ready printer: 1 when Bluetooth is on (look for a printer on the
     * device page), 2 when Bluetooth has to be switched on first.
     */
    private void chooseConnect(ItemClickListener listener) {
        // Called at once; no dialog is shown, and the caller decides what 1 and 2 lead to.
        listener.onCustomItemClick(isBluetoothOn() ? 1 : 2);
    }

    /**
     * The methods down to checkBluetoothState are aliases of chooseConnect; the activity is not
     * used.
     */
    public void showChooseDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showConnectDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showConnectDeviceDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showConnectOptions(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showConnectPrinterGuide(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showConnectTypeDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showBluetoothPrompt(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showBluetoothSelectDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showBluetoothTip(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showBluetoothTipDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showDeviceDialog(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void showItemListPopup(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void checkBluetooth(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void checkBluetoothEnabled(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    public void checkBluetoothState(Activity activity, ItemClickListener listener) {
        chooseConnect(listener);
    }

    /**
     * Location must be on for Bluetooth scans: 1 when it is, 2 to open the location settings.
     */
    public void showLocationPermissionDialog(Activity activity, ItemClickListener listener) {
        // Reads the location switch only, not the location permission; for the permission see
        // checkLocation.
        listener.onCustomItemClick(isLocationServiceEnabled(activity) ? 1 : 2);
    }

    /**
     * Opens the device page (type 1: look for printers), so the user can connect one.
     */
    public void showUnconnectedDialog(Context context) {
        // From an activity the device page opens in type 1 (look for printers). From any other
        // context the plain start is used.
        if (context instanceof Activity) {
            DeviceActivity.startWithType((Activity) context, 1);
        } else {
            DeviceActivity.start(context);
        }
    }

    public void showNoDeviceHelp(Context context) {
        showUnconnectedDialog(context);
    }

    public void showDeviceTip(Activity activity) {
        showUnconnectedDialog(activity);
    }

    public void switchA4Device(Context context) {
        // The family is stored as 2 (A4) before the page opens, so every getMachineType alias
        // already reads 2 there.
        PreferencesUtils.putInt("machineType", 2);
        showUnconnectedDialog(context);
    }

    /**
     * Photos are picked through the system picker, which needs no storage permission, so the
     * listener always goes on (position 0).
     */
    private void continueWithPhotos(ItemClickListener listener) {
        // Called at once with 0; the activity is not consulted.
        listener.onCustomItemClick(0);
    }

    /**
     * The methods down to runAfterCheck are aliases of continueWithPhotos and never ask for a
     * permission.
     */
    public void showPhotoSourceDialog(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void showPicSourceDialog(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void showImageSourceDialog(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void showPhotoPicker(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void showItemDialog(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void beginImageSelection(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void requestAlbumPermission(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void requestPhotoPermission(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void requestStoragePermission(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void checkPermission(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    public void runAfterCheck(Activity activity, ItemClickListener listener) {
        continueWithPhotos(listener);
    }

    /**
     * Camera capture: goes on (position 0) once the camera permission is granted.
     */
    public void requestPermissions(Activity activity, ItemClickListener listener) {
        // Already granted: the listener goes on at once with 0.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.onCustomItemClick(0);
        } else {
            // The listener goes on with 0 only on a grant. A denial leaves it uncalled, so the
            // caller simply stays where it is.
            PermissionHelper.getInstance().requestCameraPermission(activity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean granted) {
                    if (granted) {
                        listener.onCustomItemClick(0);
                    }
                }
            });
        }
    }
    // endregion

    // region permissions and system state
    private static String[] bluetoothPermissions() {
        // From API 31 (S) the scan and connect permissions govern Bluetooth; before that scanning
        // needs fine location.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Stops at the first missing permission. With no permissions passed it returns true.
     */
    private static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the Bluetooth permissions are granted; otherwise they are requested and false is
     * returned.
     */
    public boolean checkBluetoothPermission(Activity activity) {
        if (granted(activity, bluetoothPermissions())) {
            return true;
        }
        // Asks for the whole set again even if only one is missing. The result reaches
        // onRequestPermissionsResult with code 1006, after this has returned false.
        activity.requestPermissions(bluetoothPermissions(), 1006);
        return false;
    }

    public boolean checkPermissions(Activity activity) {
        return checkBluetoothPermission(activity);
    }

    public boolean isPermissionGranted(Activity activity) {
        return checkBluetoothPermission(activity);
    }

    /**
     * True when location is on and permitted; otherwise the permission is requested or the
     * location settings are opened, and false is returned.
     */
    public boolean checkLocation(Activity activity) {
        // The permission is checked before the location switch, so the user is never sent to the
        // settings screen while the permission is still missing.
        if (!granted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Request code 1007 marks this request in onRequestPermissionsResult.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1007);
            return false;
        }
        if (!isLocationServiceEnabled(activity)) {
            // Opens the system location settings; the caller checks again when the user comes
            // back.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return false;
        }
        return true;
    }

    public boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider counts as location being on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isLocationEnabled(Context context) {
        return isLocationServiceEnabled(context);
    }

    public boolean isLocationOpen(Context context) {
        return isLocationServiceEnabled(context);
    }

    public boolean isLocationPermissionDenied(Context context) {
        return !granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network getActiveNetwork gives null and the capabilities lookup gives
        // null, which ends in false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Checks the internet capability only, not whether the network has been validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public boolean hasSdCard() {
        // True only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a missing package, which is the false
            // case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isLogin() {
        // Signed in means a non-empty session token; the token is not checked any further.
        return !TextUtils.isEmpty(AppSession.getInstance().getToken());
    }
    // endregion

    // region app and phone identity
    /**
     * The phone's id for the server ("devices" header, "mobile_uuid"): ANDROID_ID, or a random
     * UUID where there is none, kept in preferences so it stays the same across starts.
     */
    public String getDeviceId(Context context) {
        // The stored id comes first, so ANDROID_ID is read only once, and a later change of
        // ANDROID_ID does not change what the server sees.
        String id = PreferencesUtils.getString("deviceUuid", "");
        if (TextUtils.isEmpty(id)) {
            // A null context falls back to the application context.
            Context ctx = context != null ? context : app();
            id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // The fallback is a random UUID with its hyphens removed, which leaves 32 hex
                // characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // Written back before returning, so every later call gives this same value.
            PreferencesUtils.putString("deviceUuid", id);
        }
        return id;
    }

    /**
     * The methods from here to getUserId(Context) are aliases of getDeviceId and return the phone
     * id.
     */
    public String getDeviceInfo(Context context) {
        return getDeviceId(context);
    }

    public String getDevices(Context context) {
        return getDeviceId(context);
    }

    public String getDeviceUuid(Context context) {
        return getDeviceId(context);
    }

    public String getMobileUuid(Context context) {
        return getDeviceId(context);
    }

    public String getMacAddress(Context context) {
        return getDeviceId(context);
    }

    public String getClientId(Context context) {
        return getDeviceId(context);
    }

    public String getAppChannel(Context context) {
        return getDeviceId(context);
    }

    public String getUserId(Context context) {
        return getDeviceId(context);
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public String getUserId() {
        return AppSession.getInstance().getUserId();
    }

    public String getUserKey() {
        return getUserId();
    }

    public String getToken() {
        return AppSession.getInstance().getToken();
    }

    private static PackageInfo packageInfo() {
        try {
            // The app's own package is always installed, so the catch is a formality; the callers
            // still handle a null result.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The app's version name, sent to the server in the "version" header.
     */
    public String getVersionName() {
        PackageInfo info = packageInfo();
        // A missing package info or a null versionName gives "".
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public String getAppVersionName() {
        return getVersionName();
    }

    public String getAppVersion() {
        return getVersionName();
    }

    public String getVersion() {
        return getVersionName();
    }

    /** The app's version code, as the text the requests send. */
    public String getVersionCode() {
        return String.valueOf(getAppVersionCode());
    }

    public String getLanguage() {
        return getVersionName();
    }

    public String getLanguageCode() {
        return getVersionName();
    }

    public String getLocale() {
        return getVersionName();
    }

    public String getDeviceSerial() {
        return getVersionName();
    }

    public int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // getLongVersionCode gives the full long value; the cast keeps its low 32 bits, and 0
        // stands for no package info.
        return info != null ? (int) info.getLongVersionCode() : 0;
    }

    /**
     * The AES key and IV the server handed out, for the Flutter side; "" before there is one.
     */
    public String getAesKey() {
        com.welmelio.peripage.mvp.model.entity.AesDecodeEntity key = AesUtil.currentKey();
        // Reads the key AesUtil currently holds; until the server has handed one out it is null,
        // and the result is "".
        return key != null ? key.getKey() : "";
    }

    public String getAesIv() {
        com.welmelio.peripage.mvp.model.entity.AesDecodeEntity key = AesUtil.currentKey();
        // Also gives "" when a key exists but carries no IV.
        return key != null && key.getIv() != null ? key.getIv() : "";
    }

    /**
     * The native name of a language id ("English", "日本語", ...).
     */
    public String getLanguageName(int languageId) {
        // Ids 1 to 19 map to entries 0 to 18. Anything else, such as 0 or 20, gives entry 2, the
        // one for id 3.
        return languageId >= 1 && languageId <= LANGUAGE_NAMES.length ? LANGUAGE_NAMES[languageId - 1] : LANGUAGE_NAMES[2];
    }

    public String getLanguageTitle(int languageId) {
        return getLanguageName(languageId);
    }

    public double getScreenSizeInches(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by the physical dpi give inches per side.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        // Pythagoras on the two sides, rounded to one decimal. For example, 1080 x 2340 px at 400
        // dpi is 2.7 by 5.85 in, giving sqrt(41.51), about 6.44, which shows as 6.4.
        return Math.round(Math.sqrt(width * width + height * height) * 10) / 10.0;
    }

    /**
     * Width of one resource tab: a quarter of the screen.
     */
    public int getTabWidth() {
        // Integer division, so 1080 px gives 270 and any remainder pixels are dropped.
        return app().getResources().getDisplayMetrics().widthPixels / 4;
    }
    // endregion

    // region units
    private static DisplayMetrics metrics(Context context) {
        // A null context uses the application's metrics.
        return (context != null ? context : app()).getResources().getDisplayMetrics();
    }

    public float dp2px(Context context, float dp) {
        // dp times the density; for example, 10 dp at density 2.75 gives 27.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public float toPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    public float px2dp(Context context, float px) {
        // The reverse of dp2px: 300 px at density 2.0 gives 150 dp.
        return px / metrics(context).density;
    }

    public int pixelToDp(Context context, int px) {
        // Rounds to the nearest whole dp, for example 150.6 to 151.
        return Math.round(px2dp(context, px));
    }

    public float mmToPx(float mm) {
        // COMPLEX_UNIT_MM scales by the screen's xdpi / 25.4 and always uses the application
        // metrics. At 400 xdpi 1 mm is about 15.75 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, metrics(null));
    }

    public float cmToPx(float cm) {
        // Centimetres to millimetres, then the same conversion.
        return mmToPx(cm * 10f);
    }

    public float pxToMm(Context context, float px) {
        // Divides by the pixels in one millimetre of this context's screen, which turns mmToPx
        // around.
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, metrics(context));
    }

    /**
     * Screen pixels to printer dots: through millimetres at the printer's dots per millimetre.
     */
    public float convertPx(Context context, float px) {
        // Screen millimetres times the printer's dots per mm. For example, 315 px at 400 xdpi is
        // 20 mm, and at 8 dots/mm that is 160 dots.
        return pxToMm(context, px) * DeviceManager.getInstance().getPrintDensity();
    }

    public float toPrintPx(Context context, float px) {
        return convertPx(context, px);
    }

    /**
     * PDF points (1/72 inch) to millimetres.
     */
    public float pointsToMm(Context context, float points) {
        // One point is 25.4/72 mm, so the 595 pt of an A4 page width give about 209.9 mm. The
        // context is not needed.
        return points * 25.4f / 72f;
    }

    /**
     * The four methods below are aliases of pointsToMm; despite some of their names they take
     * points.
     */
    public float convertPixelToMm(Context context, float points) {
        return pointsToMm(context, points);
    }

    public float convertToMm(Context context, float points) {
        return pointsToMm(context, points);
    }

    public float pixelsToMm(Context context, float points) {
        return pointsToMm(context, points);
    }

    public float toDisplayUnit(Context context, float points) {
        return pointsToMm(context, points);
    }

    public float ptToPx(Context context, float points) {
        // Points to pixels through xdpi / 72.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, points, metrics(context));
    }

    /**
     * A text size (sp) in pixels.
     */
    public float fontSizeToPx(Context context, int size) {
        // COMPLEX_UNIT_SP also applies the user's font scale, so the same size grows when the
        // system text is larger.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics(context));
    }

    public float getFontSizePx(Context context, int size) {
        return fontSizeToPx(context, size);
    }

    /**
     * Label column spacing in millimetres as dp, which the list then scales by the density.
     */
    public int convertSpacing(int mm) {
        // Millimetres become screen pixels and are then divided by the density. At 400 xdpi and
        // density 2.5, 2 mm is 31.5 px, which gives 12.6 and rounds to 13.
        return Math.round(mmToPx(mm) / metrics(null).density);
    }

    /**
     * A glyph height in millimetres as a font size in points.
     */
    public float mmToFontSize(float mm) {
        // The inverse of pointsToMm: 5 mm gives about 14.17 pt.
        return mm * 72f / 25.4f;
    }
    // endregion

    // region text
    public String orEmpty(String text) {
        // Lets the caller concatenate or send a value without a null check.
        return text == null ? "" : text;
    }

    /**
     * Arabic-Indic and Persian digits (and the Arabic decimal separator) as ASCII, the way the
     * server and Integer.parseInt expect numbers; String.format writes them in Arabic.
     */
    public String normalizeDigits(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Arabic-Indic digits U+0660 to U+0669 map by their offset, so U+0663 becomes '3'.
            if (c >= '\u0660' && c <= '\u0669') {
                builder.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                builder.append((char) ('0' + (c - '\u06F0')));
            } else if (c == '\u066B') {
                builder.append('.');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The methods down to formatNumber are aliases of normalizeDigits and change nothing but
     * digits and the separator.
     */
    public String sanitize(String text) {
        return normalizeDigits(text);
    }

    public String safeText(String text) {
        return normalizeDigits(text);
    }

    public String toDisplayText(String text) {
        return normalizeDigits(text);
    }

    public String getDisplayText(String text) {
        return normalizeDigits(text);
    }

    public String convertText(String text) {
        return normalizeDigits(text);
    }

    public String formatText(String text) {
        return normalizeDigits(text);
    }

    public String formatNumber(String text) {
        return normalizeDigits(text);
    }

    public String toNumericText(String text) {
        // After normalizing, everything except ASCII digits and '-' is dropped, so "-١٢ cm"
        // becomes "-12". A minus sign inside the text is kept wherever it stands.
        return normalizeDigits(text).replaceAll("[^0-9-]", "");
    }

    /**
     * Drops characters outside the Basic Multilingual Plane (emoji), which the printer fonts and
     * the server cannot take.
     */
    public String filterText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // Keeps only code points that fit in one char and are not lone surrogates. "A😀B"
            // becomes "AB", and a stray half of a pair is dropped as well.
            if (Character.charCount(codePoint) == 1 && Character.getType(codePoint) != Character.SURROGATE) {
                builder.append((char) codePoint);
            }
            // Steps over both chars of a supplementary code point, so the second half is never
            // looked at on its own.
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    /**
     * The last number in text (for serial labels), or "-1" when it has none.
     */
    public String extractNumber(String text) {
        // The lookahead accepts a run of digits only when no digit follows anywhere after it on
        // the line. "A12B034" gives "034", leading zeros included.
        Matcher matcher = Pattern.compile("(\\d+)(?!.*\\d)").matcher(normalizeDigits(text));
        return matcher.find() ? matcher.group(1) : "-1";
    }

    public boolean hasVariableNumber(String text) {
        // Reuses the "-1" marker. Text whose only number is written as 1 with a minus before it
        // still counts as having a number, because only digits are captured.
        return !"-1".equals(extractNumber(text));
    }

    public boolean isDecimal(String text) {
        // After normalizing, "3.5" and "-2" pass; "3.", ".5" and "1e3" do not.
        return text != null && normalizeDigits(text).matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A word can be learnt when it has at least one Chinese character.
     */
    public boolean isWordAvailable(String word) {
        // Looks for a character in the main CJK block U+4E00 to U+9FA5 anywhere in the word: "ab中"
        // passes and "abc" does not.
        return word != null && word.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public boolean isUrl(String text) {
        // Surrounding spaces are trimmed before matching, but the caller's string keeps them.
        return text != null && android.util.Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public boolean isValidEmail(String text) {
        return text != null && android.util.Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /**
     * text cut to max characters, with "..." when it was longer.
     */
    public String ellipsize(String text, int max) {
        if (text == null) {
            return "";
        }
        // Cuts at exactly max chars and then adds three dots, so the result can be max + 3 long.
        // ("Printer", 3) gives "Pri...".
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    /**
     * The methods down to formatDeviceName are aliases of ellipsize.
     */
    public String truncate(String text, int max) {
        return ellipsize(text, max);
    }

    public String truncateName(String text, int max) {
        return ellipsize(text, max);
    }

    public String truncateText(String text, int max) {
        return ellipsize(text, max);
    }

    public String shortenName(String text, int max) {
        return ellipsize(text, max);
    }

    public String limitLength(String text, int max) {
        return ellipsize(text, max);
    }

    public String formatDeviceName(String text, int max) {
        return ellipsize(text, max);
    }

    public String[] splitLines(String text) {
        // Handles both \n and \r\n endings. String.split drops trailing empty lines, so "a\n\n"
        // gives just ["a"].
        return text == null ? new String[0] : text.split("\\r?\\n");
    }

    /**
     * UTF-8 text as Base64 (the form drafts keep text and thumbnails in on the server).
     */
    public String toBase64(String text) {
        // NO_WRAP keeps the output on one line, which JSON fields need; null gives "" rather than
        // an encoding of nothing.
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String convertImageToBase64(String text) {
        return toBase64(text);
    }

    public byte[] decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return new byte[0];
        }
        // A data URI such as "data:image/png;base64,..." is cut after its marker; 7 is the length
        // of "base64,". Plain Base64 is decoded as it is.
        int comma = base64.indexOf("base64,");
        // Base64.decode throws IllegalArgumentException on bad input; nothing here catches it.
        return Base64.decode(comma >= 0 ? base64.substring(comma + 7) : base64, Base64.DEFAULT);
    }

    /**
     * A file's bytes as Base64 ("" when it cannot be read), as the search API takes images.
     */
    public String fileToBase64(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        // The whole file is read into memory before encoding, so a large image takes about 4/3 of
        // its size again as text.
        return Base64.encodeToString(FileUtil.readBytes(file), Base64.NO_WRAP);
    }

    /**
     * URL-encodes a configuration value for the MBrush device's form posts.
     */
    public String encode(String text) {
        try {
            // Spaces become '+' and reserved characters %XX, as form encoding expects; null is
            // sent as "".
            return java.net.URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    public RequestBody createRequestBody(String json) {
        // A null json gives an empty body with the JSON type rather than a null.
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    public RequestBody toRequestBody(String json) {
        return createRequestBody(json);
    }

    /**
     * HTML content wrapped in a page that fits it to the screen width.
     */
    public String formatHtmlContent(String content) {
        // The viewport meta tag fits the page to the screen width, and the CSS keeps images and
        // long words inside it.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + orEmpty(content) + "</body></html>";
    }

    public String toHtml(String content) {
        return formatHtmlContent(content);
    }

    /**
     * A link the server gives as a path (no scheme) is made absolute with https.
     */
    public String resolveUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        // Trimmed first, so a leading space does not hide a scheme.
        String trimmed = uri.trim();
        // Links that already have a scheme, content or file references and paths starting with "/"
        // pass through unchanged.
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://") || trimmed.startsWith("file:")
                || trimmed.startsWith("content:") || trimmed.startsWith("/")) {
            return trimmed;
        }
        return "https://" + trimmed;
    }

    public String buildUrl(String uri) {
        return resolveUri(uri);
    }

    /**
     * Encodes the characters a URL cannot carry as they are (spaces and the like).
     */
    public String processUrl(String url) {
        // The allowed set keeps URL delimiters and '%', so sequences already encoded are not
        // encoded twice, while spaces become %20.
        return url == null ? "" : Uri.encode(url, ":/?&=#%+,;@");
    }

    private static void colorPart(TextView view, CharSequence text, String part, int color, ClickableSpan click) {
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(part)) {
            // LITERAL makes regex symbols in part match as plain text, and CASE_INSENSITIVE
            // colours "Print" as well as "print".
            Matcher matcher = Pattern.compile(part, Pattern.CASE_INSENSITIVE | Pattern.LITERAL).matcher(text);
            while (matcher.find()) {
                // Every match gets a colour span; spans on separate matches never overlap, because
                // find moves past each match.
                spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (click != null) {
                    spannable.setSpan(click, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(spannable);
        if (click != null) {
            // Without LinkMovementMethod a ClickableSpan does not react to taps; the transparent
            // highlight stops the link area flashing when pressed.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Colours every occurrence of keyword in the view's text.
     */
    public void highlightKeyword(TextView view, String keyword, int color) {
        // Uses the view's plain text, so spans it already carried are replaced by the new
        // SpannableString.
        colorPart(view, view.getText().toString(), keyword, color, null);
    }

    public void setKeywordColor(TextView view, String keyword, int color) {
        highlightKeyword(view, keyword, color);
    }

    public void setHighlightText(TextView view, String keyword, int color) {
        highlightKeyword(view, keyword, color);
    }

    /**
     * Makes part of the view's text a coloured link handled by span.
     */
    public void setClickableSpan(TextView view, String part, int color, ClickableSpan span) {
        colorPart(view, view.getText().toString(), part, color, span);
    }

    public void setClickableText(TextView view, String part, int color, boolean underline, ClickableSpan span) {
        colorPart(view, view.getText().toString(), part, color, span);
    }
    // endregion

    // region dates
    public String formatTime(long millis, String pattern) {
        // Builds a new SimpleDateFormat per call because instances are not thread-safe; times are
        // written in the phone's time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    /**
     * seconds is a server time stamp in seconds.
     */
    public String formatDate(int seconds, String pattern) {
        // Multiplies as long: an int seconds value near 1.7 billion times 1000 would overflow an
        // int.
        return formatTime(seconds * 1000L, pattern);
    }

    /** The date and the time of day, split by one space ("yyyy-MM-dd HH:mm"). */
    public String formatDate(Date date) {
        return formatDateTime(date);
    }

    public String formatDateTime(Date date) {
        // Minutes are the finest unit shown; seconds are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * A date written in pattern, shown as month and day ("MM/dd"); the text itself when it does
     * not parse.
     */
    public String formatDate(Context context, String pattern, String date) {
        // The context is not used, and pattern describes how date is written, not how it is shown.
        return convertDateFormat(date, pattern, "MM/dd");
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String formatCurrentDate(String pattern) {
        return getCurrentDate(pattern);
    }

    public String convertDateFormat(String date, String fromPattern, String toPattern) {
        try {
            long millis = parseDate(date, fromPattern);
            // parseDate's -1 for empty input and a parse failure both give the original text back,
            // "" for null.
            return millis < 0 ? orEmpty(date) : formatTime(millis, toPattern);
        } catch (ParseException e) {
            return orEmpty(date);
        }
    }

    /**
     * Milliseconds of date written in pattern, or -1 when it is empty.
     */
    public long parseDate(String date, String pattern) throws ParseException {
        if (TextUtils.isEmpty(date)) {
            return -1L;
        }
        // SimpleDateFormat is lenient and parses from the start of the string; text left over
        // after a match is ignored, and a failure throws ParseException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }

    public long dateToMillis(String date, String pattern) throws ParseException {
        return parseDate(date, pattern);
    }

    public boolean isSameDay(long first, long second, TimeZone zone) {
        Calendar a = Calendar.getInstance(zone);
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance(zone);
        b.setTimeInMillis(second);
        // Year plus day of year in the given zone, so two instants on either side of midnight
        // there differ even when only minutes apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Days of month (1-12) in year.
     */
    public int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's fields, so a leftover day such as the 31st cannot roll the month
        // forward before the maximum is read.
        calendar.clear();
        // Calendar months count from 0, hence month - 1; a leap-year February then gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK of today: 1 Sunday to 7 Saturday.
     */
    public int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
    // endregion

    // region keyboard and views
    public void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused the decor view's window token serves instead, which still closes a
        // keyboard the window shows.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        hideKeyboard(activity, target);
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view not attached to a window has a null token, and the hide request then does
        // nothing.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public void hideSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public void hideKeyboardFor(Context context, View view) {
        hideKeyboard(context, view);
    }

    public void detach(Activity activity) {
        hideKeyboard(activity);
    }

    public void showKeyboard(Context context, EditText editText) {
        // The field must have focus for showSoftInput to act on it.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows the keyboard for the activity's focused view.
     */
    public void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Only an EditText gets the keyboard; any other focused view is left alone.
        if (focus instanceof EditText) {
            showKeyboard(activity, (EditText) focus);
        }
    }

    public void showSoftInput(Context context, EditText editText) {
        showKeyboard(context, editText);
    }

    public void showSoftKeyboard(Context context, EditText editText) {
        showKeyboard(context, editText);
    }

    public void showKeyboardFor(Context context, EditText editText) {
        showKeyboard(context, editText);
    }

    /**
     * Lays the window out right to left while the app is in Arabic.
     */
    public void setupDecorView(View decorView) {
        if (decorView != null) {
            // Arabic (id 18) turns the window right to left; any other language sets it back to
            // left to right, so switching back from Arabic also resets it.
            boolean rtl = LanguageManager.getInstance().getCurrentLanguageId() == LANGUAGE_ARABIC;
            decorView.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    public void initRootView(View decorView) {
        setupDecorView(decorView);
    }

    public void init(Context context) {
        if (context instanceof Activity) {
            // Other contexts have no window, so nothing changes.
            setupDecorView(((Activity) context).getWindow().getDecorView());
        }
    }

    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Only layouts whose params carry margins are changed; any other view is left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // setLayoutParams triggers the new layout pass so the margins apply.
            view.setLayoutParams(params);
        }
    }

    public Bitmap captureView(View view) {
        // A RecyclerView goes through the helper that draws the whole list, not just the part on
        // screen.
        return view instanceof RecyclerView ? BitmapUtils.captureRecyclerView((RecyclerView) view) : BitmapUtils.captureView(view);
    }

    /**
     * The whole list as one bitmap; with recycle the list's own drawing cache is released after.
     */
    public Bitmap captureRecyclerView(Activity activity, RecyclerView recyclerView, boolean recycle) {
        Bitmap bitmap = BitmapUtils.captureRecyclerView(recyclerView);
        if (recycle) {
            // Frees the drawing cache the list kept after capture; the returned bitmap stays
            // valid.
            recyclerView.destroyDrawingCache();
        }
        return bitmap;
    }

    public Bitmap getRecyclerViewBitmap(Activity activity, RecyclerView recyclerView, boolean recycle) {
        return captureRecyclerView(activity, recyclerView, recycle);
    }

    /**
     * Rotation of a photo from its EXIF orientation, in degrees.
     */
    public int getBitmapDegree(Context context, String path) {
        try {
            // Missing EXIF data reads as ORIENTATION_NORMAL, which is 0 degrees.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are told apart; mirrored orientations count as 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is logged and treated as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

    public int readImageRotation(Context context, String path) {
        return getBitmapDegree(context, path);
    }

    public Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        // try-with-resources closes the stream even when decoding throws; an input that is not an
        // image decodes to null.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Icon of a puzzle layout in the picker, by layout kind and position (0 when there is none).
     */
    public int getPuzzleIconRes(int position, Object layout) {
        // Slant layouts get "slant" and every other layout object "straight", so position 3 of a
        // slant layout asks for ic_puzzle_slant_3.
        String kind = layout instanceof com.welmelio.peripage.mvp.ui.weight.puzzle.slant.SlantPuzzleLayout ? "slant" : "straight";
        // getIdentifier gives 0 when no such drawable exists, which callers get as "no icon".
        return app().getResources().getIdentifier("ic_puzzle_" + kind + "_" + position, "mipmap", app().getPackageName());
    }

    /**
     * The resources page shows its empty state without a network.
     */
    public boolean shouldShowEmptyView(Activity activity) {
        return !isNetworkAvailable(activity);
    }

    public boolean copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text returns false without touching the clipboard.
        if (manager == null || text == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public void playClickFeedback() {
        VibrationUtils.vibrate(app());
    }

    public void beforeNavigate() {
        resetPrintState();
    }

    /**
     * Tells the home page that the device state changed, so it refreshes (event 10146).
     */
    public void refreshHome(Activity activity) {
        // The event carries only the code 10146, which the home page listens for.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.welmelio.peripage.mvp.model.entity.event.MessageEvent(10146));
    }

    /**
     * Closes the loading dialog an activity showed while the picture selector or camera was open.
     */
    public void dismissLoading(Activity activity) {
        // Only BaseBindingActivity screens own the loading dialog; other activities are ignored.
        if (activity instanceof BaseBindingActivity) {
            ((BaseBindingActivity) activity).dismissLoadingDialog();
        }
    }

    /**
     * The methods down to onPickerClosed are aliases of dismissLoading.
     */
    public void attach(Activity activity) {
        dismissLoading(activity);
    }

    public void afterPictureSelect(Activity activity) {
        dismissLoading(activity);
    }

    public void onPictureResult(Activity activity) {
        dismissLoading(activity);
    }

    public void onPictureSelectorResult(Activity activity) {
        dismissLoading(activity);
    }

    public void onResultHandled(Activity activity) {
        dismissLoading(activity);
    }

    public void onSelectorResult(Activity activity) {
        dismissLoading(activity);
    }

    public void endImageSelection(Activity activity) {
        dismissLoading(activity);
    }

    public void resetPictureSelector(Activity activity) {
        dismissLoading(activity);
    }

    public void prepareImageProcessing(Activity activity) {
        dismissLoading(activity);
    }

    public void onPickerClosed(Context context) {
        if (context instanceof Activity) {
            dismissLoading((Activity) context);
        }
    }
    // endregion

    // region popups and guides
    public static void showPopup(Activity activity, BasePopupView popup) {
        // A finishing activity gets no popup, since a window cannot be attached to it.
        if (activity != null && !activity.isFinishing()) {
            // Outside taps do not close the popup; only its own controls do.
            new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show();
        }
    }

    public static void show(Activity activity, BasePopupView popup) {
        showPopup(activity, popup);
    }

    public static void showPopupView(Activity activity, BasePopupView popup) {
        showPopup(activity, popup);
    }

    /** Makes the popup ready over the activity, as XPopup's builder does; the caller shows it. */
    public static void attachPopup(Activity activity, BasePopupView popup) {
        // Builds without show(), and unlike showPopup it does not check for a finishing activity.
        new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup);
    }

    public static void initPopup(Activity activity, BasePopupView popup) {
        attachPopup(activity, popup);
    }

    public static void showPopupWithCallback(Activity activity, BasePopupView popup, SimpleCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            // The callback is set before asCustom so XPopup reports the popup's show and dismiss
            // events to it.
            new XPopup.Builder(activity).dismissOnTouchOutside(false).setPopupCallback(callback).asCustom(popup).show();
        }
    }

    /**
     * Points at target with the guide layout: a dimmed overlay over the activity with the guide
     * above (ToTop) or below the target; a tap anywhere closes it and calls listener.
     */
    public void showNewbieGuide(Activity activity, View target, int layoutRes, NewbieGuideView.Style style,
                                NewbieGuideManager.Position position, NewbieGuideManager.OnGuideDismissListener listener) {
        showNewbieGuideWithFlag(activity, target, layoutRes, style, position, true, listener);
    }

    /**
     * As showNewbieGuide; dim sets whether the rest of the screen is darkened.
     */
    public void showNewbieGuideWithFlag(Activity activity, View target, int layoutRes, NewbieGuideView.Style style,
                                        NewbieGuideManager.Position position, boolean dim,
                                        NewbieGuideManager.OnGuideDismissListener listener) {
        // A null or finishing activity or a missing target returns quietly, and the listener is
        // never called.
        if (activity == null || activity.isFinishing() || target == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        // With dim the overlay is semi-transparent black; without it the overlay stays clear but
        // still catches the tap that closes it.
        overlay.setBackgroundColor(dim ? 0x99000000 : Color.TRANSPARENT);
        // Inflated against the overlay but not added yet, so it gets FrameLayout params without
        // being attached twice.
        View guide = LayoutInflater.from(activity).inflate(layoutRes, overlay, false);
        Rect bounds = new Rect();
        // Window coordinates of the visible part of the target. A target that is not laid out yet
        // gives an empty rectangle, and the guide lands at the top left.
        target.getGlobalVisibleRect(bounds);
        // Measuring first gives the guide's height, which placing it above the target needs.
        guide.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = Math.max(0, bounds.left);
        // Above the target the guide ends at the target's top, clamped at 0 when it would go off
        // screen; otherwise it starts at the target's bottom.
        params.topMargin = position == NewbieGuideManager.Position.ToTop
                ? Math.max(0, bounds.top - guide.getMeasuredHeight()) : bounds.bottom;
        overlay.addView(guide, params);
        // Any tap on the overlay, guide included, removes it and then calls the listener once.
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            if (listener != null) {
                listener.onDismiss();
            }
        });
        // Added last, covering the whole decor, so it sits above every other view of the screen.
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    // endregion

    // region links, shops and stores
    private static Context withNewTask(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return context;
    }

    /**
     * Opens url in the app's web page screen; empty links open nothing.
     */
    public void openWebPage(Context context, String url, String title) {
        // An empty or null url opens nothing; a null title is passed as "".
        if (!TextUtils.isEmpty(url)) {
            CommonWebActivity.startActivity2(context, url, title == null ? "" : title, "");
        }
    }

    public void openWebPage(Context context, String url) {
        openWebPage(context, url, "");
    }

    /**
     * Opens url in the browser; false when no app can show it.
     */
    private boolean openInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The url is used as given; a link without a scheme usually resolves to no app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checks for a handler first, so the call returns false instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        withNewTask(context, intent).startActivity(intent);
        return true;
    }

    /**
     * Opens link in the shopping app packageName when it is installed; false otherwise.
     */
    private boolean openInApp(Context context, String packageName, String link) {
        // Empty links and apps that are not installed fail fast without building an intent.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(link) || !isAppInstalled(context, packageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setPackage limits the intent to that one app, and no chooser or browser is offered.
        intent.setPackage(packageName);
        try {
            // The app may be installed yet not handle this link; that throws
            // ActivityNotFoundException, which gives false.
            withNewTask(context, intent).startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public void openUrl(Context context, String url) {
        openWebPage(context, url, "");
    }

    public void openUrl(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    /**
     * With inBrowser the link goes to the browser (the app's page when there is none).
     */
    public void openUrl(Context context, String url, String title, boolean inBrowser) {
        // Without inBrowser, or when no browser can take the link, it opens in the app's web page.
        if (!inBrowser || !openInBrowser(context, url)) {
            openWebPage(context, url, title);
        }
    }

    /**
     * The methods down to openPaperPage are aliases of openWebPage.
     */
    public void openBuyUrl(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    public void openBuyUri(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    public void openBuyPaper(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    public void openPaperPage(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    /**
     * The buy link for the app language: the Thai store's link in Thai when there is one, else the
     * general link, else fallback.
     */
    private static String buyLink(String fallback, String buyUri, String thaiBuyUri) {
        // The Thai link wins only while the app is in Thai (id 6) and the link exists.
        if (LanguageManager.getInstance().getCurrentLanguageId() == LANGUAGE_THAI && !TextUtils.isEmpty(thaiBuyUri)) {
            return thaiBuyUri;
        }
        // Next comes the general link, then fallback, and a null fallback becomes "".
        return !TextUtils.isEmpty(buyUri) ? buyUri : (fallback == null ? "" : fallback);
    }

    public String buildBuyUrl(String fallback, LabelPrinteEntity entity) {
        // A null entity gives back fallback unchanged, even null; only buyLink turns a null
        // fallback into "".
        return entity == null ? fallback : buyLink(fallback, entity.getBuy_uri(), entity.getTh_buy_uri());
    }

    public String buildBuyUrl(String fallback, AdvPaperEntity entity) {
        return entity == null ? fallback : buyLink(fallback, entity.getBuy_uri(), null);
    }

    public String getBuyUrl(String fallback, AdvPaperEntity entity) {
        return buildBuyUrl(fallback, entity);
    }

    public String getPaperBuyUrl(String fallback, AdvPaperEntity entity) {
        return buildBuyUrl(fallback, entity);
    }

    /**
     * The app store link of a paper advert when it has one, else its web link.
     */
    public String getBuyUri(String fallback, AdvPaperEntity entity) {
        // The app-store link comes before the web and Thai links.
        if (entity != null && !TextUtils.isEmpty(entity.getApp_buy_uri())) {
            return entity.getApp_buy_uri();
        }
        return buildBuyUrl(fallback, entity);
    }

    public String getBuyPaperData(String fallback, AdvPaperEntity entity) {
        return getBuyUri(fallback, entity);
    }

    public String getBuyUri(String fallback, PlpPaperMileageDetailsEntity entity) {
        return entity == null ? fallback : buyLink(fallback, entity.getBuy_uri(), null);
    }

    public String buildAdUrl(String fallback, EpenElectronAdvEntity entity) {
        return entity == null ? fallback : buyLink(fallback, entity.getBuy_uri(), entity.getTh_buy_uri());
    }

    public String buildAdvertiseUrl(String fallback, AdvertiseEntity entity) {
        // An advert or banner without a link gives back fallback, which may be null.
        return entity == null || TextUtils.isEmpty(entity.getUri()) ? fallback : entity.getUri();
    }

    public String getBannerUrl(String fallback, HomeBanneEntity entity) {
        return entity == null || TextUtils.isEmpty(entity.getUri()) ? fallback : entity.getUri();
    }

    public String getBannerUrl(String fallback, PlpToolsBannerInfo entity) {
        return entity == null || TextUtils.isEmpty(entity.getUri()) ? fallback : entity.getUri();
    }

    public String formatPaperInfo(String fallback, TemplateDetailsBean.PaperInfoBean paper) {
        return paper == null ? fallback : buyLink(fallback, paper.getBuy_uri(), paper.getTh_buy_uri());
    }

    /**
     * The website link of a version check (the check itself keeps its other links in the
     * preferences: "ccmShopUri", "aliexpress_uri" and the social pages).
     */
    public String buildWebsiteUri(String fallback, UpgradeVersionEntity entity) {
        UpgradeVersionEntity.BasicBean basic = entity == null ? null : entity.getBasic();
        // A missing entity, basic block or website link gives fallback.
        return basic == null || TextUtils.isEmpty(basic.getWebsite_uri()) ? fallback : basic.getWebsite_uri();
    }

    /**
     * Opens the AliExpress store in its app; false when the app or the link is missing.
     */
    public boolean openShop(Context context) {
        // The link comes from the stored "aliexpress_uri" preference; before any version check has
        // stored it the link is empty and this gives false.
        return openInApp(context, PKG_ALIEXPRESS, PreferencesUtils.getString("aliexpress_uri", ""));
    }

    public void handleSpecialAction(Context context) {
        // If the shop's app cannot take the link, the same link goes to the browser; with an empty
        // link both do nothing.
        if (!openShop(context)) {
            openInBrowser(context, PreferencesUtils.getString("aliexpress_uri", ""));
        }
    }

    public void startBannerAction(Context context) {
        handleSpecialAction(context);
    }

    /**
     * A banner's Tmall or Taobao page in the shopping app; false when neither app is installed.
     */
    public boolean tryOpenBannerTarget(Context context, HomeBanneEntity entity) {
        // The first openInApp that succeeds ends the chain, so the second link is tried only when
        // the first app is missing or refuses it.
        return entity != null && (openInApp(context, PKG_TMALL, entity.getTmall_uri())
                || openInApp(context, PKG_TAOBAO, entity.getTaobao_uri()));
    }

    public boolean handleBannerJump(Context context, HomeBanneEntity entity) {
        return tryOpenBannerTarget(context, entity);
    }

    public boolean openBannerShop(Context context, PlpToolsBannerInfo entity) {
        // The same order as tryOpenBannerTarget, for the tool page's banners.
        return entity != null && (openInApp(context, PKG_TMALL, entity.getTmall_uri())
                || openInApp(context, PKG_TAOBAO, entity.getTaobao_uri()));
    }

    /**
     * The paper and accessories shop from the latest version check.
     */
    public void openMall(Context context) {
        // Before a version check has stored the shop link it is empty, and openWebPage opens
        // nothing.
        openWebPage(context, PreferencesUtils.getString("ccmShopUri", ""), "");
    }

    /**
     * Called by the bottom tab before it opens the shop with openMall; the shop page needs nothing
     * made ready and opens nothing here, so a tap starts the page once.
     */
    public void prepareMall(Context context, int from) {
    }

    public void toBuyPage(Activity activity) {
        openMall(activity);
    }

    /** The official website ("website_uri" of the latest version check) in its page. */
    public void openSocialAccounts(Activity activity) {
        // 4 selects which page OfficialWebsiteActivity shows.
        OfficialWebsiteActivity.launch(activity, 4);
    }

    /**
     * The app's page in the store app, or in the browser without one.
     */
    public void goToAppStore(Context context) {
        String packageName = context.getPackageName();
        // The store app's scheme is tried first; without an app that takes it the store's web page
        // opens in the browser.
        if (!openInBrowser(context, "market://details?id=" + packageName)) {
            openInBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public void goToStore(Context context) {
        goToAppStore(context);
    }
    // endregion

    // region analytics
    private static void report(String event, Object value) {
        // A null value sends the event with an empty map instead of a "value": null entry.
        HashMap<String, Object> map = new HashMap<>();
        if (value != null) {
            map.put("value", value);
        }
        EventReporter.getInstance().reportEvent(event, map);
    }

    public void gaEvent(String action) {
        // The edit-action aliases down to recordOperation all report under the one event name
        // "photo_edit".
        report("photo_edit", action);
    }

    public void trackEvent(String action) {
        report("photo_edit", action);
    }

    public void reportAction(String action) {
        report("photo_edit", action);
    }

    public void reportEditAction(String action) {
        report("photo_edit", action);
    }

    public void recordOperation(String action) {
        report("photo_edit", action);
    }

    public void recordFeatureUsage(String feature) {
        // Feature use goes under "feature_use", separate from the edit actions.
        report("feature_use", feature);
    }

    public void logFeatureUse(String feature) {
        recordFeatureUsage(feature);
    }

    public void recordEvent(String event) {
        // Print settings go under "print_setting"; recordPrintMode reports through here.
        report("print_setting", event);
    }

    public void recordPrintMode(String mode) {
        recordEvent(mode);
    }

    /**
     * A tap on a paper buy link; from says where (3 out of paper, 5 cover open, 2 print done).
     */
    public void reportBuyClick(Context context, int from) {
        // The context is not used; from is boxed and sent as the event's value.
        report("buy_paper", from);
    }

    public void onBuyPaperClick(Context context, int from) {
        reportBuyClick(context, from);
    }

    public void onBuyPaperClicked(Context context, int from) {
        reportBuyClick(context, from);
    }

    public void recordAdClick(Context context, int from) {
        reportBuyClick(context, from);
    }
    // endregion

    // region files
    private static File shareDir(Context context) {
        // Prefers the external cache and falls back to internal storage when none is mounted; both
        // are emptied when the app's data or cache is cleared.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "share");
        if (!dir.exists()) {
            // mkdirs creates missing parents; whether it succeeded is not checked, and a later
            // write fails if it did not.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies a file into the shared cache folder handed to other apps; "" when that fails.
     */
    public String copyToShareDir(String path) {
        File source = new File(path);
        // The copy keeps the source's name, so two sources with the same name land on the same
        // path.
        File target = new File(shareDir(app()), source.getName());
        // Gives the new path on success and "" when the copy fails.
        return FileUtil.copyFileByPath(path, target.getPath()) ? target.getPath() : "";
    }

    /**
     * Writes text as a .txt file to share; returns its path.
     */
    public String saveTextFile(Context context, String text) throws IOException {
        // The millisecond time stamp in the name keeps successive exports from overwriting each
        // other.
        File file = new File(shareDir(context), "note_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8; null text gives an empty file.
            out.write(orEmpty(text).getBytes(StandardCharsets.UTF_8));
        }
        return file.getPath();
    }

    /**
     * The view's text as a Word document (.docx) to share; "" when it cannot be written.
     */
    public String saveTextViewAsFile(TextView textView) {
        // Same naming as the other exports but with a .docx ending.
        File file = new File(shareDir(app()), "text_" + System.currentTimeMillis() + ".docx");
        try (org.apache.poi.xwpf.usermodel.XWPFDocument document = new org.apache.poi.xwpf.usermodel.XWPFDocument();
             FileOutputStream out = new FileOutputStream(file)) {
            // Each line becomes its own paragraph, so line breaks survive as paragraph breaks.
            for (String line : splitLines(textView.getText().toString())) {
                document.createParagraph().createRun().setText(line);
            }
            document.write(out);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * text laid out on A4 pages as a PDF to share; returns its path.
     */
    public String saveTextAsFile(Context context, String text) throws IOException {
        // 595 x 842 points is an A4 page; with 40-point margins that leaves 515 points of width
        // and 762 of height for text.
        final int pageWidth = 595;
        final int pageHeight = 842;
        final int margin = 40;
        android.text.TextPaint paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12f);
        // StaticLayout wraps the text to the content width once; the pages below then show slices
        // of that single layout.
        android.text.StaticLayout layout = android.text.StaticLayout.Builder
                .obtain(orEmpty(text), 0, orEmpty(text).length(), paint, pageWidth - 2 * margin).build();
        android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
        int contentHeight = pageHeight - 2 * margin;
        int line = 0;
        int pageNumber = 1;
        // A do-while, so even empty text, which still has one layout line, gives one page.
        do {
            android.graphics.pdf.PdfDocument.Page page = document.startPage(
                    new android.graphics.pdf.PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber++).create());
            android.graphics.Canvas canvas = page.getCanvas();
            int top = layout.getLineTop(line);
            int last = line;
            // Takes whole lines while their bottom stays within 762 points of the page's first
            // line, so no line is split across two pages.
            while (last < layout.getLineCount() && layout.getLineBottom(last) - top <= contentHeight) {
                last++;
            }
            canvas.save();
            // Clips to the lines this page took, so the next page's lines do not show in the
            // bottom margin.
            canvas.clipRect(margin, margin, pageWidth - margin, margin + layout.getLineTop(last) - top);
            // Moves the layout up by the current top, which puts this page's first line at the top
            // margin.
            canvas.translate(margin, margin - top);
            layout.draw(canvas);
            canvas.restore();
            document.finishPage(page);
            // Moves on by at least one line, so a single line taller than a page cannot make the
            // loop repeat forever.
            line = Math.max(last, line + 1);
        } while (line < layout.getLineCount());
        File file = new File(shareDir(context), "text_" + System.currentTimeMillis() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } finally {
            document.close();
        }
        return file.getPath();
    }

    /**
     * Copies the app database to the app's external files folder (for support), and says where.
     */
    public void exportDatabase(Activity activity, String databaseName) {
        // The live database file the app uses, found by its name.
        File database = activity.getDatabasePath(databaseName);
        // Goes to an "export" folder under the app's external files, which can be reached over
        // USB.
        File target = new File(activity.getExternalFilesDir(null), "export/" + databaseName);
        if (FileUtil.copyFileByPath(database.getPath(), target.getPath())) {
            // Shows the full path on success, or the shared failure text.
            ToastUtils.showText(target.getPath());
        } else {
            ToastUtils.showText(activity.getString(com.welmelio.peripage.R.string.failed));
        }
    }
    // endregion
}
