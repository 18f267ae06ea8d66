/*
 * Serializable, Gson-mapped summary built from integer counters (f_num, lv_ml, total_ml,
 * current_ml, drink_times, drink_remind), an update date, a tips string and a nested Week_data.
 * Week_data carries an average and a list of Frequency_data entries. All three classes must be
 * Serializable for the outer object to survive Java serialization.
 */
package com.welmelio.peripage.mvp.model.entity.cup;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CupIndexEntity implements Serializable {

    @SerializedName("f_num")
    private int f_num;
    @SerializedName("lv_ml")
    private int lv_ml;
    @SerializedName("total_ml")
    private int total_ml;
    @SerializedName("current_ml")
    private int current_ml;
    @SerializedName("update_date")
    private String update_date;
    /**
     * Parsed from a nested "week_data" object; it stays null when that key is absent.
     */
    @SerializedName("week_data")
    private Week_data week_data;
    @SerializedName("tips")
    private String tips;

    @SerializedName("drink_times")
    private int drink_times;

    @SerializedName("drink_remind")
    private int drink_remind;

    public int getCurrent_ml() {
        return current_ml;
    }

    public int getDrink_remind() {
        return drink_remind;
    }

    public int getDrink_times() {
        return drink_times;
    }

    public int getF_num() {
        return f_num;
    }

    public int getLv_ml() {
        return lv_ml;
    }

    /**
     * A null or empty tip becomes "", so callers can display it directly.
     */
    public String getTips() {
        return TextUtils.isEmpty(tips) ? "" : tips;
    }

    public int getTotal_ml() {
        return total_ml;
    }

    public String getUpdate_date() {
        return TextUtils.isEmpty(update_date) ? "" : update_date;
    }

    /**
     * Returns the raw reference, which is null when "week_data" was missing, so check it before
     * calling getAve or getList.
     */
    public Week_data getWeek_data() {
        return week_data;
    }

    public void setCurrent_ml(int current_ml) {
        this.current_ml = current_ml;
    }

    public void setDrink_remind(int drink_remind) {
        this.drink_remind = drink_remind;
    }

    public void setDrink_times(int drink_times) {
        this.drink_times = drink_times;
    }

    public void setF_num(int f_num) {
        this.f_num = f_num;
    }

    public void setLv_ml(int lv_ml) {
        this.lv_ml = lv_ml;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotal_ml(int total_ml) {
        this.total_ml = total_ml;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setWeek_data(Week_data week_data) {
        this.week_data = week_data;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing CupIndexEntity. It implements
     * Serializable because serializing the outer object would otherwise fail with
     * NotSerializableException.
     */
    public static class Week_data implements Serializable {

        @SerializedName("ave")
        private float ave;
        @SerializedName("list")
        private List<Frequency_data> list;

        public float getAve() {
            return ave;
        }

        /**
         * Returns a new empty ArrayList when "list" is missing. That list is not stored, so
         * changes made to it do not stick.
         */
        public List<Frequency_data> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    /**
     * Must stay Serializable because Week_data holds a list of these. Only date and y have
     * getters; x and x2 are filled from JSON and have no accessor here.
     */
    public static class Frequency_data implements Serializable {

        @SerializedName("date")
        private String date;
        @SerializedName("y")
        private int y;
        @SerializedName("x")
        private String x;
        @SerializedName("x2")
        private String x2;

        /**
         * A null or empty date becomes "".
         */
        public String getDate() {
            return TextUtils.isEmpty(date) ? "" : date;
        }

        public int getY() {
            return y;
        }
    }
}
