/*
 * Lazily created singleton behind a synchronized getter; putLanguage reads the current language
 * display name from LanguageManager into a call-local map under "language".
 */
package com.welmelio.peripage.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据埋点
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance = null;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    public void putLanguage(String zh) {
        String langStr = LanguageManager.getInstance().getLanguageDisplayName();
        Map<String, Object> map = new HashMap<>();
        map.put("language", langStr);
    }
}
