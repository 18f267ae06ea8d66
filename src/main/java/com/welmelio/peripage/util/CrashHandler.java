/*
 * Records uncaught exceptions to a text file on external storage, then hands them on to the
 * handler that was installed before it. init must run first: it saves the previous default
 * handler, installs this eagerly created singleton in its place and keeps the application context
 * that writeDeviceInfo reads package data from. On a crash, uncaughtException writes the log,
 * restores the saved user into AppSession from preferences, and then delegates.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.session.AppSession;

import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context appContext;

    private static CrashHandler INSTANCE = new CrashHandler();

    /**
     * Resolved once, at class load, from the external storage root.
     */
    private static final String crashLogDir = Environment.getExternalStorageDirectory().getPath()
            + "/.PeriPage/cache/";

    private CrashHandler() {
    }

    private void saveCrashLog(Throwable tr) {
        // Only the latest crash log is kept
        clearCrashLogs();
        // With no mounted storage nothing is written, although the directory has already been
        // cleared above.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(crashLogDir);
        if(!dir.exists()){
            dir.mkdirs();
        }
        final long timestamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date(timestamp));
        // The name embeds the formatted time, spaces and colons included: "crash", then the 19
        // characters of the "yyyy-MM-dd HH:mm:ss" output, then ".txt".
        File file = new File(crashLogDir + "crash" + time + ".txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            PrintWriter printWriter = new PrintWriter(bufferedWriter);
            printWriter.println(time);
            writeDeviceInfo(printWriter);
            printWriter.println();
            tr.printStackTrace(printWriter);
            printWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeDeviceInfo(PrintWriter writer) throws PackageManager.NameNotFoundException {
        // Writes five "label: value" lines; the version name and code, and the OS release and SDK
        // level, are each joined with an underscore.
        PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(
                appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        writer.print("App Version: ");
        writer.print(packageInfo.versionName);
        writer.print('_');
        writer.println(packageInfo.versionCode);
        writer.print("OS Version: ");
        writer.print(android.os.Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(android.os.Build.VERSION.SDK_INT);
        writer.print("Vendor: ");
        writer.println(android.os.Build.MANUFACTURER);
        writer.print("Model: ");
        writer.println(android.os.Build.MODEL);
        writer.print("CPU ABI: ");
        writer.println(android.os.Build.CPU_ABI);
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void clearCrashLogs() {
        FileUtil.deleteFile(new File(crashLogDir));
    }

    /**
     * Keeps the previous default handler so that crashes still reach it after this one has logged
     * them.
     */
    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashLog(ex);
            // Only a RuntimeException from the log or this step is caught; the user is read from
            // the "userInfo" preference and set only when it parses to a non-null object.
            String userJson = PreferencesUtils.getString("userInfo", "");
            if(!TextUtils.isEmpty(userJson)){
                UserInfoEntity user = (UserInfoEntity) JsonUtils.parseObject(userJson, UserInfoEntity.class);
                if(user != null){
                    AppSession.getInstance().setUserInfo(user);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        ex.printStackTrace();

        // Without a previous handler the method just returns after printing the trace.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }

    }
}
