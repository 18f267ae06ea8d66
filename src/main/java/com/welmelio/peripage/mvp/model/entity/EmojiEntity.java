/*
 * Holds one emoji parsed from JSON by Gson, using the @SerializedName keys. Getters exist only for
 * id and image, while the setters let code fill or change name, image, time and selection.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 说明: 表情 (api robot emoticon), one emoji of an EmojiTagEntity. Serializable because the tag
 * that lists it is.
 */
public class EmojiEntity implements Serializable {

    /**
     * Also the name of the downloaded emoji file (FileUtil.getEmojiFile).
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Address of the emoji picture that is downloaded and saved under the id.
     */
    @SerializedName("image")
    private String image;

    /**
     * Creation time as a long, in whatever unit the server sends.
     */
    @SerializedName("create_time")
    private long create_time;

    /**
     * Selection state in the picker; it is also read from the same JSON key and defaults to false.
     */
    @SerializedName("select")
    private boolean select;

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
