/*
 * Carries one help document from JSON: an id, a uri and an HTML fragment that is handed out
 * wrapped with a viewport setting.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelHelpDocEntity implements Serializable {

    @SerializedName("id")
    private int    id;
    @SerializedName("uri")
    private String uri;
    @SerializedName("content")
    private String content;

    public String getContent() {
        return getLoad(content);
    }
    /**
     * Puts a viewport meta tag set to the device width in front of the content and closes with
     * </head>. For example, <p>Hi</p> becomes the meta tag followed by <p>Hi</p></head>. Because
     * of string concatenation, a null argument yields the text null inside the tags.
     */
    public String getLoad(String content){
        String s1 = "<head> <meta  name=\"viewport\" content=\"width=device-width\" /> "+content +"</head>";
        return s1;
    }
    public int getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
