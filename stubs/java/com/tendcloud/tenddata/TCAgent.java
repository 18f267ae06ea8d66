// Stand-in for TalkingData (com.tendcloud.tenddata): only what this app calls.
// The analytics service does not exist here: nothing is sent. The pages started and ended are
// kept in memory so that a test can read them.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {

    /** "start:" or "end:" followed by the page name, in order. */
    public static final List<String> PAGE_EVENTS = new ArrayList<>();
    private static String appId;
    private static String channelId;
    private static boolean reportUncaughtExceptions;

    public static void init(Context context, String appId, String channelId) {
        TCAgent.appId = appId;
        TCAgent.channelId = channelId;
    }

    /**
     * Only the flag is stored and no exception handler is installed, whereas TalkingData's call
     * turns on reporting of uncaught exceptions.
     */
    public static void setReportUncaughtExceptions(boolean enabled) {
        reportUncaughtExceptions = enabled;
    }

    public static void onPageStart(Context context, String pageName) {
        PAGE_EVENTS.add("start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        PAGE_EVENTS.add("end:" + pageName);
    }
}
