package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Device details as returned by the server. Gson fills it through the no-arg constructor, so the
 * defaults set there and in the field initializers remain whenever a key is missing.
 */
public class PC20DeviceDetails {

    /**
     * "device_sn" : "",
     "mac_address" : "",
     "device_icon" : "",
     "device_name" : "",
     "bind_num" : 1,
     "total_bind" : 5,
     "auto_shutdown_time" : 30,
     "firmware_version" : "1.01",
     "resolution" : "800X600",
     "battery_level" : 20,
     "card_4g_type" : 1,
     "card_4g_status" : 0,
     "card_4g_level" : 0,
     "signal" : 0,
     "card_4g_active_time" : "",

     "wifi_mode" : 1,
     "wifi_status" : 0,
     "wifi_name" : "",
     "wifi_level" : 4,
     "class_id" : 12,
     "bind_info" : [
     {
     "is_manage" : 0,
     "auto_schedule_print" : 1,
     "auto_print_type" : 3,
     "auto_print_week" : "1,2,3,4,5"
     }
     ],

     "is_manage" : 1,   // 是否是管理者 1 是 0 不是 (绑定用户特权)

     "school" : "北京小学", // (绑定的用户有此项权限)
     "grade_id" : 31, // 年级编号 ( 绑定的用户有此项权限)
     "birthday" : "2023-06-12",
     "print_mode" : 1,    // 打印模式
     "print_density" : 1, // 打印浓度
     "auto_save" : 0, // 自动保存
     "print_mistake_no" : 1,  // 是否开启打印错误编号
     "class_info" : {
     "current" : {
     "class_id" : 17,
     "term_name" : "2023春一",
     "semester" : 1,
     "grade_id" : 24,
     "grade_name" : "小班"
     },
     "last_year" : {
     "class_id" : 18,
     "term_name" : "2022秋二",
     "semester" : 2,
     "grade_id" : 24,
     "grade_name" : "小班"
     },
     "last_two_year" : {
     "class_id" : 16,
     "term_name" : "2022春二",
     "semester" : 3,
     "grade_id" : 23,
     "grade_name" : "中班"
     }
     },
     "sex" : 1, // 性别 0 女 1 男
     "semester" : 1, // 学期
     "name_two" : "", // 昵称(儿名)
     "nick_name" : "", // 昵称(小名)
     "card_4g_mode" : 1,
     "card_4g_active_time" : 1432345456 // 激活时间戳
     */

    @SerializedName("device_sn")  // 设备序列号
    private String device_sn;
    @SerializedName("mac_address")  // mac地址
    private String mac_address;
    @SerializedName("device_icon")  // 设备图像
    private String device_icon;
    @SerializedName("device_name")  // 设备名称
    private String device_name;
    @SerializedName("bind_num")  // 当前绑定数量
    private int bind_num;
    @SerializedName("total_bind")  // 总绑定数量
    private int total_bind;
    @SerializedName("auto_shutdown_time")  // 自动关机时间
    private int auto_shutdown_time;
    @SerializedName("firmware_version")  // 固件版本
    private String firmware_version;
    @SerializedName("resolution")  // 分辨率
    private String resolution;
    @SerializedName("battery_level")  // 电池等级
    private int battery_level;
    /**
     * Values 0 and 1 mean no 4G service is available. Values 2 to 5 name the carrier, and 6 means
     * unrecognised.
     */
    @SerializedName("card_4g_type")  // 0无卡 1有卡无4g  2 联通 3 电信 4 移动 5 广电 6 未识别
    private int card_4g_type;
    @SerializedName("card_4g_status")  // 状态0正在联网 1已联网 2连接错误 3连接错误，无可用网络 4 连接错误，APN错误 5 未识别错误
    private int card_4g_status;
    @SerializedName("card_4g_level")  // 信号等级
    private int card_4g_level;
    @SerializedName("signal")  // 信号强度
    private int signal;
    @SerializedName("card_4g_active_time")  // 激活时间  时间戳
    private long card_4g_active_time;
    @SerializedName("wifi_mode")  // wifi模式
    private int wifi_mode;
    /**
     * Declared as a String, unlike the int wifi_status in PC20DeviceStatus and PC20GroupHasEntity.
     */
    @SerializedName("wifi_status")  // wifi状态
    private String wifi_status;
    @SerializedName("wifi_name")  // wifi名称
    private String wifi_name;
    @SerializedName("wifi_level")  // wifi等级
    private int wifi_level;
    @SerializedName("class_id")  // 班级id
    private int class_id;
    /**
     * Mapped as a list, matching the JSON array the server sends, so the field's shape
     * must match what the server sends.
     */
    @SerializedName("bind_info")  // 绑定信息
    private List<Bind_info> bind_info;
    @SerializedName("is_manage")   // 是否是管理者
    private int is_manage;
    @SerializedName("school")  //  学校名称
    private String school;
    @SerializedName("grade_id")  // 年级编号
    private int grade_id;
    @SerializedName("birthday")
    private String birthday;
    /**
     * Defaults print_mode to 1 and print_density to 1 when the response lacks the key.
     */
    @SerializedName("print_mode")
    private int print_mode = 1;
    @SerializedName("print_density")
    private int print_density = 1;
    /**
     * Defaults auto_save to 1 and print_mistake_no to 0 when the response omits them.
     */
    @SerializedName("auto_save")
    private int auto_save = 1;
    @SerializedName("print_mistake_no")
    private int print_mistake_no = 0;
    @SerializedName("class_info")  // 历史时间中的班级信息 返回名称
    private Class_info class_info;
    @SerializedName("sex")
    private int sex;
    @SerializedName("semester")
    private int semester;
    @SerializedName("name_two")
    private String name_two;
    @SerializedName("nick_name")
    private String nick_name;
    @SerializedName("card_4g_mode")
    private int card_4g_mode;


