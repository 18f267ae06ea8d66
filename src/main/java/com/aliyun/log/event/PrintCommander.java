/*
 * Sends crop events through AppManager: the constructor gets a reporter for the context and labels
 * it, and each report method passes sendEvent a fixed code (8002, 8003 or 8004) with a string map.
 */
package com.aliyun.log.event;

import android.content.Context;

import java.util.HashMap;

public class PrintCommander extends AppManager {
    public PrintCommander(Context context) {
        super();
        eventReporter = EventReporterProvider.getReporter(context);
        // Refreshing the session and labelling are skipped when the provider returns null.
        if (eventReporter!=null){
            eventReporter.refreshSessionId();
            eventReporter.setSubModuleName("crop");
        }
    }

    public int reportEvent(){
        HashMap<String,String> map = new HashMap<>();
        sendEvent(8002,map);
        return 0;
    }

    public int reportError(int errorCode){
        HashMap<String,String> map = new HashMap<>();
        map.put("errorCode",String.valueOf(errorCode));
        sendEvent(8003,map);
        return 0;
    }

    public int reportEvent(HashMap<String,String> map){
        sendEvent(8004,map);
        return 0;
    }


}
