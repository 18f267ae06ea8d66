/*
 * Models the server's answer about a device's binding state: whether data exists, whether the
 * device is bound, its network status, who bound it, and nested details about the managing account
 * and the bound user. Gson maps each field from its @SerializedName key, and the two nested static
 * classes receive the manage_info and bind_user_info objects. All three classes implement
 * Serializable with a fixed serialVersionUID of 1L. String getters return "" in place of null or
 * empty text, while the getters for the nested objects return whatever Gson set, which may be
 * null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PC20GroupHasEntity implements Serializable {
    /**
     * Kept at 1L so the serialized form stays compatible when fields are added. Changing it makes
     * instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1L;


    /**
     * "has_data" : 1,  // 是否有数据
     "has_bind" : 1,  //  是否绑定 1 绑定了 0 无
     "wifi_status" : 0, // 未联网，此时4g不存在或者信号不足; 0 正在联网    5  联网失败     1  网络已连接 4g 或wifi 判断依据时信号不足或者等待信号 不足
     "is_user_bind" : 1,   // 1 是用户绑定  0 是 管理员绑定
     "manage_info": {
     "user_name": "",
     "user_avatar": "",
     "user_phone": "",
     },
     "bind_type" : 1,
     "bind_user_info" : {
     "child_id" : "",
     "user_name":"",
     "user_avatar":"",
     "phone":"",
     "sex": 1, // 0 女 1 男
     "role_id": 1 // 0: 管理员 1:membar
     }
     */

    @SerializedName("has_data")
    private int has_data;
    @SerializedName("has_bind")
    private int has_bind;
    @SerializedName("wifi_status")
    private int wifi_status;
    @SerializedName("is_user_bind")
    private int is_user_bind;
    /**
     * Stays null when the reply has no manage_info object, so code using getManage_info must check
     * it before reading.
     */
    @SerializedName("manage_info")
    private ManageInfoEntity manage_info;
    @SerializedName("bind_type")
    private int bind_type;
    /**
     * Stays null when the reply has no bind_user_info object, so code using getBind_user_info must
     * check it before reading.
     */
    @SerializedName("bind_user_info")
    private BindUserInfoEntity bind_user_info;


    /**
     * Account details of the managing user. The class must itself be Serializable because it is a
     * non-transient field of a Serializable outer class; otherwise serializing an outer object
     * that holds one throws NotSerializableException.
     */
    public static class ManageInfoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * "user_name": "",
         * "user_avatar": "",
         * "user_phone": "",
         */
        @SerializedName("is_cancelled")
        private int is_cancelled;  // 是否被注销 0 否 1 是

        /**
         * Leaves out is_cancelled, so the log output of this method does not show whether the
         * account was cancelled.
         */
        @Override
        public String toString() {
            return "ManageInfoEntity{" +
                    "user_name='" + user_name + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", role_id=" + role_id +
                    '}';
        }

        @SerializedName("user_name")
        private String user_name;
        @SerializedName("user_avatar")
        private String user_avatar;
        @SerializedName("user_phone")
        private String user_phone;
        @SerializedName("role_id")
        private int role_id;

        public int getIs_cancelled() {
            return is_cancelled;
        }

        public int getRole_id() {
            return role_id;
        }

        /**
         * The empty-string fallback keeps UI code from receiving null when the avatar key is
         * missing or blank; the other string getters here do the same.
         */
        public String getUser_avatar() {
            return TextUtils.isEmpty(user_avatar) ? "" : user_avatar;
        }

        public String getUser_name() {
            return TextUtils.isEmpty(user_name) ? "" : user_name;
        }

        public String getUser_phone() {
            return TextUtils.isEmpty(user_phone) ? "" : user_phone;
        }

        public void setIs_cancelled(int is_cancelled) {
            this.is_cancelled = is_cancelled;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }
    }

    /**
     * Details of the user bound to the device. It is Serializable for the same reason as
     * ManageInfoEntity, since the outer class holds it as a field.
     */
    public static class BindUserInfoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * "child_id" : "",
         * "user_avatar":"",
         * "phone":"",
         * "sex": 1, // 0 女 1 男
         * "role_id": 1 // 0: 管理员 1:membar
         */
        @SerializedName("child_id")
        private long child_id;

        @Override
        public String toString() {
            return "BindUserInfoEntity{" +
                    "child_id=" + child_id +
                    ", user_name='" + user_name + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", phone='" + phone + '\'' +
                    ", sex=" + sex +
                    ", role_id=" + role_id +
                    '}';
        }

        @SerializedName("user_name")
        private String user_name;
        @SerializedName("user_avatar")
        private String user_avatar;
        @SerializedName("phone")
        private String phone;
        @SerializedName("sex")
        private int sex;
        @SerializedName("role_id")
        private int role_id;

        public long getChild_id() {
            return child_id;
        }

        public String getPhone() {
            return TextUtils.isEmpty(phone) ? "" : phone;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getSex() {
            return sex;
        }

        public String getUser_avatar() {
            return TextUtils.isEmpty(user_avatar) ? "" : user_avatar;
        }

        public String getUser_name() {
            return TextUtils.isEmpty(user_name) ? "" : user_name;
        }

        public void setChild_id(long child_id) {
            this.child_id = child_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    public int getBind_type() {
        return bind_type;
    }

    /**
     * Returns the nested object itself, so changes made through it also change this entity.
     */
    public BindUserInfoEntity getBind_user_info() {
        return bind_user_info;
    }

    public int getHas_bind() {
        return has_bind;
    }

    public int getHas_data() {
        return has_data;
    }

    public int getIs_user_bind() {
        return is_user_bind;
    }

    public ManageInfoEntity getManage_info() {
        return manage_info;
    }

    public int getWifi_status() {
        return wifi_status;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public void setBind_user_info(BindUserInfoEntity bind_user_info) {
        this.bind_user_info = bind_user_info;
    }

    public void setHas_bind(int has_bind) {
        this.has_bind = has_bind;
    }

    public void setHas_data(int has_data) {
        this.has_data = has_data;
    }

    public void setIs_user_bind(int is_user_bind) {
        this.is_user_bind = is_user_bind;
    }

    public void setManage_info(ManageInfoEntity manage_info) {
        this.manage_info = manage_info;
    }

    public void setWifi_status(int wifi_status) {
        this.wifi_status = wifi_status;
    }

    /**
     * Nested objects are printed through their own toString methods, or as "null" when they are
     * absent.
     */
    @Override
    public String toString() {
        return "PC20GroupHasEntity{" +
                "has_data=" + has_data +
                ", has_bind=" + has_bind +
                ", wifi_status=" + wifi_status +
                ", is_user_bind=" + is_user_bind +
                ", manage_info=" + manage_info +
                ", bind_type=" + bind_type +
                ", bind_user_info=" + bind_user_info +
                '}';
    }
}