    /**
     * Defaults that survive when a key is absent: one current binding, a limit of 10 and a
     * non-manager viewer. The sample payload shows total_bind 5, so these values only apply when
     * the server omits the field.
     */
    public PC20DeviceDetails() {
        bind_num = 1;
        total_bind = 10;
        is_manage = 0;
    }

    public static class Bind_info {
        /**
         * "is_manage" : 0,
         "auto_schedule_print" : 1,
         "auto_print_type" : 3,
         "auto_print_week" : "1,2,3,4,5"
         */
        @SerializedName("is_manage")
        private int is_manage;
        @SerializedName("auto_schedule_print")
        private int auto_schedule_print;
        @SerializedName("auto_print_type")
        private int auto_print_type;
        /**
         * Declared as a String, so Gson accepts the comma-separated list of weekdays the
         * server sends.
         */
        @SerializedName("auto_print_week")
        private String auto_print_week;
    }

    /**
     * Class assignments for the current term and the two previous years. Each of the three entries
     * can be null on its own if the server omits it.
     */
    public static class Class_info {
        /**
         * "last_year" : {
         "class_id" : 18,
         "term_name" : "2022秋二",
         "semester" : 2,
         "grade_id" : 24,
         "grade_name" : "小班"
         },
         "last_two_year" : {
         "class_id" : 16,
         "term_name" : "2022春二",
         "semester" : 3,
         "grade_id" : 23,
         "grade_name" : "中班"
         }
         */

        @SerializedName("current")
        private Current current;

        public static class Current {
            @SerializedName("class_id")
            private int class_id;
            @SerializedName("term_name")
            private String term_name;
            @SerializedName("semester")
            private int semester;
            @SerializedName("grade_id")
            private int grade_id;
            @SerializedName("grade_name")
            private String grade_name;
        }

        @SerializedName("last_year")
        private Last_year last_year;

        public static class Last_year {
            @SerializedName("class_id")
            private int class_id;
            @SerializedName("term_name")
            private String term_name;
            @SerializedName("semester")
            private int semester;
            @SerializedName("grade_id")
            private int grade_id;
            @SerializedName("grade_name")
            private String grade_name;
        }

        @SerializedName("last_two_year")
        private Last_two_year last_two_year;

        public static class Last_two_year {
            @SerializedName("class_id")
            private int class_id;
            @SerializedName("term_name")
            private String term_name;
            @SerializedName("semester")
            private int semester;
            @SerializedName("grade_id")
            private int grade_id;
            @SerializedName("grade_name")
            private String grade_name;
        }
    }
}
