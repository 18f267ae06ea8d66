/*
 * Builds a question-query body from a course id and a text string, each set by its own setter;
 * type_ids and difficulty_levels are also declared as String JSON members.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * 问题查询 请求实体
 */
public class SimilarQuestions2Entity {

    /**
     * course_id is an int, so an unset course reads as 0, the same as an explicit 0.
     */
    @SerializedName("course_id")
    private int course_id;
    @SerializedName("text")
    private String text;
    @SerializedName("type_ids")
    private String type_ids;
    @SerializedName("difficulty_levels")
    private String difficulty_levels;

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "SimilarQuestions2Entity{" +
                "course_id=" + course_id +
                ", text='" + text + '\'' +
                ", type_ids='" + type_ids + '\'' +
                ", difficulty_levels='" + difficulty_levels + '\'' +
                '}';
    }
}
