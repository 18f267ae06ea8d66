/*
 * Holds one question record from a question-list response, which can arrive in either of two field
 * sets: a version-1 set and a version-2 set. A process-wide static version flag chooses between
 * them. Callers set that flag with setApiVersion before reading any bean. getDiff, getQuesBody,
 * getQuesId and getQuesTypeName then map version-2 fields onto the version-1 accessor names, so
 * either shape reads through the same methods. Most String getters turn null or empty into "" and
 * the List getters turn null into a fresh empty list, but getCourse, getType and getOption can
 * return null.
 */
package com.welmelio.peripage.mvp.model.A4History;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated itself; it only carries
 * the shared version flag and the nested DataBean type.
 */
public abstract class OnGetQuestionListEntity {

    /**
     * This is one process-wide value shared by every DataBean. The version-dependent getters read
     * it at call time, not the api_versions stored on the bean. If it changes, beans that were
     * already built are read under the new version. It stays 0 until setApiVersion(int) is
     * called.
     */
    private static int apiVersion;

    /**
     * Every version-dependent DataBean getter reaches this through isApiVersion2, so the value
     * returned at read time decides which field set is used.
     */
    public static int getApiVersion() {
        return apiVersion;
    }

    /**
     * Stores any int with no range check.
     */
    public static void setApiVersion(int version) {
        apiVersion = version;
    }

    /**
     * Exact equality: 0, 1, 3 or a negative value all return false, so for example a flag of 3
     * makes getQuesBody read quesBody rather than stem.
     */
    public static boolean isApiVersion2() {
        return getApiVersion() == 2;
    }

    /**
     * One question whose two version field sets live side by side. The set not filled stays at
     * Java defaults, 0 for numbers and null for objects, which the getters smooth into 0, "" or
     * empty lists.
     */
    public static class DataBean implements Serializable {

        /**
         * Per-bean version stamp, written through the setApi_version overloads and returned by
         * getApi_versions, so a caller can see which version a bean was stamped with even after
         * the global flag changes.
         */
        private int api_versions;

        public void setApi_version(int api_versions) {
            this.api_versions = api_versions;
        }

        /**
         * Copies the global flag as it stands at this call; calling it before setApiVersion
         * records 0.
         */
        public void setApi_version() {
            this.api_versions = getApiVersion();
        }

        /**
         * api version = 1
         */
        private int diff; // 难度
        private String diffName; // 难度名
        private String knowledge; // 知识点
        private String option; // 选项
        private long originalQuesId; // 试题对应的原试卷题目id
        private long paperId; //试卷标识符
        private String paperName; //试卷标题
        private int paperYear; // 试卷年份
        private int parentQuesId; //父id
        private String quesAnswer; // 答案
        private String quesBody; //题面
        private long quesId; // 问题id
        private int quesNumber;   // 问题编码
        private String quesParse; // 题目解析
        private int quesTypeId; // 问题类型
        private String quesTypeName; // 问题类型Name
        private int subjectId; // 科目
        /**
         * Sub-questions of a version-1 record with no version-2 counterpart, so a version-2 bean
         * yields an empty list from getQuestionChilds unless this was set.
         */
        private List<QuestionChilds> questionChilds; // 子类

        /**
         * api version = 2
         */
        private String id; // id
        private int course_id;  // 课程id,
        private String type_id;   // 类型id,
        private List<Integer> kpoint_ids; // 知识点id
        private List<Integer> catalog_ids; // 目录id
        private List<Integer> years;  // 年份
        /**
         * Kept as stored and returned unchanged; only the integer difficulty_level below feeds
         * getDiff.
         */
        private double difficulty; // 难度系数,
        private int difficulty_level; // 难度等级
        private String stem; //题目
        private String answer;  // 答案
        private String explanation; // 解析,
        private String create_date; // 创建日期,
        private List<Integer> paper_type_ids; // 试卷类别id,
        private CourseBean course;
        private List<CatalogsBean> catalogs;

        private TypeBean type;
        private List<KpointsBean> kpoints;

        /**
         * Stored as an int and returned unchanged; nothing in this class interprets its value.
         */
        private int answer_scoreable;  // 是否是选择题

        /**
         * Reads only the version-2 answer field; getQuesAnswer is the version-1 counterpart, and
         * neither switches on the global flag.
         */
        public String getAnswer() {
            return TextUtils.isEmpty(answer) ? "" : answer;
        }

        public int getAnswer_scoreable() {
            return answer_scoreable;
        }

        public int getApi_versions() {
            return api_versions;
        }

        /**
         * Like every List getter here, a null field yields a new empty ArrayList on each call that
         * is not stored back, so items added to it are lost; a non-null field returns the same
         * list, so changes to it change the bean.
         */
        public List<Integer> getCatalog_ids() {
            return catalog_ids == null ? new ArrayList<>() : catalog_ids;
        }

