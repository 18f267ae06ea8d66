/*
 * Holds one editor frame made of three image pieces (left, middle and right), with their widths,
 * top and bottom margins, a thumbnail URI and a selection flag, in fields that Gson maps by the
 * snake_case keys in each SerializedName. Beside the URI strings it can carry a decoded Bitmap for
 * each piece, which callers set and read through the bitmap accessors; the class never loads or
 * decodes them itself. A frame built with new starts with empty-string URIs and null bitmaps.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class EditorFrameBean {
    @SerializedName("id")
    private int id;
    /**
     * The URI fields default to "" rather than null, but their getters return the field as stored,
     * so a null passed to a setter or an explicit JSON null comes back as null.
     */
    @SerializedName("left_img_uri")
    private String left_img_uri = "";
    @SerializedName("middle_img_uri")
    private String middle_img_uri = "";
    @SerializedName("right_img_uri")
    private String right_img_uri = "";
    @SerializedName("thumb_uri")
    private String thumb_uri = "";
    /**
     * Piece widths are plain ints with no unit or range enforced here and default to 0, so a frame
     * read without these keys has zero-width pieces.
     */
    @SerializedName("left_width")
    private int left_width;
    @SerializedName("middle_width")
    private int middle_width;
    @SerializedName("right_width")
    private int right_width;
    /**
     * Margins follow the same rule as the widths: ints defaulting to 0, with no check against
     * negative values.
     */
    @SerializedName("top_margin")
    private int top_margin;
    @SerializedName("bottom_margin")
    private int bottom_margin;
    
    /**
     * The selection state is kept on the frame itself, so it travels with the layout data under
     * the key select.
     */
    @SerializedName("select")
    private boolean select;

    /**
     * Each Bitmap field pairs with the URI of the same piece; it stays null until its setter is
     * called, and nothing here keeps it in step with the URI string.
     */
    @SerializedName("bitmap_left_img_uri")
    private Bitmap bitmap_left_img_uri = null;
    @SerializedName("bitmap_middle_img_uri")
    private Bitmap bitmap_middle_img_uri = null;
    @SerializedName("bitmap_right_img_uri")
    private Bitmap bitmap_right_img_uri = null;

    /**
     * Returns null until setBitmap_left_img_uri has stored a bitmap, so callers must check for
     * null before drawing.
     */
    public Bitmap getBitmap_left_img_uri() {
        return bitmap_left_img_uri;
    }

    public Bitmap getBitmap_middle_img_uri() {
        return bitmap_middle_img_uri;
    }

    public Bitmap getBitmap_right_img_uri() {
        return bitmap_right_img_uri;
    }

    public int getBottom_margin() {
        return bottom_margin;
    }

    public int getId() {
        return id;
    }

    public String getLeft_img_uri() {
        return left_img_uri;
    }

    public int getLeft_width() {
        return left_width;
    }

    public String getMiddle_img_uri() {
        return middle_img_uri;
    }

    public String getRight_img_uri() {
        return right_img_uri;
    }

    public int getRight_width() {
        return right_width;
    }

    public String getThumb_uri() {
        return thumb_uri;
    }

    public int getTop_margin() {
        return top_margin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBitmap_left_img_uri(Bitmap bitmap_left_img_uri) {
        this.bitmap_left_img_uri = bitmap_left_img_uri;
    }

    public void setBitmap_middle_img_uri(Bitmap bitmap_middle_img_uri) {
        this.bitmap_middle_img_uri = bitmap_middle_img_uri;
    }

    public void setBitmap_right_img_uri(Bitmap bitmap_right_img_uri) {
        this.bitmap_right_img_uri = bitmap_right_img_uri;
    }

    public void setBottom_margin(int bottom_margin) {
        this.bottom_margin = bottom_margin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft_img_uri(String left_img_uri) {
        this.left_img_uri = left_img_uri;
    }

    public void setLeft_width(int left_width) {
        this.left_width = left_width;
    }

    public void setMiddle_img_uri(String middle_img_uri) {
        this.middle_img_uri = middle_img_uri;
    }

    /**
     * The middle width is written here but has no getter, so it is read back only through
     * serialization or toString.
     */
    public void setMiddle_width(int middle_width) {
        this.middle_width = middle_width;
    }

    public void setRight_img_uri(String right_img_uri) {
        this.right_img_uri = right_img_uri;
    }

    public void setRight_width(int right_width) {
        this.right_width = right_width;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    public void setTop_margin(int top_margin) {
        this.top_margin = top_margin;
    }

    /**
     * Prints the raw fields, including each bitmap through its own toString or as null, so the
     * output says whether a piece has been decoded but shows no pixel data.
     */
    @Override
    public String toString() {
        return "EditorFrameBean{" +
                "id=" + id +
                ", left_img_uri='" + left_img_uri + '\'' +
                ", middle_img_uri='" + middle_img_uri + '\'' +
                ", right_img_uri='" + right_img_uri + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", left_width=" + left_width +
                ", middle_width=" + middle_width +
                ", right_width=" + right_width +
                ", top_margin=" + top_margin +
                ", bottom_margin=" + bottom_margin +
                ", select=" + select +
                ", bitmap_left_img_uri=" + bitmap_left_img_uri +
                ", bitmap_middle_img_uri=" + bitmap_middle_img_uri +
                ", bitmap_right_img_uri=" + bitmap_right_img_uri +
                '}';
    }
}
