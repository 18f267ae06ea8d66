/*
 * Holds process-wide session data in one shared instance reached through getInstance:
 * configuration, user info, update info, channel and token. Values arrive through plain setters
 * with no copying or checks. The user-id and token getters return an empty string instead of null
 * when nothing usable is stored.
 */
package app.session;

import android.text.TextUtils;

import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.mvp.model.entity.UpdateEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;

public class AppSession {



    /**
     * Private so that InstanceHolder is the only place an AppSession is created.
     */
    private AppSession() {

    }

    private ARConfig config;             //系统配置
    private UserInfoEntity userInfo;        //用户相关信息
    private UpdateEntity updateInfo;     //版本更新信息
    public String channel;
    private String token;
    private int pendingCount;
    private boolean enabled = false;


    /**
     * Besides the holder's own guarantee, this method is synchronized, so concurrent callers queue
     * on the class lock.
     */
    public static synchronized AppSession getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder's static field is initialised when the class is first used, which is the first
     * getInstance call. JVM class initialisation runs once, so exactly one AppSession is ever
     * built.
     */
    private static abstract class InstanceHolder {

        private static final AppSession INSTANCE = new AppSession();

        static AppSession getInstance() {
            return INSTANCE;
        }

    }

    public ARConfig getConfig() {
        return config;
    }

    /**
     * Parses the user's note_num string. For example, "42" gives 42. It returns 0 when there is no
     * user or the string is null or empty, and Long.valueOf throws NumberFormatException for
     * non-numeric text.
     */
    public long getNoteNum() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNote_num())) {
            return Long.valueOf(userInfo.getNote_num());
        }
        return 0;
    }

    public String getToken() {
        return !TextUtils.isEmpty(token) ? token : "";
    }

    public UpdateEntity getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Returns the stored id only when a user is set and its id is non-empty; every other case
     * yields an empty string.
     */
    public String getUserId() {
        if (userInfo!=null){
            if (!TextUtils.isEmpty(userInfo.getId())) {
                return userInfo.getId();
            }
        }

        return "";
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setConfig(ARConfig mConfig) {
        this.config = mConfig;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateInfo(UpdateEntity updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }
}
