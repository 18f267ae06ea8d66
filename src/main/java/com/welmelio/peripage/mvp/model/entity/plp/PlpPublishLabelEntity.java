/*
 * Request body that is filled through setters and written by Gson under the snake_case keys in
 * each SerializedName. It carries a label's content, title, image and thumbnail URIs and a paper
 * id, and toString prints every field.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import com.google.gson.annotations.SerializedName;

public class PlpPublishLabelEntity {

    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("thumb_uri")
    private String thumb_uri;
    /**
     * Primitive int, so it holds 0 when setPaper_id is never called, while unset string fields
     * stay null.
     */
    @SerializedName("paper_id")
    private int paper_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setThumb_uri(String thumb_uri) {
        this.thumb_uri = thumb_uri;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    @Override
    public String toString() {
        return "PlpPublishLabelEntity{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", image_uri='" + image_uri + '\'' +
                ", thumb_uri='" + thumb_uri + '\'' +
                ", paper_id=" + paper_id +
                '}';
    }
}
