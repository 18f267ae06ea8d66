/*
 * Holds one question with its catalog, knowledge point, type and course data, and is Serializable
 * so it can be stored or passed whole. The api_version field decides which fields the display
 * getters read. When it equals 2, getQuesAnswer, getQuesParse and getQuesBody read answer,
 * explanation and stem instead of quesAnswer, quesParse and quesBody, so callers use one set of
 * getters for both layouts. A composite question carries its sub-questions as QuestionChilds.
 * String getters replace null or empty with an empty string, except getId, which gives "0".
 */
package com.welmelio.peripage.mvp.model.A4History;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnGetQuestionInfoEntity implements Serializable {


    /**
     * This defaults to false and is only read and written through its accessors here.
     */
    private boolean select;
    /**
     * These id lists may be null. Their getters return the stored reference unchanged, and no
     * empty-list fallback applies.
     */
    private List<Integer> kpoint_ids;
    private List<Integer> catalog_ids;
    private List<Integer> years;

    /**
     * These nested types come from OnGetQuestionListEntity, so this class relies on that class's
     * nested beans for catalogs, knowledge points, type and course.
     */
    private List<OnGetQuestionListEntity.DataBean.CatalogsBean> catalogs;

    private List<OnGetQuestionListEntity.DataBean.KpointsBean> kpoints;

    private OnGetQuestionListEntity.DataBean.TypeBean type;

    private OnGetQuestionListEntity.DataBean.CourseBean course;
    private List<Integer> paper_type_ids;
    private String knowledge;
    private String paperName;
    private String create_date;
    private String option;
    private int course_id;
    private String id;
    private String stem;
    private String explanation;
    private int answer_scoreable;

    public int getAnswer_scoreable() {
        return answer_scoreable;
    }

    public void setAnswer_scoreable(int answer_scoreable) {
        this.answer_scoreable = answer_scoreable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


    public List<Integer> getKpoint_ids() {
        return kpoint_ids;
    }

    public void setKpoint_ids(List<Integer> kpoint_ids) {
        this.kpoint_ids = kpoint_ids;
    }

    public List<Integer> getCatalog_ids() {
        return catalog_ids;
    }

    public void setCatalog_ids(List<Integer> catalog_ids) {
        this.catalog_ids = catalog_ids;
    }

    public List<Integer> getYears() {
        return years;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }

    public List<OnGetQuestionListEntity.DataBean.CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<OnGetQuestionListEntity.DataBean.CatalogsBean> catalogs) {
        this.catalogs = catalogs;
    }

    public List<OnGetQuestionListEntity.DataBean.KpointsBean> getKpoints() {
        return kpoints;
    }

    public void setKpoints(List<OnGetQuestionListEntity.DataBean.KpointsBean> kpoints) {
        this.kpoints = kpoints;
    }

    public OnGetQuestionListEntity.DataBean.TypeBean getType() {
        return type;
    }

    public void setType(OnGetQuestionListEntity.DataBean.TypeBean type) {
        this.type = type;
    }

    public OnGetQuestionListEntity.DataBean.CourseBean getCourse() {
        return course;
    }

    public void setCourse(OnGetQuestionListEntity.DataBean.CourseBean course) {
        this.course = course;
    }

    public List<Integer> getPaper_type_ids() {
        return paper_type_ids;
    }

    public void setPaper_type_ids(List<Integer> paper_type_ids) {
        this.paper_type_ids = paper_type_ids;
    }

    public String getKnowledge() {
        return TextUtils.isEmpty(knowledge) ? "" : knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getPaperName() {
        return TextUtils.isEmpty(paperName) ? "" : paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getCreate_date() {
        return TextUtils.isEmpty(create_date) ? "" : create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getOption() {
        return TextUtils.isEmpty(option) ? "" : option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    /**
     * Unlike the other String getters, a null or empty id comes back as "0" rather than "", so
     * callers always receive a non-empty value.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getStem() {
        return TextUtils.isEmpty(stem) ? "" : stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getExplanation() {
        return TextUtils.isEmpty(explanation) ? "" : explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * The api_version field chooses the source. With api_version 2 and answer "A", this returns
     * "A" whatever quesAnswer holds. With api_version 1, answer "A" and quesAnswer null, it
     * returns "".
     */
    public String getQuesAnswer() {
        if (isNewApi()) {
            return getAnswer();
        }
        return TextUtils.isEmpty(quesAnswer) ? "" : quesAnswer;
    }

    /**
     * This is read by getQuesAnswer only when isNewApi is true. In the other case getAnswer still
     * returns it, but getQuesAnswer ignores it.
     */
    private String answer;//新api使用 answer
    private String quesAnswer;
    private String quesParse;

    public void setQuesAnswer(String quesAnswer) {
        this.quesAnswer = quesAnswer;
    }

    /**
     * With api_version 2 this has no fallback: if explanation is null and quesParse is "P", it
     * returns "" rather than "P".
     */
    public String getQuesParse() {
        if (isNewApi()) {
            return getExplanation();
        }
        return TextUtils.isEmpty(quesParse) ? "" : quesParse;
    }

    public void setQuesParse(String quesParse) {
        this.quesParse = quesParse;
    }

    /**
     * The test is exact equality with 2, so the unset default 0, or any other number such as 3,
     * takes the quesAnswer, quesParse and quesBody path.
     */
    public boolean isNewApi() {
        return getApi_version() == 2;
    }

    /**
     * Defaults to 0 when never set, which isNewApi treats as the old layout.
     */
    private int api_version;//2新

    public int getApi_version() {
        return api_version;
    }

    public void setApi_version(int api_version) {
        this.api_version = api_version;
    }

    public String getAnswer() {
        return TextUtils.isEmpty(answer) ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getDifficulty_level() {
        return difficulty_level;
    }

    public void setDifficulty_level(int difficulty_level) {
        this.difficulty_level = difficulty_level;
    }


    /**
     * The fields difficulty_level, difficulty and diff are stored separately. None is derived from
     * another, so each must be set on its own.
     */
    private int difficulty_level;
    private double difficulty;

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    private String type_id;
    private String typeName;

    public String getTypeName() {
        return TextUtils.isEmpty(typeName) ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getType_id() {
        return TextUtils.isEmpty(type_id) ? "" : type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }


    /*组合题的子题目*/
    private List<QuestionChilds> questionChilds;

    /**
     * When the list is null, a new empty list is returned each call and is not stored. Items added
     * to it are lost, so setQuestionChilds must be used to attach sub-questions.
     */
    public List<QuestionChilds> getQuestionChilds() {
        return questionChilds == null ? new ArrayList<>() : questionChilds;
    }

    public void setQuestionChilds(List<QuestionChilds> questionChilds) {
        this.questionChilds = questionChilds;
    }

    /**
     * A single sub-question. Its getters read quesAnswer, quesParse and quesBody directly, with no
     * api_version switch, and null or empty strings come back as "".
     */
    public static class QuestionChilds implements Serializable {
        /**
         * This is typed Object, so it can hold any shape, and callers must check its type before
         * use.
         */
        private Object option;
        private int num;//子题目的序号
        private int quesId;
        private String quesBody;
        private int quesNumber;
        private String quesAnswer;
        private String quesParse;

        public Object getOption() {
            return option;
        }

        public void setOption(Object option) {
            this.option = option;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getQuesBody() {
            return TextUtils.isEmpty(quesBody) ? "" : quesBody;
        }

        public void setQuesBody(String quesBody) {
            this.quesBody = quesBody;
        }

        public int getQuesNumber() {
            return quesNumber;
        }

        public void setQuesNumber(int quesNumber) {
            this.quesNumber = quesNumber;
        }

        public String getQuesAnswer() {
            return TextUtils.isEmpty(quesAnswer) ? "" : quesAnswer;
        }

        public void setQuesAnswer(String quesAnswer) {
            this.quesAnswer = quesAnswer;
        }

        public String getQuesParse() {
            return TextUtils.isEmpty(quesParse) ? "" : quesParse;
        }

        public void setQuesParse(String quesParse) {
            this.quesParse = quesParse;
        }


        public int getQuesId() {
            return quesId;
        }

        public void setQuesId(int quesId) {
            this.quesId = quesId;
        }
    }

    private String quesBody;

    /**
     * With api_version 2, a non-empty stem wins, and otherwise quesBody is used. For example, stem
     * "" and quesBody "Q" gives "Q", while stem "S" gives "S". With any other version the stem is
     * ignored.
     */
    public String getQuesBody() {
        if (isNewApi()) {
            return !TextUtils.isEmpty(getStem()) ? getStem() : (TextUtils.isEmpty(quesBody) ? "" : quesBody);
        }
        return TextUtils.isEmpty(quesBody) ? "" : quesBody;
    }

    public void setQuesBody(String quesBody) {
        this.quesBody = quesBody;
    }

    private int quesId;
    private int quesNumber;
    private int parentQuesId;
    /**
     * This is a long while the other ids here are int, so its values can exceed the int range.
     */
    private long originalQuesId;
    private int qtypeId;
    private int diff;

    public int getParentQuesId() {
        return parentQuesId;
    }

    public void setParentQuesId(int parentQuesId) {
        this.parentQuesId = parentQuesId;
    }

    public long getOriginalQuesId() {
        return originalQuesId;
    }

    public void setOriginalQuesId(long originalQuesId) {
        this.originalQuesId = originalQuesId;
    }

    public int getQtypeId() {
        return qtypeId;
    }

    public void setQtypeId(int qtypeId) {
        this.qtypeId = qtypeId;
    }

    public int getDiff() {
        return diff;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getQuesNumber() {
        return quesNumber;
    }

    public void setQuesNumber(int quesNumber) {
        this.quesNumber = quesNumber;
    }


}
