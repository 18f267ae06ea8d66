/*
 * Request body asking for the details of one template. It holds a template id and a language type,
 * both primitive ints that Gson writes under template_id and lang_type and that stay 0 until set;
 * toString prints both.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class TemplateDetailEntity {

    @SerializedName("template_id")
    private int template_id;
    @SerializedName("lang_type")
    private int lang_type;

    public void setLang_type(int lang_type) {
        this.lang_type = lang_type;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    @Override
    public String toString() {
        return "TemplateDetailEntity{" +
                "template_id=" + template_id +
                ", lang_type=" + lang_type +
                '}';
    }
}
