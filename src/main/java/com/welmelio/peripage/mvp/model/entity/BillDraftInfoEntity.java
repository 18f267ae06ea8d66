package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class BillDraftInfoEntity extends LitePalSupport implements Serializable {

    @SerializedName("id")
    private long id;
    @SerializedName("time")
    private long time;

    @SerializedName("temp")
    private String temp;

    @SerializedName("name")
    private String name;
    /*账单模板基本信息*/
    @SerializedName("billInfo")
    private BillInfoEntity billInfo;
    /**账单列表
     * */
    @SerializedName("items")
    private List<String> items;

    //是否选中
    @SerializedName("isSelected")
    private boolean isSelected;

    /**
     * The new BillInfoEntity is not stored, so changes made to it are lost until setBillInfo is
     * called.
     */
    public BillInfoEntity getBillInfo() {
        if(billInfo != null ){
            return billInfo;
        }else {
            return new BillInfoEntity();
        }

    }

    public long getId() {
        return id;
    }

    /**
     * The same applies here: an empty list returned for a null field is a new object, and items
     * added to it are not kept in the draft.
     */
    public List<String> getItems() {
        if(null != items) return items;
        return new ArrayList<>();
    }

    /**
     * Returns "" for a null or empty name (temp below works the same way).
     */
    public String getName() {
        return TextUtils.isEmpty(name) ?"" : name;
    }

    public String getTemp() {
        return TextUtils.isEmpty(temp) ?"" : temp;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBillInfo(BillInfoEntity billInfo) {
        this.billInfo = billInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Stores the list as given, so any changes the caller makes to it later also show up in the
     * draft.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTime(long time) {
        this.time = time;
    }


    @Override
    public String toString() {
        return "BillDraftInfoEntity{" +
                "id=" + id +
                ", time=" + time +
                ", temp='" + temp + '\'' +
                ", name='" + name + '\'' +
                ", billInfo=" + billInfo +
                ", items=" + items +
                ", isSelected=" + isSelected +
                '}';
    }
}
