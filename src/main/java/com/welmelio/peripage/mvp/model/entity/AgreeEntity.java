/*
 * Holds one language's set of agreement documents: the language type and name plus a list of
 * entries, each with a type number, a type name and a URI. The getters return empty values in
 * place of null, so callers can loop over the list and use each URI without checking for null.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgreeEntity {

    /**
     * lang_type : zh_CN
     * lang_name : 中文简体
     */

    @SerializedName("lang_type")
    private String lang_type;
    @SerializedName("lang_name")
    private String lang_name;
    @SerializedName("list")
    private List<ListDTO> list;

    /**
     * A missing list gives a new empty ArrayList that is not stored, so anything added to the
     * returned list is lost when the field is null.
     */
    public List<ListDTO> getList() {
        if(list == null){
            return new ArrayList<>();
        }
        return list;
    }



    @Override
    public String toString() {
        return "AgreeEntity{" +
                "lang_type='" + lang_type + '\'' +
                ", lang_name='" + lang_name + '\'' +
                ", list=" + list +
                '}';
    }

    public static class ListDTO {
        /**
         * type : 0
         * typeName : 隐私声明
         */

        @SerializedName("type")
        private int type;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("uri")
        private String uri;

        /**
         * Gives "" for a null or empty uri, and type and typeName have no getter.
         */
        public String getUri() {
            if(TextUtils.isEmpty(uri)){
                return "";
            }else {
                return uri;
            }

        }

        @Override
        public String toString() {
            return "ListDTO{" +
                    "type=" + type +
                    ", typeName='" + typeName + '\'' +
                    ", uri='" + uri + '\'' +
                    '}';
        }
    }
}
