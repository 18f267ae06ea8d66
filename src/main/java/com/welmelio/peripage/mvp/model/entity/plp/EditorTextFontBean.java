/*
 * Holds one font entry read by Gson. The picker also builds its own default entry and switches
 * select on the picked font.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

/**
 * A font of the label editor's font picker. The picker puts a default entry with id 0 in front
 * of the server's fonts; select marks the picked one.
 */
public class EditorTextFontBean {
    /**
     * 0 is the picker's default entry, not a server font.
     */
    @SerializedName("id")
    private int id;
    /**
     * Preview image of the font.
     */
    @SerializedName("image")
    private String image;
    /**
     * Download address of the font file.
     */
    @SerializedName("file_ttf")
    private String file_ttf;
    /**
     * Only one entry is meant to be true at a time; the picker clears the others through
     * setSelect.
     */
    @SerializedName("select")
    private boolean select;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFile_ttf() {
        return file_ttf;
    }

    public void setFile_ttf(String file_ttf) {
        // Lets the default entry be built without a file address.
        this.file_ttf = file_ttf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
