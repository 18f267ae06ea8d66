/*
 * A Gson-mapped holder for a binding-status response. It has five int flags at the top level and
 * two nested objects, one for a managing user and one for a bound user. Gson fills the fields by
 * reflection using the @SerializedName keys, so renaming a key breaks parsing, while renaming a
 * field does not. The String getters in the nested classes turn null or empty into "", but the two
 * object getters at the top level return null when the JSON lacks that key. Both nested classes
 * are Serializable too; without that, Java serialization of the outer object would throw
 * NotSerializableException.
 */
package com.welmelio.peripage.mvp.model.entity.cup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:杯子绑定类型实体类
 */
public class PC20GroupHasEntity implements Serializable {
    /**
     * A fixed serialVersionUID lets compatible edits to the class still read streams written
     * earlier; changing the value makes old serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These int flags stay 0 when the key is absent or JSON null, because Gson skips null for
     * primitive fields and no initializer is set; the meaning of the values is not defined here.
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
     * This is null when the response omits manage_info, so callers must check it before using its
     * getters.
     */
    @SerializedName("manage_info")
    private ManageInfoEntity manage_info;

    @SerializedName("bind_type")
    private int bind_type;

    @SerializedName("bind_user_info")
    private BindUserInfoEntity bind_user_info;

    public int getBind_type() {
        return bind_type;
    }

    /**
     * Returns the stored reference as is, possibly null, with no empty-object substitute.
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
     * A static nested class, so Gson can create it without an outer instance.
     */
    public static class ManageInfoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("user_name")
        private String user_name;

        @SerializedName("user_avatar")
        private String user_avatar;

        @SerializedName("note_num")
        private String note_num;

        @SerializedName("user_phone")
        private String user_phone;

        @SerializedName("role_id")
        private int role_id;

        @SerializedName("is_cancelled")
        private int is_cancelled;

        public int getIs_cancelled() {
            return is_cancelled;
        }

        public String getNote_num() {
            // TextUtils.isEmpty is true for both null and "", so this getter never returns null;
            // for example, "note_num": null yields "". The setter still stores whatever it is
            // given, including null.
            return TextUtils.isEmpty(note_num) ? "" : note_num;
        }

        public int getRole_id() {
            return role_id;
        }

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

        public void setNote_num(String note_num) {
            this.note_num = note_num;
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

        /**
         * Prints the raw fields, so a null name shows as null here even though the getter would
         * return ""; is_cancelled is not included in the output.
         */
        @Override
        public String toString() {
            return "ManageInfoEntity{" +
                    "user_name='" + user_name + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", note_num='" + note_num + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", role_id=" + role_id +
                    '}';
        }
    }

    /**
     * Describes the bound user; the same null-to-"" rule applies to its three String getters.
     */
    public static class BindUserInfoEntity implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A long, so ids above the int range parse without overflow; it is 0 when absent.
         */
        @SerializedName("child_id")
        private long child_id;

        @SerializedName("role_id")
        private int role_id;

        @SerializedName("user_name")
        private String user_name;

        @SerializedName("sex")
        private int sex;

        @SerializedName("phone")
        private String phone;

        @SerializedName("user_avatar")
        private String user_avatar;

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
    }


    /**
     * String concatenation calls the nested toString methods, and a null nested object prints as
     * null instead of throwing.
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
