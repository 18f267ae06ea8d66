/*
 * Holds one cached history record together with the print settings chosen for it, and is
 * Serializable so it can be stored or passed whole. It combines record identity (id, time, type,
 * title, file paths), document links and print flags. Most String getters turn null or empty into
 * an empty string, so callers need no null checks. List and bean getters return the stored
 * reference as is, and equality depends on id alone.
 */
package com.welmelio.peripage.mvp.model.A4History;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.QuestionBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CacheRecordBean implements Serializable {

    /**
     * This is the only field equals compares, so two records with the same id count as equal even
     * when every other field differs.
     */
    private int id;
    private String recordTime;
    private int type;
    private String title;
    /**
     * The list may be null. The setter keeps the caller's list without copying it, so later
     * changes the caller makes to it show through getPathList.
     */
    private ArrayList<String> pathList;

    /*打印*/
    private String fileSize;
    /**
     * These print flags all default to false and are set independently. No flag here reads or
     * changes another.
     */
    private boolean isWrapContent;//是否是折叠
    private boolean hasAnswer;//带答案
    private boolean hasAnalyze;//带解析
    private boolean hasSolution;//带解答
    private boolean hasReviews;//带点评
    private boolean origin;
    private boolean hasTestPoint;//考点
    private boolean isShowPrintModel;//是否显示打印
    private boolean isShowPrintLength;
    private boolean hasTitle;
    private int range;//打印范围
    private int printType;//打印样式
    /**
     * This starts at 1 rather than 0, so a record whose paper type is never set reports 1.
     */
    private int a4PaperType = 1;
    /**
     * The raw JSON string is kept as is. The getter returns an empty string rather than null when
     * nothing is stored.
     */
    private String imageModelJson;//打印的数据
    private QuestionBean questionBean;//打印的数据源

    public boolean isOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }



    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public boolean isHasTestPoint() {
        return hasTestPoint;
    }

    public void setHasTestPoint(boolean hasTestPoint) {
        this.hasTestPoint = hasTestPoint;
    }

    public boolean isShowPrintModel() {
        return isShowPrintModel;
    }

    public void setShowPrintModel(boolean showPrintModel) {
        isShowPrintModel = showPrintModel;
    }

    public boolean isShowPrintLength() {
        return isShowPrintLength;
    }

    public void setShowPrintLength(boolean showPrintLength) {
        isShowPrintLength = showPrintLength;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public boolean isWrapContent() {
        return isWrapContent;
    }

    public void setWrapContent(boolean wrapContent) {
        isWrapContent = wrapContent;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public boolean isHasAnalyze() {
        return hasAnalyze;
    }

    public void setHasAnalyze(boolean hasAnalyze) {
        this.hasAnalyze = hasAnalyze;
    }

    public boolean isHasSolution() {
        return hasSolution;
    }

    public void setHasSolution(boolean hasSolution) {
        this.hasSolution = hasSolution;
    }

    public boolean isHasReviews() {
        return hasReviews;
    }

    public void setHasReviews(boolean hasReviews) {
        this.hasReviews = hasReviews;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    private String docType;//文件类型
    private String url;
    private String groupType;//组卷类型
    private String imgUrl;//试卷的展示图

    /**
     * Null and empty both come back as an empty string. The other String getters below follow the
     * same pattern, so callers cannot tell an unset value from an empty one.
     */
    public String getEvenDescribe() {
        return TextUtils.isEmpty(evenDescribe) ? "" : evenDescribe;
    }

    private String evenDescribe;
    private String evenId;
    /**
     * This may be null, and getDataBean returns it unchanged, so callers must check it before use.
     */
    private SearchQuestionsBean.DataBean dataBean;

    public SearchQuestionsBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SearchQuestionsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }


    public String getEvenId() {
        return TextUtils.isEmpty(evenId) ? "" : evenId;
    }

    public void setEvenId(String evenId) {
        this.evenId = evenId;
    }

    public void setEvenDescribe(String evenDescribe) {
        this.evenDescribe = evenDescribe;
    }



    public String getGroupType() {
        return TextUtils.isEmpty(groupType) ? "" : groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getImgUrl() {
        return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDocType() {
        return TextUtils.isEmpty(docType) ? "" : docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }


    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public void setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;
    }


    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getRecordTime() {
        return TextUtils.isEmpty(recordTime) ? "" : recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Another CacheRecordBean is compared by id only: records with ids 5 and 5 are equal even with
     * different titles. Any other argument, including null, goes to Object.equals, which compares
     * identity and so gives false here.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CacheRecordBean) {
            CacheRecordBean cacheRecordBean = (CacheRecordBean) obj;
            return this.id == cacheRecordBean.getId();
        }
        return super.equals(obj);
    }

    public String getImageModelJson() {
        return TextUtils.isEmpty(imageModelJson) ? "" : imageModelJson;
    }

    public void setImageModelJson(String imageModelJson) {
        this.imageModelJson = imageModelJson;
    }

    public int getA4PaperType() {
        return a4PaperType;
    }

    public void setA4PaperType(int a4PaperType) {
        this.a4PaperType = a4PaperType;
    }

    /**
     * This returns the stored data source, which may be null if setQuestionBean was never called.
     */
    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }
}
