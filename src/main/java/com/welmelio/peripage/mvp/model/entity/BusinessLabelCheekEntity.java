/*
 * Holds one frame for the label editor: an id and name, the header, fill and footer image URLs
 * plus a thumbnail, a group id, the marginEditTop and editHeight values, and a nested Scale. Gson
 * maps each @SerializedName key onto its field. Scale holds four doubles keyed h, w, x and y.
 * Every getter returns the stored value unchanged, so a URL missing from the JSON comes back as
 * null and a missing number comes back as 0.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 标签编辑界面外框边实体类
 */

public class BusinessLabelCheekEntity {
    @SerializedName("labelFrameId")
    private String labelFrameId;
    @SerializedName("labelFrameName")
    private String labelFrameName;
    @SerializedName("footerImgUrl")
    private String footerImgUrl;
    @SerializedName("fillImgUrl")
    private String fillImgUrl;
    @SerializedName("headerImgUrl")
    private String headerImgUrl;//顶部外框的图片地址
    @SerializedName("thumbUrl")
    private String thumbUrl;
    /**
     * A long, so an id above the int range still parses; a missing key leaves 0.
     */
    @SerializedName("labelFrameGroupId")
    private long labelFrameGroupId;
    /**
     * marginEditTop and editHeight are doubles, so fractional values from the JSON are kept as
     * sent. Neither is checked for range or sign here.
     */
    @SerializedName("marginEditTop")
    private double marginEditTop;
    @SerializedName("editHeight")
    private double editHeight;
    Scale scale;

    /**
     * Returns the stored URL as is, null included, unlike the entities here that fall back to ""
     * in their getters.
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    // The label editors parse it with fastjson, which fills a bean through its setters.
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }

    public String getLabelFrameId() { return labelFrameId; }

    public void setLabelFrameId(String labelFrameId) { this.labelFrameId = labelFrameId; }

    public String getLabelFrameName() { return labelFrameName; }

    public void setLabelFrameName(String labelFrameName) { this.labelFrameName = labelFrameName; }

    public String getFooterImgUrl() { return footerImgUrl; }

    public void setFooterImgUrl(String footerImgUrl) { this.footerImgUrl = footerImgUrl; }

    public String getFillImgUrl() { return fillImgUrl; }

    public void setFillImgUrl(String fillImgUrl) { this.fillImgUrl = fillImgUrl; }

    public String getHeaderImgUrl() { return headerImgUrl; }

    public void setHeaderImgUrl(String headerImgUrl) { this.headerImgUrl = headerImgUrl; }

    public long getLabelFrameGroupId() { return labelFrameGroupId; }

    public void setLabelFrameGroupId(long labelFrameGroupId) { this.labelFrameGroupId = labelFrameGroupId; }

    public double getMarginEditTop() { return marginEditTop; }

    public void setMarginEditTop(double marginEditTop) { this.marginEditTop = marginEditTop; }

    public double getEditHeight() { return editHeight; }

    public void setEditHeight(double editHeight) { this.editHeight = editHeight; }

    public Scale getScale() { return scale; }

    public void setScale(Scale scale) { this.scale = scale; }

    /**
     * Concatenates every field, including the nested Scale, whose own toString prints its four
     * values, so one call logs the whole frame.
     */
    @Override
    public String toString() {
        return "BusinessLabelCheekEntity{" +
                "labelFrameId='" + labelFrameId + '\'' +
                ", labelFrameName='" + labelFrameName + '\'' +
                ", footerImgUrl='" + footerImgUrl + '\'' +
                ", fillImgUrl='" + fillImgUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", headerImgUrl='" + headerImgUrl + '\'' +
                ", labelFrameGroupId=" + labelFrameGroupId +
                ", marginEditTop=" + marginEditTop +
                ", editHeight=" + editHeight +
                ", scale=" + scale +
                '}';
    }

    /**
     * Plain holder of four doubles. Missing keys leave 0.0, and nothing here checks the values for
     * sign or range.
     */
    public static class Scale implements Serializable {
        @SerializedName("h")
        private double h;
        @SerializedName("w")
        private double w;
        @SerializedName("x")
        private double x;
        @SerializedName("y")
        private double y;

        /**
         * The getters and setters pass the doubles through unchanged, with no rounding or
         * clamping.
         */
        public double getH() {
            return h;
        }

        public double getW() {
            return w;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public void setH(double h) {
            this.h = h;
        }

        public void setW(double w) {
            this.w = w;
        }

        public void setX(double x) {
            this.x = x;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "Scale{" +
                    "h=" + h +
                    ", w=" + w +
                    ", x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
