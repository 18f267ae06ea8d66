/*
 * Describes one resource item as Gson reads it: counters and flags as ints, user and content data
 * as strings, and a nested ImagesBean for image size and id. Every outer field has a getter and
 * setter, while ImagesBean exposes only getters, so its values come from Gson. Int fields missing
 * from the JSON stay 0, and missing strings or images stay null, since no getter substitutes a
 * default.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourcesEntity implements Serializable {

    /**
     * user_favorite and favorite are separate JSON keys, as are user_likes and likes; nothing here
     * derives one from the other.
     */
    @SerializedName("user_favorite")
    private int user_favorite;

    @SerializedName("prints")
    private int prints;

    @SerializedName("views")
    private int views;

    @SerializedName("user_attention")
    private int user_attention;

    @SerializedName("user_likes")
    private int user_likes;

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("user_avatar")
    private String user_avatar;

    @SerializedName("favorite")
    private int favorite;

    @SerializedName("recommend")
    private int recommend;

    @SerializedName("content")
    private String content;

    @SerializedName("likes")
    private int likes;

    /**
     * user_id is kept as a String, while id and cate_id are ints.
     */
    @SerializedName("user_id")
    private String user_id;

    /**
     * Null when the JSON has no images object, so anything read through getImages must be checked
     * before reading width or height.
     */
    @SerializedName("images")
    private ImagesBean images;

    @SerializedName("id")
    private int id;

    @SerializedName("cate_id")
    private int cate_id;

    /**
     * create_time is an int, so Gson fails the whole parse if the JSON number is outside the int
     * range; ResourcesTagEntity keeps its create_time as a long.
     */
    @SerializedName("create_time")
    private int create_time;

    /**
     * This top-level image_uri is separate from ImagesBean's image_uri; the class copies neither
     * into the other.
     */
    @SerializedName("image_uri")
    private String image_uri;

    @SerializedName("cate_name")
    private String cate_name;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    /**
     * Returns the stored reference as is, which may be null.
     */
    public ImagesBean getImages() {
        return images;
    }

    public int getLikes() {
        return likes;
    }

    public int getPrints() {
        return prints;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getUser_attention() {
        return user_attention;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_favorite() {
        return user_favorite;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_likes() {
        return user_likes;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getViews() {
        return views;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPrints(int prints) {
        this.prints = prints;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setUser_attention(int user_attention) {
        this.user_attention = user_attention;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_favorite(int user_favorite) {
        this.user_favorite = user_favorite;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_likes(int user_likes) {
        this.user_likes = user_likes;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Serializable, so a ResourcesEntity whose images is non-null can be serialized along with
     * it.
     */
    public static class ImagesBean implements Serializable {

        /**
         * width, height and id have no setters, so only Gson or reflection gives them values; a
         * fresh ImagesBean reads 0 for all three.
         */
        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        @SerializedName("id")
        private int id;

        /**
         * image_uri has no getter, so once parsed it is reachable only through Gson or reflection.
         */
        @SerializedName("image_uri")
        private String image_uri;

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public int getWidth() {
            return width;
        }
    }
}
