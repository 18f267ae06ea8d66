/*
 * Holds one template summary parsed by Gson: id, title, preview address, sizes, the address of the
 * template JSON, sort order, print count and creation time. Only id, title and preview address
 * have getters; the title and the address read as empty strings when null or empty.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/***
 * 描 述：模板标签
 ***/
public class TattooTempEntity {

    //模板ID
    @SerializedName("id")
    private int id;
    //模板名
    @SerializedName("title")
    private String title;
    //模板预览地址
    @SerializedName("image_uri")
    private String image_uri;
    //标签尺寸
    @SerializedName("sizes")
    private String sizes;
    //模板json数据地址
    @SerializedName("printe_uri")
    private String printe_uri;
    //排序
    @SerializedName("display_sort")
    private int display_sort;
    //打印数量
    @SerializedName("print_num")
    private int print_num;
    //创建时间
    @SerializedName("create_time")
    private long create_time;

    public int getId() {
        return id;
    }

    public String getImage_uri() {
        return TextUtils.isEmpty(image_uri) ? "" : image_uri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * The only place in this class that exposes sizes, printe_uri, display_sort, print_num and
     * create_time.
     */
    @Override
    public String toString() {
        return "TattooTempEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", sizes='" + sizes + '\'' +
                ", printe_uri='" + printe_uri + '\'' +
                ", display_sort=" + display_sort +
                ", print_num=" + print_num +
                ", create_time=" + create_time +
                '}';
    }
}
