// Stand-in for ShareSDK (cn.sharesdk): only what this app calls.
// No sign-in service exists here, so authorisation and user requests end in onError.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /**
     * onError runs at once, before authorize() or showUser() returns; ShareSDK calls back later,
     * from another thread.
     */
    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " sign-in is not available"));
        }
    }
}