        public List<CatalogsBean> getCatalogs() {
            return catalogs == null ? new ArrayList<>() : catalogs;
        }

        /**
         * Returned as is and may be null, unlike the String and List getters, so check it before
         * calling getName.
         */
        public CourseBean getCourse() {
            return course;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCreate_date() {
            return TextUtils.isEmpty(create_date) ? "" : create_date;
        }

        /**
         * Under version 2 the result is difficulty_level minus 16: a level of 17 gives 1, a level
         * of 18 gives 2, and an unset level of 0 gives -16. Under any other flag value the raw
         * diff is returned.
         */
        public int getDiff() {
            return isApiVersion2() ? getDifficulty_level() - 16 : diff;
        }

        /**
         * Has no version-2 mapping, so a version-2 bean returns diffName or "", never anything
         * derived from difficulty_level.
         */
        public String getDiffName() {
            return TextUtils.isEmpty(diffName) ? "" : diffName;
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

        /**
         * Falls back to "0" rather than "", which lets getQuesId parse a missing id as 0 instead
         * of throwing.
         */
        public String getId() {
            return TextUtils.isEmpty(id) ? "0" : id;
        }

        public String getKnowledge() {
            return TextUtils.isEmpty(knowledge) ? "" : knowledge;
        }

        public List<Integer> getKpoint_ids() {
            return kpoint_ids == null ? new ArrayList<>() : kpoint_ids;
        }

        public List<KpointsBean> getKpoints() {
            return kpoints == null ? new ArrayList<>() : kpoints;
        }

        public String getOption() {
            return TextUtils.isEmpty(option) ? "" : option;
        }

        public long getOriginalQuesId() {
            return originalQuesId;
        }

        public long getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return TextUtils.isEmpty(paperName) ? "" : paperName;
        }

        public int getPaperYear() {
            return paperYear;
        }

        public List<Integer> getPaper_type_ids() {
            return paper_type_ids == null ? new ArrayList<>() : paper_type_ids;
        }

        public int getParentQuesId() {
            return parentQuesId;
        }

        public String getQuesAnswer() {
            return TextUtils.isEmpty(quesAnswer) ? "" : quesAnswer;
        }

        /**
         * Version 2 goes through getStem, which already maps null or empty to "", so both branches
         * return a non-null String.
         */
        public String getQuesBody() {
            return isApiVersion2() ? getStem() : TextUtils.isEmpty(quesBody) ? "" : quesBody;
        }

        /**
         * Under version 2 the String id is parsed as a long: "12345" gives 12345 and a missing id
         * gives 0 via getId, but an id with non-digit characters or beyond the long range makes
         * Long.parseLong throw NumberFormatException. Other flag values return the stored quesId.
         */
        public long getQuesId() {
            return isApiVersion2() ? Long.parseLong(getId()) : quesId;
        }

        public int getQuesNumber() {
            return quesNumber;
        }

        public String getQuesParse() {
            return TextUtils.isEmpty(quesParse) ? "" : quesParse;
        }

        public int getQuesTypeId() {
            return quesTypeId;
        }

        /**
         * Nested ternary: version 2 takes the name from the type bean, giving "" when type is null
         * or its name is empty; other flag values return quesTypeName or "". getQuesTypeId has no
         * such mapping and always returns the version-1 field.
         */
        public String getQuesTypeName() {
            return isApiVersion2() ? getType() == null ? "" : getType().getName() : TextUtils.isEmpty(quesTypeName) ? "" : quesTypeName;
        }

        public List<QuestionChilds> getQuestionChilds() {
            return questionChilds == null ? new ArrayList<>() : questionChilds;
        }

        public String getStem() {
            return TextUtils.isEmpty(stem) ? "" : stem;
        }

        public int getSubjectId() {
            return subjectId;
        }

        /**
         * Returned as is and may be null; getQuesTypeName checks for that before reading the name.
         */
        public TypeBean getType() {
            return type;
        }

        public String getType_id() {
            return TextUtils.isEmpty(type_id) ? "" : type_id;
        }

        public List<Integer> getYears() {
            return years == null ? new ArrayList<>() : years;
        }

        /**
         * Setters store the reference passed in as is, with no validation, so null is accepted and
         * left for the getters to smooth over.
         */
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

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setDiff(int diff) {
            this.diff = diff;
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

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public void setKpoint_ids(List<Integer> kpoint_ids) {
            this.kpoint_ids = kpoint_ids;
        }

        public void setKpoints(List<KpointsBean> kpoints) {
            this.kpoints = kpoints;
        }

        public void setOption(String option) {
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

        public void setPaper_type_ids(List<Integer> paper_type_ids) {
            this.paper_type_ids = paper_type_ids;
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

        public void setQuesId(long quesId) {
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

        public void setQuestionChilds(List<QuestionChilds> questionChilds) {
            this.questionChilds = questionChilds;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setYears(List<Integer> years) {
            this.years = years;
        }

        @Override
        public String toString() {
            // Prints the raw fields of both version sets regardless of the flag, so missing values
            // show as null here even where the getters return "" or an empty list; nested beans
            // and lists print through their own toString.
            return "DataBean{" +
                    "diff=" + diff +
                    ", diffName='" + diffName + '\'' +
                    ", knowledge='" + knowledge + '\'' +
                    ", option='" + option + '\'' +
                    ", originalQuesId=" + originalQuesId +
                    ", paperId=" + paperId +
                    ", paperName='" + paperName + '\'' +
                    ", paperYear=" + paperYear +
                    ", parentQuesId=" + parentQuesId +
                    ", quesAnswer='" + quesAnswer + '\'' +
                    ", quesBody='" + quesBody + '\'' +
                    ", quesId=" + quesId +
                    ", quesNumber=" + quesNumber +
                    ", quesParse='" + quesParse + '\'' +
                    ", quesTypeId=" + quesTypeId +
                    ", quesTypeName='" + quesTypeName + '\'' +
                    ", subjectId=" + subjectId +
                    ", questionChilds=" + questionChilds +
                    ", id='" + id + '\'' +
                    ", course_id=" + course_id +
                    ", type_id='" + type_id + '\'' +
                    ", kpoint_ids=" + kpoint_ids +
                    ", catalog_ids=" + catalog_ids +
                    ", years=" + years +
                    ", difficulty=" + difficulty +
                    ", difficulty_level=" + difficulty_level +
                    ", stem='" + stem + '\'' +
                    ", answer='" + answer + '\'' +
                    ", explanation='" + explanation + '\'' +
                    ", create_date='" + create_date + '\'' +
                    ", paper_type_ids=" + paper_type_ids +
                    ", course=" + course +
                    ", catalogs=" + catalogs +
                    ", type=" + type +
                    ", kpoints=" + kpoints +
                    ", answer_scoreable=" + answer_scoreable +
                    '}';
        }

        /**
         * Id and name pair for the version-2 course field; this bean and the three below share the
         * same shape and the same null-to-"" name getter.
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

            @Override
            public String toString() {
                return "CourseBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * getQuesTypeName reads this bean's name for version-2 records, so an empty name there
         * comes back as "".
         */
        public static class TypeBean implements Serializable {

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

            @Override
            public String toString() {
                return "TypeBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Element type of the kpoints list, read through getKpoints, which never returns null but
         * may return an empty list.
         */
        public static class KpointsBean implements Serializable {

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

            @Override
            public String toString() {
                return "KpointsBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Element type of the catalogs list; its ids are kept separately from catalog_ids, and
         * nothing here keeps the two in step.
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

            @Override
            public String toString() {
                return "CatalogsBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Sub-question of a version-1 record. Its quesId is an int, while DataBean's quesId is a
         * long. Because the class is Serializable, serializing a DataBean requires option to hold
         * null or a Serializable value.
         */
        public static class QuestionChilds implements Serializable {

            private int num;  // 数量
            private Object option; // 选项
            private String quesAnswer; //答案
            private String quesBody; //题面
            private int quesId; // id
            private int quesNumber;  // 问題序号
            private String quesParse; //题目解析

            public int getNum() {
                return num;
            }

            /**
             * Unlike the String getters in this class, returns the stored Object with no null
             * fallback, so callers must check the value's type and null themselves.
             */
            public Object getOption() {
                return option;
            }

            public String getQuesAnswer() {
                return TextUtils.isEmpty(quesAnswer) ? "" : quesAnswer;
            }

            public String getQuesBody() {
                return TextUtils.isEmpty(quesBody) ? "" : quesBody;
            }

            public int getQuesId() {
                return quesId;
            }

            public int getQuesNumber() {
                return quesNumber;
            }

            public String getQuesParse() {
                return TextUtils.isEmpty(quesParse) ? "" : quesParse;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOption(Object option) {
                this.option = option;
            }

            public void setQuesAnswer(String quesAnswer) {
                this.quesAnswer = quesAnswer;
            }

            public void setQuesBody(String quesBody) {
                this.quesBody = quesBody;
            }

            public void setQuesId(int quesId) {
                this.quesId = quesId;
            }

            public void setQuesNumber(int quesNumber) {
                this.quesNumber = quesNumber;
            }

            public void setQuesParse(String quesParse) {
                this.quesParse = quesParse;
            }
        }
    }

}
