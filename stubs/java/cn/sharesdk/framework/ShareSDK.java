// Stand-in for ShareSDK (cn.sharesdk): only what this app calls.
// The sign-in services behind it do not exist here: every platform refuses to authorise.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    public static void setCloseGppService(boolean close) {
    }
}
