/*
 * Holds the reply to a question search: a status code, two message strings and a list of question
 * records, whose getters turn null lists into new empty lists and null or empty strings into "". A
 * static api_version, written through an instance setter and read by isNewApi, chooses between two
 * field layouts. When it equals 2, the DataBean getters for content, analysis, difficulty name,
 * question id and related knowledge points read the newer fields instead of their own. Because the
 * flag is static, the last setApi_version call on any instance governs every DataBean read made
 * after it, so the version must be set before those getters run.
 */
package com.welmelio.peripage.mvp.model.A4History;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchQuestionsBean implements Serializable {

    private int code;
    private String message;
    private String msg;
    /**
     * Shared by every instance and by every DataBean object, and 0 until setApi_version is called.
     * Being static, it is not part of the serialized form, so a deserialized bean sees whatever
     * value the running process currently holds.
     */
    private static int api_version;
    private List<DataBean> data;

    public static int getApi_version() {
        return api_version;
    }

    /**
     * Only the exact value 2 selects the new layout; any other value, including the default 0,
     * selects the old field set.
     */
    public static boolean isNewApi() {
        return getApi_version() == 2;
    }

    public int getCode() {
        return code;
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to it are not kept
     * in the bean; a non-null list is returned as is, and changes to it show through later calls.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Returns "" for both null and empty text, so callers never need a null check; message and msg
     * are read independently of each other.
     */
    public String getMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /**
     * Although it is called on an instance, it writes the static field, so it flips isNewApi for
     * all beans and all DataBean getters at once.
     */
    public void setApi_version(int api_version) {
        SearchQuestionsBean.api_version = api_version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One question record that keeps the fields of both layouts side by side; the layout-aware
     * getters decide which field is read, and the setters always store into the named field
     * whatever the version.
     */
    public static class DataBean implements Serializable {
        private String analysis; //解析
        private String answer; // 回答
        private int answer_scoreable;
        private List<Integer> catalog_ids;
        private List<StructuredQuestionsBean.DataBean.CatalogsBean> catalogs;
        private String comment;
        private String content; //题干   (新Bean的stem)
        private StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean course;
        private int course_id;
        private String create_date;
        private List<String> css;
        private String diffName;  //难度    (新Bean的difficulty_level)
        /**
         * Stored separately from difficulty_level and not consulted by getDiffName under either
         * layout.
         */
        private double difficulty;
        private int difficulty_level;
        private String explanation; //解析
        private String id;  //试题ID   (新Bean中代替questionId)
        private List<String> js;
        private List<Integer> kpoint_ids;
        private List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> kpoints;//知识点
        private List<StructuredQuestionsBean.DataBean.OptionBean> option;
        private String originalQuesId;
        private List<Integer> paper_type_ids;
        private String quesTypeName; //题型
        private String questionId;
        private List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> relationKnowledgePoints;  //知识点
        private String solution;
        private String stem; //题干
        private List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions;  //子问
        private String title;
        private StructuredQuestionsBean.DataBean.TypeBean type;
        private String type_id; //题型ID
        private List<Integer> years;

        public String getAnalysis() {
            // Under the new layout returns explanation, or "" if it is unset, and ignores analysis
            // even when analysis has text; under the old layout returns analysis or "".
            return isNewApi() ? getExplanation() : TextUtils.isEmpty(analysis) ? "" : analysis;
        }

        public String getAnswer() {
            return TextUtils.isEmpty(answer) ? "" : answer;
        }

        public int getAnswer_scoreable() {
            return answer_scoreable;
        }

        public List<Integer> getCatalog_ids() {
            return catalog_ids == null ? new ArrayList<>() : catalog_ids;
        }

        public List<StructuredQuestionsBean.DataBean.CatalogsBean> getCatalogs() {
            return catalogs == null ? new ArrayList<>() : catalogs;
        }

        public String getComment() {
            return TextUtils.isEmpty(comment) ? "" : comment;
        }

        public String getContent() {
            // Example: with api_version 2, content "A" and stem unset, the result is ""; with
            // api_version 1 the same record gives "A".
            return isNewApi() ? getStem() : TextUtils.isEmpty(content) ? "" : content;
        }

        public StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean getCourse() {
            // Unlike the list and string getters, returns the field without substitution, so
            // callers may receive null.
            return course;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCreate_date() {
            return TextUtils.isEmpty(create_date) ? "" : create_date;
        }

        public List<String> getCss() {
            return css == null ? new ArrayList<>() : css;
        }

        public String getDiffName() {
            // Under the new layout the integer level becomes text: difficulty_level 3 gives "3",
            // and an unset level gives "0" rather than "", because an int field defaults to 0;
            // diffName is then not read.
            return isNewApi() ? String.valueOf(getDifficulty_level()) : TextUtils.isEmpty(diffName) ? "" : diffName;
        }

        public double getDifficulty() {
            return difficulty;
        }

        public int getDifficulty_level() {
            return difficulty_level;
        }

        public String getExplanation() {
            return TextUtils.isEmpty(explanation) ? "" : explanation;
        }

        public String getId() {
            // Serves both as its own value and as the source of getQuestionId under the new
            // layout, so an empty id makes the question id "" there.
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public List<String> getJs() {
            return js == null ? new ArrayList<>() : js;
        }

        public List<Integer> getKpoint_ids() {
            return kpoint_ids == null ? new ArrayList<>() : kpoint_ids;
        }

        public List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> getKpoints() {
            // Also backs getRelationKnowledgePoints under the new layout, so setting kpoints
            // changes what that getter returns only when the version is 2.
            return kpoints == null ? new ArrayList<>() : kpoints;
        }

        public List<StructuredQuestionsBean.DataBean.OptionBean> getOption() {
            return option == null ? new ArrayList<>() : option;
        }

        public String getOriginalQuesId() {
            return TextUtils.isEmpty(originalQuesId) ? "" : originalQuesId;
        }

        public List<Integer> getPaper_type_ids() {
            return paper_type_ids == null ? new ArrayList<>() : paper_type_ids;
        }

        public String getQuesTypeName() {
            return TextUtils.isEmpty(quesTypeName) ? "" : quesTypeName;
        }

        public String getQuestionId() {
            // New layout reads id and ignores questionId; old layout reads questionId. Either way
            // the result is "" rather than null.
            return isNewApi() ? getId() : TextUtils.isEmpty(questionId) ? "" : questionId;
        }

        public List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> getRelationKnowledgePoints() {
            // Both branches end in a non-null list: the new layout goes through getKpoints, which
            // substitutes an empty list, and the old one substitutes its own.
            return isNewApi() ? getKpoints() : relationKnowledgePoints == null ? new ArrayList<>() : relationKnowledgePoints;
        }

        public String getSolution() {
            return TextUtils.isEmpty(solution) ? "" : solution;
        }

        public String getStem() {
            return TextUtils.isEmpty(stem) ? "" : stem;
        }

        public List<StructuredQuestionsBean.DataBean.SubQuestionsBean> getSubQuestions() {
            return subQuestions == null ? new ArrayList<>() : subQuestions;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public StructuredQuestionsBean.DataBean.TypeBean getType() {
            // Returned without a null check, like getCourse, so a record without a type gives null
            // here.
            return type;
        }

        public String getType_id() {
            return TextUtils.isEmpty(type_id) ? "" : type_id;
        }

        public List<Integer> getYears() {
            return years == null ? new ArrayList<>() : years;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswer_scoreable(int answer_scoreable) {
            this.answer_scoreable = answer_scoreable;
        }

        public void setCatalog_ids(List<Integer> catalog_ids) {
            this.catalog_ids = catalog_ids;
        }

        public void setCatalogs(List<StructuredQuestionsBean.DataBean.CatalogsBean> catalogs) {
            this.catalogs = catalogs;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourse(StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean course) {
            this.course = course;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setCss(List<String> css) {
            this.css = css;
        }

        public void setDiffName(String diffName) {
            this.diffName = diffName;
        }

        public void setDifficulty(double difficulty) {
            this.difficulty = difficulty;
        }

        public void setDifficulty_level(int difficulty_level) {
            this.difficulty_level = difficulty_level;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJs(List<String> js) {
            this.js = js;
        }

        public void setKpoint_ids(List<Integer> kpoint_ids) {
            this.kpoint_ids = kpoint_ids;
        }

        public void setKpoints(List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> kpoints) {
            this.kpoints = kpoints;
        }

        public void setOption(List<StructuredQuestionsBean.DataBean.OptionBean> option) {
            this.option = option;
        }

        public void setOriginalQuesId(String originalQuesId) {
            this.originalQuesId = originalQuesId;
        }

        public void setPaper_type_ids(List<Integer> paper_type_ids) {
            this.paper_type_ids = paper_type_ids;
        }

        public void setQuesTypeName(String quesTypeName) {
            this.quesTypeName = quesTypeName;
        }

        public void setQuestionId(String questionId) {
            // Stored even under the new layout, but getQuestionId reads it only when isNewApi is
            // false.
            this.questionId = questionId;
        }

        public void setRelationKnowledgePoints(List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> relationKnowledgePoints) {
            this.relationKnowledgePoints = relationKnowledgePoints;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public void setSubQuestions(List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions) {
            this.subQuestions = subQuestions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(StructuredQuestionsBean.DataBean.TypeBean type) {
            this.type = type;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setYears(List<Integer> years) {
            this.years = years;
        }

        /**
         * A knowledge point with a numeric id, which is 0 when unset, and a name that reads back
         * as "" when null or empty.
         */
        public static class RelationKnowledgePointsBean implements Serializable {
            private int KnowledgeId;
            private String KnowledgeName;

            public int getKnowledgeId() {
                return KnowledgeId;
            }

            public String getKnowledgeName() {
                return TextUtils.isEmpty(KnowledgeName) ? "" : KnowledgeName;
            }

            public void setKnowledgeId(int knowledgeId) {
                KnowledgeId = knowledgeId;
            }

            /**
             * Whatever is passed in is stored as KnowledgeName unchanged; empty text is only
             * replaced by "" when it is read back.
             */
            public void setKnowledgeName(String confirmText) {
                KnowledgeName = confirmText;
            }
        }

        /**
         * One answer choice for a question: a number, which is 0 when unset, plus a name and a
         * value, both read back as "" when null or empty.
         */
        public static class OptionBean implements Serializable {
            private int number;
            private String optionName;
            private String optionValue;

            public int getNumber() {
                return number;
            }

            public String getOptionName() {
                return TextUtils.isEmpty(optionName) ? "" : optionName;
            }

            public String getOptionValue() {
                return TextUtils.isEmpty(optionValue) ? "" : optionValue;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setOptionValue(String optionValue) {
                this.optionValue = optionValue;
            }
        }
    }

}
