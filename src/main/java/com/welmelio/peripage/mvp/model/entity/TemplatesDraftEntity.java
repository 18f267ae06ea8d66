/*
 * Holds a template draft that can be saved as a LitePal row, serialized with Java serialization,
 * or mapped to JSON by Gson. It pairs a category id and a template id with generic content of type
 * T, a thumbnail address, a temp string, a creation time and a check flag. The four-argument
 * constructor fills in the draft content, while id, creation time and temp are set afterwards
 * through setters.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/***
 * 描 述：模板草稿
 ***/
public class TemplatesDraftEntity<T> extends LitePalSupport implements Serializable {


    /**
     * Changing this value makes earlier serialized drafts fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 4444415880967158483L;
    //id
    @SerializedName("id")
    private long id;
    //类别 id
    @SerializedName("category_id")
    private int category_id;
    //模板 id
    @SerializedName("template_id")
    private int template_id;
    @SerializedName("temp")
    private String temp;
    //创建时间
    @SerializedName("create_time")
    private long create_time;
    //自定义模板数据
    @SerializedName("content")
    private T content;
    //自定义模板缩略图
    @SerializedName("thumb_uri")
    private String thumb_uri;
    //选中
    @SerializedName("check")
    private boolean check;

    /**
     * check is set false explicitly; id and create_time stay 0 and temp stays null until their
     * setters are called.
     */
    public TemplatesDraftEntity(int category_id, int template_id, T content, String thumb_uri) {
        this.category_id = category_id;
        this.template_id = template_id;
        this.content = content;
        this.thumb_uri = thumb_uri;
        this.check = false;
    }

    /**
     * No-argument form for code that creates instances by reflection and fills the fields
     * afterwards.
     */
    public TemplatesDraftEntity() {
    }

    public int getCategory_id() {
        return category_id;
    }

    /**
     * For Gson to rebuild content as T, the full parameterized type must be given, for example
     * through a TypeToken; with the raw class, Gson fills it with its own map or list types.
     */
    public T getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getId() {
        return id;
    }

    public String getTemp() {
        return temp;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public String getThumb_uri() {
        if (!TextUtils.isEmpty(thumb_uri)) {
            // Takes out every &quot; entity, so a stored string such as "&quot;a.png&quot;" comes
            // back as "a.png". The stored field is left as it was.
            return thumb_uri.replace("&quot;", "");
        }
        // Null or empty values come back unchanged, so this getter can return null.
        return thumb_uri;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    @Override
    public String toString() {
        return "TemplatesDraftEntity{" +
                "id=" + id +
                ", temp='" + temp + '\'' +
                ", category_id=" + category_id +
                ", template_id=" + template_id +
                ", create_time=" + create_time +
                ", content=" + content +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", check=" + check +
                '}';
    }
}
