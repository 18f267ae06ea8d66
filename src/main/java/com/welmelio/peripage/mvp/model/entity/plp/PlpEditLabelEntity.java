/*
 * Collects the fields used when editing a label: label id, title, content string, image and
 * thumbnail URIs and paper id, serialized by Gson under the given keys. It has setters and
 * toString but no getters, so the values are read out only through serialization or toString.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class PlpEditLabelEntity {
    @SerializedName("label_id")
    private int label_id;
    @SerializedName("title")
    private String title;
    /**
     * content is a single String here, not the list of PlpContentBean that GetUserPlpLabelBean
     * holds.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    @SerializedName("paper_id")
    private int paper_id;

    
    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PlpEditLabelEntity{" +
                "label_id=" + label_id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", paper_id=" + paper_id +
                '}';
    }
}
