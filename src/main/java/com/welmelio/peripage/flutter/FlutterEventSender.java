/*
 * Pushes native state to the Flutter side as FlutterBoost events: the session token under
 * "loginResult" and the language id under "changeLangType". The language id is sent in string
 * form, and each static method reads its value at the moment of the call.
 */
package com.welmelio.peripage.flutter;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.app.MyApplication;

import app.session.AppSession;

import java.util.HashMap;
import java.util.Map;

public abstract class  FlutterEventSender {

    /**
     * 发送登录结果事件到Flutter端
     */
    public static void sendLoginResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", AppSession.getInstance().getToken());
        FlutterBoost.instance().sendEventToFlutter("loginResult", map);
    }

    /**
     * 发送语言类型改变事件到Flutter端
     */
    public static void sendLangTypeChange() {
        Map<String, Object> langMap = new HashMap<>();
        langMap.put("langType", "" + MyApplication.getInstance().getLanguageId());
        FlutterBoost.instance().sendEventToFlutter("changeLangType", langMap);
    }
}
