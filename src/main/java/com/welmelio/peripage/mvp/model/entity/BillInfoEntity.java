/*
 * Describes a bill layout template: the template id, head, middle and tail images with their pixel
 * sizes, an image URL, left and right text margins, creation time and sort value, plus a
 * local-image flag and a save time. It extends LitePalSupport for storage through LitePal and is
 * Serializable. The head, middle and tail getters pass the stored value through
 * CommonUtil.resolveUri, while the setters store raw strings. A value read back from a getter can
 * therefore differ from what was set, and toString shows the raw form.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.util.CommonUtil;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * @Description -个人模块：账单个人排版列表
 */

public class BillInfoEntity extends LitePalSupport implements Serializable {

    /**
     * 数据表保存的主键id
     * */
    @SerializedName("_id")
    private long id;

    //是否使用本地图片
    @SerializedName("isLocalPic")
    private String isLocalPic;
    //保存时间
    @SerializedName("time")
    private long time;

    /**
     * 模板ID
     */
    @SerializedName("id")
    private int billId;
    /**
     * 模板头部图片
     */
    @SerializedName("head_img")
    private String head_img;
    /**
     * 模板尾部图片
     */
    @SerializedName("tail_img")
    private String tail_img;
    /**
     * 模板中间部分图片
     */
    @SerializedName("middle_img")
    private String middle_img;

    /**
     * 模板图片地址
     */
    @SerializedName("img_url")
    private String img_url;

    /**
     * 票据内容文字左边留白
     */
    @SerializedName("text_l_px")
    private int text_l_px;
    /**
     * 票据内容文字右边留白
     */
    @SerializedName("text_r_px")
    private int text_r_px;

    /**
     * 模板创建时间
     */
    @SerializedName("create_time")
    private long create_time;
    /**
     * sort is a String, so ordering by it follows text order rather than number order.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("head_px")
    private int head_px;
    @SerializedName("tail_px")
    private int tail_px;
    @SerializedName("middle_px")
    private int middle_px;

    /**
     * billId comes from the JSON key "id", while the id field comes from "_id", so the two must
     * not be mixed up when matching templates.
     */
    public int getBillId() {
        return billId;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Gives the resolved form, not the raw stored string, and middle and tail images behave the
     * same way.
     */
    public String getHead_img() {
        return CommonUtil.getInstance().resolveUri(head_img);
    }

    public int getHead_px() {
        return head_px;
    }

    public long getId() {
        return id;
    }

    /**
     * Unlike the three image getters, this one returns img_url as stored, without resolveUri.
     */
    public String getImg_url() {
        return img_url;
    }


    public String getMiddle_img() {
        return CommonUtil.getInstance().resolveUri(middle_img);
    }

    public int getMiddle_px() {
        return middle_px;
    }

    public String getSort() {
        return sort;
    }

    public String getTail_img() {
        return CommonUtil.getInstance().resolveUri(tail_img);
    }

    public int getTail_px() {
        return tail_px;
    }

    public int getText_l_px() {
        return text_l_px;
    }

    public int getText_r_px() {
        return text_r_px;
    }

    public long getTime() {
        return time;
    }

    /**
     * isLocalPic is a String, not a boolean, so the getter returns the stored text or null.
     */
    public String isLocalPic(){
        return isLocalPic;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHead_px(int head_px) {
        this.head_px = head_px;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * The setter is named setLocalPic while the getter is isLocalPic(), and neither converts the
     * value.
     */
    public void setLocalPic(String localPic) {
        isLocalPic = localPic;
    }

    public void setMiddle_img(String middle_img) {
        this.middle_img = middle_img;
    }

    public void setMiddle_px(int middle_px) {
        this.middle_px = middle_px;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTail_img(String tail_img) {
        this.tail_img = tail_img;
    }

    public void setTail_px(int tail_px) {
        this.tail_px = tail_px;
    }

    public void setText_l_px(int text_l_px) {
        this.text_l_px = text_l_px;
    }

    public void setText_r_px(int text_r_px) {
        this.text_r_px = text_r_px;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Shows head_img, middle_img and tail_img as stored, before resolveUri, so log output can
     * differ from what the getters return.
     */
    @Override
    public String toString() {
        return "BillInfoEntity{" +
                "id=" + id +
                ", billId=" + billId +
                ", head_img='" + head_img + '\'' +
                ", tail_img='" + tail_img + '\'' +
                ", middle_img='" + middle_img + '\'' +
                ", img_url='" + img_url + '\'' +
                ", text_l_px=" + text_l_px +
                ", text_r_px=" + text_r_px +
                ", create_time=" + create_time +
                ", sort='" + sort + '\'' +
                ", head_px=" + head_px +
                ", tail_px=" + tail_px +
                ", middle_px=" + middle_px +
                ", time=" + time +
                ", isLocalPic='" + isLocalPic + '\'' +
                '}';
    }
}
