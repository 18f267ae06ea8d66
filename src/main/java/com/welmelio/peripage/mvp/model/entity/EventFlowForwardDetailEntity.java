/*
 * Stores one recorded change: an id, an action type, a view type, and the item's state as a
 * current value plus, in the fields prefixed with last, a second value of the same kind. Shape,
 * time, matrix, template and text info all come in such pairs, while position, size, lock, path,
 * image, text and barcode data are single values. Each getter and setter reads or writes its field
 * directly, with no copying or checks. getUnDoActionType is the one accessor that computes a
 * result, by swapping action types 1 and 2.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.welmelio.peripage.mvp.model.TemplateUrl;

public class EventFlowForwardDetailEntity {

    /**
     * Gson fills the annotated fields from the JSON keys named in each annotation, so renaming a
     * Java field is harmless, but changing an annotation string changes the key that is read and
     * written.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("actionType")
    private int actionType;

    @SerializedName("actionViewType")
    private int actionViewType;

    @SerializedName("textContext")
    private String textContext;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * shapeInfo and lastShapeInfo are separate ShapeStickerInfoEntity objects that are set
     * independently, and the same holds for timeInfo and lastTimeInfo; nothing here keeps the two
     * copies in step.
     */
    @SerializedName("shapeInfo")
    private ShapeStickerInfoEntity shapeInfo;

    @SerializedName("lastShapeInfo")
    private ShapeStickerInfoEntity lastShapeInfo;

    @SerializedName("barcodeFontSize")
    private String barcodeFontSize;

    @SerializedName("barcodeType")
    private String barcodeType;

    @SerializedName("lastTimeInfo")
    private TimeStickerInfoEntity lastTimeInfo;

    @SerializedName("timeInfo")
    private TimeStickerInfoEntity timeInfo;

    @SerializedName("path")
    private String path;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("x")
    private float x;

    @SerializedName("y")
    private float y;

    @SerializedName("isLock")
    private boolean isLock;

    /**
     * The matrix arrays are stored and returned by reference, so writing into an array taken from
     * getMatrixValue or passed to setMatrixValue also changes this entity; a caller that needs a
     * snapshot has to copy the array.
     */
    @SerializedName("matrixValue")
    private float[] matrixValue;

    @SerializedName("lastMatrixValue")
    private float[] lastMatrixValue;

    /**
     * The template and text DTO fields carry no SerializedName, so Gson, which includes
     * non-transient fields by default, reads and writes them under their Java field names, such as
     * mOldInfoDTO.
     */
    private TemplateUrl.DataDTO.ContentDTO mOldInfoDTO;

    private TemplateUrl.ControlInfosDTO mInfoDTO;

    /**
     * textOldInfo and lastTextOldInfo use the text info type nested in
     * DataDTO.ContentDTO.MetaDataDTO, while textInfo and lastTextInfo use the one nested in
     * ControlInfosDTO; these are distinct types and cannot be assigned to each other.
     */
    private TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfo;
    private TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo;
    private TemplateUrl.DataDTO.ContentDTO lastOldInfoDTO;
    private TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO lastTextOldInfo;
    private TemplateUrl.ControlInfosDTO.TextInfoDTO lastTextInfo;

    public int getActionType() {
        return actionType;
    }

    public int getActionViewType() {
        return actionViewType;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public TemplateUrl.ControlInfosDTO getInfoDTO() {
        return mInfoDTO;
    }

    public float[] getLastMatrixValue() {
        return lastMatrixValue;
    }

    public TemplateUrl.DataDTO.ContentDTO getLastOldInfoDTO() {
        return lastOldInfoDTO;
    }

    public ShapeStickerInfoEntity getLastShapeInfo() {
        return lastShapeInfo;
    }

    public TemplateUrl.ControlInfosDTO.TextInfoDTO getLastTextInfo() {
        return lastTextInfo;
    }

    public TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO getLastTextOldInfo() {
        return lastTextOldInfo;
    }

    public TimeStickerInfoEntity getLastTimeInfo() {
        return lastTimeInfo;
    }

    public float[] getMatrixValue() {
        return matrixValue;
    }

    /**
     * @return the mOldInfoDTO
     */
    public TemplateUrl.DataDTO.ContentDTO getOldInfoDTO() {
        return mOldInfoDTO;
    }

    public String getPath() {
        return path;
    }

    public ShapeStickerInfoEntity getShapeInfo() {
        return shapeInfo;
    }

    public TemplateUrl.ControlInfosDTO.TextInfoDTO getTextInfo() {
        return textInfo;
    }

    public TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO getTextOldInfo() {
        return textOldInfo;
    }

    public TimeStickerInfoEntity getTimeInfo() {
        return timeInfo;
    }

    /**
     * Types 1 and 2 map to each other, so 1 returns 2 and 2 returns 1, and any other value,
     * including 0 or a negative number, comes back unchanged. The stored actionType itself is not
     * modified.
     */
    public int getUnDoActionType() {
        if (actionType==1){
            return 2;
        }else if (actionType==2){
            return 1;
        }
        return actionType;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * @param actionType the actionType to set
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionViewType(int actionViewType) {
        this.actionViewType = actionViewType;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfoDTO(TemplateUrl.ControlInfosDTO infoDTO) {
        mInfoDTO = infoDTO;
    }

    public void setLastMatrixValue(float[] lastMatrixValue) {
        this.lastMatrixValue = lastMatrixValue;
    }

    public void setLastShapeInfo(ShapeStickerInfoEntity lastShapeInfo) {
        this.lastShapeInfo = lastShapeInfo;
    }

    public void setLastTextInfo(TemplateUrl.ControlInfosDTO.TextInfoDTO lastTextInfo) {
        this.lastTextInfo = lastTextInfo;
    }

    public void setLastTextOldInfo(TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO lastTextOldInfo) {
        this.lastTextOldInfo = lastTextOldInfo;
    }

    public void setLastTimeInfo(TimeStickerInfoEntity lastTimeInfo) {
        this.lastTimeInfo = lastTimeInfo;
    }

    public void setLock(boolean lock) {
        this.isLock = lock;
    }

    public void setMatrixValue(float[] matrixValue) {
        this.matrixValue = matrixValue;
    }

    public void setOldInfoDTO(TemplateUrl.DataDTO.ContentDTO oldInfoDTO) {
        this.mOldInfoDTO = oldInfoDTO;
    }

    /**
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setShapeInfo(ShapeStickerInfoEntity shapeInfo) {
        this.shapeInfo = shapeInfo;
    }

    public void setTextInfo(TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo) {
        this.textInfo = textInfo;
    }

    public void setTextOldInfo(TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textOldInfo) {
        this.textOldInfo = textOldInfo;
    }

    public void setTimeInfo(TimeStickerInfoEntity timeInfo) {
        this.timeInfo = timeInfo;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
