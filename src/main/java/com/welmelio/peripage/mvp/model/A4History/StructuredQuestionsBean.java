/*
 * Holds a structured-questions response: a status code, two message strings and a list of question
 * records, each with nested course, type, catalog, knowledge-point, option and sub-question
 * records. Most getters turn null or empty strings into "" and null lists into new empty lists, so
 * those callers never get null. A static api_version shared by all instances chooses between two
 * field layouts: when it equals 2, isNewApi makes getDiffName and getQuestionId read other fields.
 * Several getters prefer one field and fall back to another, so either layout reads through the
 * same methods, and results depend on the static value at call time.
 */
package com.welmelio.peripage.mvp.model.A4History;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuredQuestionsBean implements Serializable {

    private int code;
    private String msg;
    private String message;
    private List<DataBean> data;

    /**
     * Static, so one value serves every StructuredQuestionsBean and DataBean in the process; it
     * starts at 0, which isNewApi treats as the old layout until a setter changes it.
     */
    private static int api_version;

    public static int getApi_version() {
        return api_version;
    }

    /**
     * True only for exactly 2; 0, 1, 3 or any other value all count as the old layout.
     */
    public static boolean isNewApi(){
        return getApi_version() == 2;
    }

    /**
     * Instance method that writes the static field, so calling it on any response changes how
     * every DataBean reads; the last call wins.
     */
    public void setApi_version(int api_version) {
        StructuredQuestionsBean.api_version = api_version;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        // message and msg are separate fields with separate getters; each is normalised to "" on
        // its own.
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public List<DataBean> getData() {
        // When data is null a new empty list is built on each call, so items added to the returned
        // list are not kept in this bean.
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question record. Many getters merge two sets of field names, a preferred one and a
     * fallback, into one value.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String originalQuesId;
        private String questionId;
        private String content;
        private String stem;
        private String quesTypeName;
        private String type_id;
        private TypeBean type;
        private String courseName;
        private int course_id;
        private CourseBean course;
        private int answer_scoreable;
        private String answer;
        private String analysis;
        private String explanation;
        private String solution;
        private String video;
        private String diffName;
        private double difficulty;
        private String create_date;
        private List<Integer> paper_type_ids;
        private List<CatalogsBean> catalogs;
        private List<RelationKnowledgePointsBean> relationKnowledgePoints;
        private List<RelationKnowledgePointsBean> kpoints;
        private List<Integer> catalog_ids;
        private List<Integer> kpoint_ids;
        private List<SubQuestionsBean> subQuestions;
        private List<String> css;
        private List<String> js;
        private List<Integer> years;
        private int difficulty_level;
        private List<OptionBean> option;

        /**
         * Per-instance copy set only by the setApi_version overloads; getDiffName and
         * getQuestionId do not read it and consult the static value through isNewApi instead.
         */
        private int api_versions;

        public void setApi_version(int api_versions) {
            this.api_versions = api_versions;
        }

        /**
         * Copies the static value as it is now; a later change to the static field is not
         * reflected here.
         */
        public void setApi_version() {
            this.api_versions = StructuredQuestionsBean.getApi_version();
        }

        public String getAnalysis() {
            // Returns the first non-empty of explanation, solution, analysis, else "". Example:
            // explanation empty, solution "B", analysis "C" gives "B"; explanation "A" gives "A"
            // whatever the others hold.
            return !TextUtils.isEmpty(getExplanation()) ? getExplanation() : !TextUtils.isEmpty(getSolution()) ? getSolution() : TextUtils.isEmpty(analysis) ? "" : analysis;
        }

        public String getAnswer() {
            return TextUtils.isEmpty(answer) ? "" : answer;
        }

        public int getAnswer_scoreable() {
            return answer_scoreable;
        }

        public int getApi_versions() {
            return api_versions;
        }

        public List<Integer> getCatalog_ids() {
            return catalog_ids == null ? new ArrayList<>() : catalog_ids;
        }

        public List<CatalogsBean> getCatalogs() {
            return catalogs == null ? new ArrayList<>() : catalogs;
        }

        public String getContent() {
            // stem wins over content whenever stem is non-empty; content is read only as the
            // fallback.
            return !TextUtils.isEmpty(getStem()) ? getStem() : TextUtils.isEmpty(content) ? "" : content;
        }

        public CourseBean getCourse() {
            // Returned as stored and may be null, unlike the string and most list getters.
            return course;
        }

        public String getCourseName() {
            return TextUtils.isEmpty(courseName) ? "" : courseName;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCreate_date() {
            return TextUtils.isEmpty(create_date) ? "" : create_date;
        }

        public List<String> getCss() {
            // Returned as stored, so the result may be null; the same holds for getJs.
            return css;
        }

        public String getDiffName() {
            // Under the new layout the int difficulty_level is turned into text and diffName is
            // ignored. Example: isNewApi true and difficulty_level 3 gives "3"; an unset level
            // gives "0", never "". Otherwise diffName or "".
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
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public List<String> getJs() {
            return js;
        }

        public List<Integer> getKpoint_ids() {
            return kpoint_ids == null ? new ArrayList<>() : kpoint_ids;
        }

        public List<RelationKnowledgePointsBean> getKpoints() {
            return kpoints == null ? new ArrayList<>() : kpoints;
        }

        public List<OptionBean> getOption() {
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
            // Under the new layout the value comes from id through getId, and the questionId field
            // is ignored even if set; otherwise questionId or "".
            return isNewApi() ? getId() : TextUtils.isEmpty(questionId) ? "" : questionId;
        }

        public List<RelationKnowledgePointsBean> getRelationKnowledgePoints() {
            // kpoints is preferred when it holds at least one item; a null or empty kpoints falls
            // through to relationKnowledgePoints, which is itself replaced by an empty list when
            // null.
            if (getKpoints().size() != 0) {
                return getKpoints();
            }
            return relationKnowledgePoints == null ? new ArrayList<>() : relationKnowledgePoints;
        }

        public String getSolution() {
            return TextUtils.isEmpty(solution) ? "" : solution;
        }

        public String getStem() {
            return TextUtils.isEmpty(stem) ? "" : stem;
        }

        public List<SubQuestionsBean> getSubQuestions() {
            return subQuestions == null ? new ArrayList<>() : subQuestions;
        }

        public TypeBean getType() {
            // Returned as stored and may be null.
            return type;
        }

        public String getType_id() {
            return TextUtils.isEmpty(type_id) ? "" : type_id;
        }

        public String getVideo() {
            return TextUtils.isEmpty(video) ? "" : video;
        }

        public List<Integer> getYears() {
            return years == null ? new ArrayList<>() : years;
        }

        /**
         * Stored value shows through getAnalysis only when both explanation and solution are
         * empty.
         */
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

        public void setCatalogs(List<CatalogsBean> catalogs) {
            this.catalogs = catalogs;
        }

        /**
         * Stored value shows through getContent only when stem is empty.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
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

        /**
         * Has no visible effect through getDiffName while isNewApi is true.
         */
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

        /**
         * A non-empty list set here hides whatever setRelationKnowledgePoints stored, because
         * getRelationKnowledgePoints reads kpoints first.
         */
        public void setKpoints(List<RelationKnowledgePointsBean> kpoints) {
            this.kpoints = kpoints;
        }

        public void setOption(List<OptionBean> option) {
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

        /**
         * Has no visible effect through getQuestionId while isNewApi is true; that getter then
         * returns id.
         */
        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setRelationKnowledgePoints(List<RelationKnowledgePointsBean> relationKnowledgePoints) {
            this.relationKnowledgePoints = relationKnowledgePoints;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public void setSubQuestions(List<SubQuestionsBean> subQuestions) {
            this.subQuestions = subQuestions;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setYears(List<Integer> years) {
            this.years = years;
        }

        /**
         * Numeric id with a name that reads back as "" when unset.
         */
        public static class CourseBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Unlike CourseBean the id is a String and getId returns it as stored, so it may be null
         * while getName never is.
         */
        public static class TypeBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same shape as CourseBean: int id, name normalised to "".
         */
        public static class CatalogsBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Carries a knowledge point under either of two naming schemes, id/name or
         * KnowledgeId/KnowledgeName; the Knowledge getters merge them, preferring id and name.
         */
        public static class RelationKnowledgePointsBean implements Serializable {

            private int id;
            private String name;
            private int KnowledgeId;
            private String KnowledgeName;

            public int getId() {
                return id;
            }

            public int getKnowledgeId() {
                // An id of 0 counts as absent. Example: id 0 and KnowledgeId 12 gives 12; id 5
                // gives 5 whatever KnowledgeId holds.
                return getId() != 0 ? getId() : KnowledgeId;
            }

            public String getKnowledgeName() {
                // Returns name when non-empty, else KnowledgeName, else "".
                return !TextUtils.isEmpty(getName()) ? getName() : TextUtils.isEmpty(KnowledgeName) ? "" : KnowledgeName;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKnowledgeId(int knowledgeId) {
                KnowledgeId = knowledgeId;
            }

            /**
             * The argument becomes KnowledgeName, which getKnowledgeName reads only when name is
             * empty.
             */
            public void setKnowledgeName(String confirmText) {
                KnowledgeName = confirmText;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * A choice of a top-level question; both strings read back as "" when unset, number as 0.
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

        /**
         * A sub-question with plain fields only: unlike DataBean, none of its getters fall back to
         * another field or depend on the API version.
         */
        public static class SubQuestionsBean implements Serializable {
            private String answer;
            private String analysis;
            private String content;
            private int number;
            private String quesTypeName;
            /**
             * Typed with the nested SubQuestionsBean.OptionBean, a separate class from
             * DataBean.OptionBean with the same fields, so options of one kind cannot be put in a
             * list of the other without copying.
             */
            private List<OptionBean> option;

            public String getAnswer() {
                return TextUtils.isEmpty(answer) ? "" : answer;
            }

            public String getAnalysis() {
                return TextUtils.isEmpty(analysis) ? "" : analysis;
            }

            public String getContent() {
                return TextUtils.isEmpty(content) ? "" : content;
            }

            public int getNumber() {
                return number;
            }

            public String getQuesTypeName() {
                return TextUtils.isEmpty(quesTypeName) ? "" : quesTypeName;
            }

            public List<OptionBean> getOption() {
                return option == null ? new ArrayList<>() : option;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setQuesTypeName(String quesTypeName) {
                this.quesTypeName = quesTypeName;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * Same fields and null handling as DataBean.OptionBean, but a distinct type nested
             * under SubQuestionsBean.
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
}
