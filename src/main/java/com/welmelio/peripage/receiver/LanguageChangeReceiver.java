/*
 * Handles the system locale-change broadcast. It derives the new system language id, stores it,
 * re-applies the app's current language id and then notifies Flutter, so everything is updated
 * before Flutter hears of the change.
 */
package com.welmelio.peripage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welmelio.peripage.flutter.FlutterEventSender;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import log.Logger;

/**
 * 系统语言变化广播 (ACTION_LOCALE_CHANGED, registered by MainActivity). It records the new system
 * language as "sysLanguage", as MyApplication does on start, re-applies the app's language (the
 * saved choice, else the system's) and tells Flutter.
 */
public class LanguageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any action other than ACTION_LOCALE_CHANGED returns without touching
        // preferences, the applied language or Flutter.
        if (intent == null || !Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int sysLanguage = LanguageManager.getInstance().detectLanguageIdFromLocale(context);
        Logger.info("system language changed, sysLanguage = " + sysLanguage);
        PreferencesUtils.putInt(context, "sysLanguage", sysLanguage);
        // This runs after the store above, so any lookup of "sysLanguage" made while resolving the
        // current id sees the new value.
        LanguageManager.getInstance().setLanguage(context, LanguageManager.getInstance().getCurrentLanguageId(), false);
        FlutterEventSender.sendLangTypeChange();
    }
}
