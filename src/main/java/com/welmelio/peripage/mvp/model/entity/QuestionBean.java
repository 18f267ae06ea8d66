/*
 * Carries one question as Gson reads it: ids, paper and subject data, body, answer, parse text and
 * a mistake record. Fields whose JSON shape varies (option, knowledge and questionChilds) are
 * typed Object, and getQuestionChilds turns the stored shape into a list of QuestionChilds on
 * read. The static getOptionsValue pulls option values out of a JSON object string. Equality goes
 * by quesId alone. A few getters supply fallbacks: getDivId gives "div", and getQuesTypeName falls
 * back to typeName.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBean implements Serializable {
    @SerializedName("divHigth")
    private String divHigth;
    @SerializedName("diff")
    private int diff;
    @SerializedName("diffName")
    private String diffName;
    @SerializedName("mistake_id")
    private int mistake_id;
    @SerializedName("paperName")
    private String paperName;
    @SerializedName("paperYear")
    private int paperYear;
    @SerializedName("parentQuesId")
    private int parentQuesId;
    @SerializedName("quesAnswer")
    private String quesAnswer;
    @SerializedName("quesBody")
    private String quesBody;
    /**
     * quesId is a String here, unlike the int quesId of QuestionChilds, and it is the only field
     * equals compares.
     */
    @SerializedName("quesId")
    private String quesId;
    @SerializedName("quesNumber")
    private int quesNumber;
    @SerializedName("quesParse")
    private String quesParse;
    @SerializedName("quesTypeId")
    private int quesTypeId;
    @SerializedName("quesTypeName")
    private String quesTypeName;
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("typeName")
    private String typeName;
    /**
     * option and knowledge are typed Object, so Gson stores whatever JSON arrives (a string,
     * number, map or list of maps), and the getters return it uncast.
     */
    @SerializedName("option")
    private Object option;
    @SerializedName("knowledge")
    private Object knowledge;
    /**
     * Can hold a JSON string, a list of Gson maps or a list set through setQuestionChilds.
     * getQuestionChilds handles each of these shapes.
     */
    @SerializedName("questionChilds")
    private Object questionChilds;
    @SerializedName("image_uri")
    private String image_uri;
    @SerializedName("miatake")
    private MiatakeBean miatake;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("divId")
    private String divId;
    @SerializedName("originalQuesId")
    private long originalQuesId;
    @SerializedName("id")
    private int id;
    @SerializedName("paperId")
    private long paperId;

    /**
     * Collects every value of a JSON object string in the order jsonObject.keys() yields them.
     * Null, empty or "[]" input returns an empty list without parsing. Example: {"A":"x","B":"y"}
     * gives [x, y].
     */
    public static List<String> getOptionsValue(String json) {
        List<String> options = new ArrayList<>();
        JSONObject jsonObject;
        // The "[]" check lets an empty JSON array pass as no options instead of hitting the
        // JSONObject parse error below.
        if (!TextUtils.isEmpty(json) && !json.equals("[]")) {
            try {
                jsonObject = new JSONObject(json);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    options.add(jsonObject.getString(it.next()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                options.add("其他");
            }
        }
        return options;
    }

    /**
     * Two beans are equal when their quesId strings match, two null ids included, since
     * TextUtils.equals treats null as equal to null. The argument must be a QuestionBean, because
     * the cast throws ClassCastException for any other type.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        QuestionBean question = (QuestionBean) obj;
        return TextUtils.equals(this.getQuesId(), question.getQuesId());
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getDiff() {
        return diff;
    }

    public String getDiffName() {
        return diffName;
    }

    public String getDivHigth() {
        return divHigth;
    }

    /**
     * Falls back to "div" when divId is null or empty, so callers always get a non-empty id
     * string.
     */
    public String getDivId() {
        return TextUtils.isEmpty(divId) ? "div" : divId;
    }

    public int getId() {
        return id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public Object getKnowledge() {
        return knowledge;
    }

    public MiatakeBean getMiatake() {
        return miatake;
    }

    public int getMistake_id() {
        return mistake_id;
    }

    public Object getOption() {
        return option;
    }

    public long getOriginalQuesId() {
        return originalQuesId;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getPaperYear() {
        return paperYear;
    }

    public int getParentQuesId() {
        return parentQuesId;
    }

    public String getQuesAnswer() {
        return quesAnswer;
    }

    public String getQuesBody() {
        return quesBody;
    }

    public String getQuesId() {
        return quesId;
    }

    public int getQuesNumber() {
        return quesNumber;
    }

    public String getQuesParse() {
        return quesParse;
    }

    public int getQuesTypeId() {
        return quesTypeId;
    }

    public String getQuesTypeName() {
        // Prefers quesTypeName. When it is null or empty, typeName is returned instead, and that
        // value may itself be null.
        if (TextUtils.isEmpty(quesTypeName)) {
            return typeName;
        } else {
            return quesTypeName;
        }
    }

    public List<QuestionChilds> getQuestionChilds() {
        // When questionChilds holds a JSON string, it is parsed again on every call. A list whose
        // elements are not QuestionChilds is converted through JSON. Otherwise it is cast.
        if (questionChilds instanceof String) {
            return JsonUtils.parseList(questionChilds.toString(), QuestionChilds.class);
        } else if (questionChilds instanceof List && !((List<?>) questionChilds).isEmpty()
                && !(((List<?>) questionChilds).get(0) instanceof QuestionChilds)) {
            return JsonUtils.parseList(new Gson().toJson(questionChilds), QuestionChilds.class);
        } else {
            // An unchecked cast of a list that is empty or already holds QuestionChilds.
            return (List<QuestionChilds>) questionChilds;
        }
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setDiffName(String diffName) {
        this.diffName = diffName;
    }

    public void setDivHigth(String divHigth) {
        this.divHigth = divHigth;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setKnowledge(Object knowledge) {
        this.knowledge = knowledge;
    }

    public void setMiatake(MiatakeBean miatake) {
        this.miatake = miatake;
    }

    public void setMistake_id(int mistake_id) {
        this.mistake_id = mistake_id;
    }

    public void setOption(Object option) {
        this.option = option;
    }

    public void setOriginalQuesId(long originalQuesId) {
        this.originalQuesId = originalQuesId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperYear(int paperYear) {
        this.paperYear = paperYear;
    }

    public void setParentQuesId(int parentQuesId) {
        this.parentQuesId = parentQuesId;
    }

    public void setQuesAnswer(String quesAnswer) {
        this.quesAnswer = quesAnswer;
    }

    public void setQuesBody(String quesBody) {
        this.quesBody = quesBody;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setQuesNumber(int quesNumber) {
        this.quesNumber = quesNumber;
    }

    public void setQuesParse(String quesParse) {
        this.quesParse = quesParse;
    }

    public void setQuesTypeId(int quesTypeId) {
        this.quesTypeId = quesTypeId;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    /**
     * Stores a typed list, so a later getQuestionChilds takes the cast branch and returns this
     * same list. A null argument makes that getter return null.
     */
    public void setQuestionChilds(List<QuestionChilds> questionChilds) {
        this.questionChilds = questionChilds;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
