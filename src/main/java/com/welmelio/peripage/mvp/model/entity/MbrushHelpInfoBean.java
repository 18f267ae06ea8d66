/*
 * Holds help content as two lists parsed by Gson, introc_content and printe_content. Each element
 * pairs a list of text lines with a list of image strings. The outer getters return the stored
 * lists unchanged, so they are null when a key is missing, while the element getters substitute
 * new empty lists.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MbrushHelpInfoBean implements Serializable {//M笔帮助说明的详细内容


    @SerializedName("introc_content")
    private List<IntrocContentBean> introc_content;
    @SerializedName("printe_content")
    private List<PrinteContentBean> printe_content;

    /**
     * Returns null when the JSON lacked this key, and getPrinte_content does the same, so check
     * before iterating.
     */
    public List<IntrocContentBean> getIntroc_content() {
        return introc_content;
    }

    public List<PrinteContentBean> getPrinte_content() {
        return printe_content;
    }

    public void setIntroc_content(List<IntrocContentBean> introc_content) {
        this.introc_content = introc_content;
    }

    public void setPrinte_content(List<PrinteContentBean> printe_content) {
        this.printe_content = printe_content;
    }

    public static class IntrocContentBean implements Serializable {//打印机简介

        @SerializedName("content")
        private List<String> content;
        @SerializedName("image")
        private List<String> image;

        /**
         * A missing content or image key yields a new, unstored empty list on each call. Nothing
         * here pairs content lines with images by index.
         */
        public List<String> getContent() {
            return null == content ? new ArrayList<>() : content;
        }

        public List<String> getImage() {
            return null == image ? new ArrayList<>() : image;
        }
    }

    public static class PrinteContentBean implements Serializable {//打印机的使用方式,配网方式

        @SerializedName("content")
        private List<String> content;
        @SerializedName("image")
        private List<String> image;

        public List<String> getContent() {
            return null == content ? new ArrayList<>() : content;
        }

        public List<String> getImage() {
            return null == image ? new ArrayList<>() : image;
        }
    }
}
