/*
 * Holds one template tag, read by Gson or built in code. The translates field has no getter, so
 * only id and name can be read back. The constructor lets the screen build its extra "all" entry.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A template tag (category) of the C1 (mbrush) templates. Serializable because each category page
 * gets its category in its arguments. The screen adds an "all" entry with id -1 in front.
 */
public class C1ModelCategoryBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * The tag name in the user's language.
     */
    @SerializedName("translates")
    private String translates;

    /**
     * Used in code for the "all" entry with id -1; Gson entries come from parsing instead.
     */
    public C1ModelCategoryBean(int id, String name, String translates) {
        this.id = id;
        this.name = name;
        this.translates = translates;
    }

    /**
     * -1 for the added "all" entry, so it never clashes with a server id.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
