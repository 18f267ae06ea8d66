/*
 * Plain bean describing one language, with a getter and setter for each field so it can be filled
 * by JSON parsing or by hand for the local fallback lists. Serializable lets the whole object be
 * handed around with Java serialization. Nothing checks the fields, so a hand-built entry must set
 * name, ocr and remark itself or those stay null.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

/**
 * 说明: 语言实体类 (api/language). It is also saved in prefs as "languageEntity" (app language) and
 * "ocr_language" (OCR language); the local fallback lists build it by hand.
 */
public class LanguageEntity implements Serializable {

    /**
     * Server id; hand-built fallback entries set it themselves.
     */
    private int id;

    /**
     * The language's Chinese name, e.g. "英语"; the presenters match the device locale against it.
     */
    private String name;

    /**
     * The OCR language code that goes with this language.
     */
    private String ocr;

    /**
     * Order of this language in the list.
     */
    private int sort;

    /**
     * The name shown to the user.
     */
    private String remark;

    /**
     * Creation time as a long, in whatever unit the server sends; hand-built entries may leave it
     * 0.
     */
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOcr() {
        return ocr;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
