/*
 * Gson model of a template detail response, holding the template's own fields plus three nested
 * objects for its paper, its label and its user. The outer class and each nested class extend
 * PlpPrintCommonEntity, so they also carry whatever that base declares. Gson fills fields by the
 * names in SerializedName, and a missing key leaves an int at 0 and an object or list at null. The
 * getters of the outer class, LabelInfoBean and UserInfBean return fields as stored and may return
 * null, while most PaperInfoBean string getters turn null or empty into "".
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateDetailsBean extends PlpPrintCommonEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("label_id")
    private int label_id;
    @SerializedName("paper_id")
    private int paper_id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    @SerializedName("print_image")
    private String print_image;
    /**
     * Nested object for the JSON key paper_info, which is null when the response lacks that key,
     * so check it before calling its getters.
     */
    @SerializedName("paper_info")
    private PaperInfoBean paper_info;
    /**
     * Nested object for label_info, which is null when the key is absent.
     */
    @SerializedName("label_info")
    private LabelInfoBean label_info;
    @SerializedName("user_info")
    private UserInfBean user_info;
    /**
     * Parsed as a Java int, so the JSON number must fit int range, up to 2147483647.
     */
    @SerializedName("create_time")
    private int create_time;
    @SerializedName("display_sort")
    private int display_sort;
    @SerializedName("user_sign")
    private int user_sign;
    /**
     * This is the top-level note_num string, filled separately from the note_num inside user_info,
     * and nothing here keeps the two equal.
     */
    @SerializedName("note_num")
    private String note_num;
    @SerializedName("cate_id")
    private int cate_id;
    /**
     * A list of strings here, whereas TemplateListBean stores effect_uri as a single string; it is
     * null when the key is absent.
     */
    @SerializedName("effect_uri")
    private List<String> effect_uri; //effect_uri

    public int getCate_id() {
        return cate_id;
    }

    /**
     * Returns the cate_name field declared just below it, which stays null when the JSON has no
     * cate_name.
     */
    public String getCate_name() {
        return cate_name;
    }

    /**
     * This field is declared after its getter, which Java allows inside a class, and Gson matches
     * fields by name, not by position.
     */
    @SerializedName("cate_name")
    private String cate_name;


    /**
     * The plain getters from here on return fields as stored, so string, object and list results
     * can be null.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumb_uri() {
        return thumb_uri;
    }

    public String getPrint_image() {
        return print_image;
    }

    public PaperInfoBean getPaper_info() {
        return paper_info;
    }

    public LabelInfoBean getLabel_info() {
        return label_info;
    }

    public UserInfBean getUser_info() {
        return user_info;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDisplay_sort() {
        return display_sort;
    }

    public int getUser_sign() {
        return user_sign;
    }

    public String getNote_num() {
        return note_num;
    }

    public List<String> getEffect_uri() {
        return effect_uri;
    }

    /**
     * Setters store their arguments unchanged, with no check or normalization.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    public void setPrint_image(String print_image) {
        this.print_image = print_image;
    }

    public void setPaper_info(PaperInfoBean paper_info) {
        this.paper_info = paper_info;
    }

    public void setLabel_info(LabelInfoBean label_info) {
        this.label_info = label_info;
    }

    public void setUser_info(UserInfBean user_info) {
        this.user_info = user_info;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDisplay_sort(int display_sort) {
        this.display_sort = display_sort;
    }

    public void setUser_sign(int user_sign) {
        this.user_sign = user_sign;
    }

    public void setNote_num(String note_num) {
        this.note_num = note_num;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setEffect_uri(List<String> effect_uri) {
        this.effect_uri = effect_uri;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }


    /**
     * Paper details nested under paper_info, holding an int id and a set of strings such as title,
     * norm, several URIs and a code. Its own id is separate from the outer paper_id.
     */
    public static class PaperInfoBean extends PlpPrintCommonEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("android_apk")
        private String android_apk;
        @SerializedName("android_params")
        private String android_params;
        @SerializedName("norm")
        private String norm;
        @SerializedName("bg_uri")
        private String bg_uri;
        @SerializedName("image_uri")
        private String image_uri;
        @SerializedName("ocr")
        private String ocr;
        @SerializedName("buy_uri")
        private String buy_uri;
        @SerializedName("app_buy_uri")
        private String app_buy_uri;
        @SerializedName("th_buy_uri")
        private String th_buy_uri;
        @SerializedName("taobao_uri")
        private String taobao_uri;
        @SerializedName("tmall_uri")
        private String tmall_uri;
        @SerializedName("code")
        private String code;

        public int getId() {
            return id;
        }

        /**
         * A null or empty value comes back as "", as in most getters of this class.
         */
        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public String getAndroid_apk() {
            return TextUtils.isEmpty(android_apk) ? "" : android_apk;
        }

        public String getAndroid_params() {
            return TextUtils.isEmpty(android_params) ? "" : android_params;
        }

        public String getNorm() {
            return TextUtils.isEmpty(norm) ? "" : norm;
        }

        /**
         * Unlike the getters around them, getBg_uri and getImage_uri return the raw field, so they
         * can return null.
         */
        public String getBg_uri() {
            return bg_uri;
        }

        public String getImage_uri() {
            return image_uri;
        }

        public String getOcr() {
            return TextUtils.isEmpty(ocr) ? "" : ocr;
        }

        public String getBuy_uri() {
            return TextUtils.isEmpty(buy_uri) ? "" : buy_uri;
        }

        public String getApp_buy_uri() {
            return TextUtils.isEmpty(app_buy_uri) ? "" : app_buy_uri;
        }

        public String getTh_buy_uri() {
            return TextUtils.isEmpty(th_buy_uri) ? "" : th_buy_uri;
        }

        public String getTaobao_uri() {
            return TextUtils.isEmpty(taobao_uri) ? "" : taobao_uri;
        }

        public String getTmall_uri() {
            return TextUtils.isEmpty(tmall_uri) ? "" : tmall_uri;
        }

        public String getCode() {
            return TextUtils.isEmpty(code) ? "" : code;
        }

        /**
         * Setters keep whatever they are given, including null, and the normalizing getters turn
         * null back into "" when it is read.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAndroid_apk(String android_apk) {
            this.android_apk = android_apk;
        }

        public void setAndroid_params(String android_params) {
            this.android_params = android_params;
        }

        public void setNorm(String norm) {
            this.norm = norm;
        }

        public void setBg_uri(String bg_uri) {
            this.bg_uri = bg_uri;
        }

        public void setImage_uri(String image_uri) {
            this.image_uri = image_uri;
        }

        public void setOcr(String ocr) {
            this.ocr = ocr;
        }

        public void setBuy_uri(String buy_uri) {
            this.buy_uri = buy_uri;
        }

        public void setApp_buy_uri(String app_buy_uri) {
            this.app_buy_uri = app_buy_uri;
        }

        public void setTh_buy_uri(String th_buy_uri) {
            this.th_buy_uri = th_buy_uri;
        }

        public void setTaobao_uri(String taobao_uri) {
            this.taobao_uri = taobao_uri;
        }

        public void setTmall_uri(String tmall_uri) {
            this.tmall_uri = tmall_uri;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Label details nested under label_info, holding the label id, a paper id, image and thumbnail
     * URIs and content. Its getters return the raw fields, so the strings may be null.
     */
    public static class LabelInfoBean extends PlpPrintCommonEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("paper_id")
        private int paper_id;
        @SerializedName("image_uri")
        private String image_uri;
        @SerializedName("thumb_uri")
        private String thumb_uri;
        @SerializedName("content")
        private String content;

        public int getId() {
            return id;
        }

        /**
         * This paper id is filled from label_info and is kept apart from the outer paper_id and
         * from paper_info's id; nothing here keeps them equal.
         */
        public int getPaper_id() {
            return paper_id;
        }

        public String getImage_uri() {
            return image_uri;
        }

        public String getThumb_uri() {
            return thumb_uri;
        }

        public String getContent() {
            return content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPaper_id(int paper_id) {
            this.paper_id = paper_id;
        }

        public void setImage_uri(String image_uri) {
            this.image_uri = image_uri;
        }

        public void setThumb_uri(String thumb_uri) {
            this.thumb_uri = thumb_uri;
        }

        public void setContent(String content) {
            this.content = content;
        }


    }

    /**
     * User details nested under user_info, holding screen_name, profile_image_url and a note_num
     * string. Its getters return the fields as stored, so null is possible.
     */
    public static class UserInfBean extends PlpPrintCommonEntity {

        @SerializedName("screen_name")
        private String screen_name;
        @SerializedName("profile_image_url")
        private String profile_image_url;
        @SerializedName("note_num")
        private String note_num;

        public String getScreen_name() {
            return screen_name;
        }

        public String getProfile_image_url() {
            return profile_image_url;
        }

        public String getNote_num() {
            return note_num;
        }

        public void setScreen_name(String screen_name) {
            this.screen_name = screen_name;
        }

        public void setProfile_image_url(String profile_image_url) {
            this.profile_image_url = profile_image_url;
        }

        public void setNote_num(String note_num) {
            this.note_num = note_num;
        }


    }
}
