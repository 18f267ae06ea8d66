/*
 * Models one FAQ group read from JSON: a tag and a list of FaqData entries, each with a title and
 * content, which can sit in an expandable node list as leaf nodes. String and list getters never
 * return null and fall back to an empty string or an empty list, while the setters store whatever
 * they are given.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaqEntity implements Serializable {


    /**
     * tag : string
     * list : [{"id":1,"title":"string","content":"string","create_time":0,"is_show":0}]
     */

    @SerializedName("tag")
    private String tag;

    @SerializedName("list")
    private List<FaqData> list;

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to that returned
     * list are not kept; use setList to store a list.
     */
    public List<FaqData> getList() {
        return list != null ? list : new ArrayList<FaqData>();
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length tag as empty, so either case returns an
     * empty string.
     */
    public String getTag() {
        return !TextUtils.isEmpty(tag) ? tag : "";
    }

    public void setList(List<FaqData> list) {
        this.list = list;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "FaqEntity{" +
                "tag='" + tag + '\'' +
                ", list=" + list +
                '}';
    }

    public static class FaqData extends BaseExpandNode implements Serializable {
        /**
         * id : 1
         * title : string
         * content : string
         * create_time : 0
         * is_show : 0
         */

        @SerializedName("id")
        private int id;

        /**
         * isShow and is_show are separate fields read from different JSON keys, one a boolean and
         * one an int; setShow and isShow() touch only the boolean, while getIs_show and setIs_show
         * touch only the int.
         */
        @SerializedName("isShow")
        private boolean isShow;

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        @SerializedName("create_time")
        private int create_time;

        @SerializedName("is_show")
        private int is_show;


        /**
         * Returning null gives the entry no child nodes, so it is always a leaf in the node tree.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }

        public String getContent() {
            return !TextUtils.isEmpty(content) ? content : "";
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getTitle() {
            return !TextUtils.isEmpty(title) ? title : "";
        }

        public boolean isShow() {
            return isShow;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "FaqData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", create_time=" + create_time +
                    ", is_show=" + is_show +
                    ", isShow=" + isShow +
                    '}';
        }
    }
}
