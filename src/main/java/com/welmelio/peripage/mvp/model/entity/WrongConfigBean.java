/*
 * Holds a Serializable configuration tree parsed by Gson with three nested objects. Two of them
 * use JSON objects keyed by the digits "1", "2" and "3", which SerializedName maps onto the fields
 * level1 to level3 and kind1 to kind2 because Java field names cannot start with a digit; the
 * third holds two ints. Every class in the tree implements Serializable, which Java serialization
 * needs for each nested object it writes.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WrongConfigBean implements Serializable {
    
    @SerializedName("potency")
    private PotencyBean potency;
    @SerializedName("setting")
    private SettingBean setting;
    @SerializedName("type")
    private TypeBean type;
    
    /**
     * Returns null when the reply has no "potency" object; the other two getters behave the same.
     */
    public PotencyBean getPotency() {
        return potency;
    }
    
    public SettingBean getSetting() {
        return setting;
    }
    
    public TypeBean getType() {
        return type;
    }
    
    public void setPotency(PotencyBean potency) {
        this.potency = potency;
    }
    
    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }
    
    public void setType(TypeBean type) {
        this.type = type;
    }
    
    public static class PotencyBean implements Serializable {
        
        /**
         * Gson skips JSON keys with no matching field, so a "4" entry would be dropped, and a
         * missing key leaves its field null.
         */
        @SerializedName("1")
        private String level1;
        @SerializedName("2")
        private String level2;
        @SerializedName("3")
        private String level3;
        
        public String getLevel1() {
            return level1;
        }
        
        public String getLevel2() {
            return level2;
        }
        
        public String getLevel3() {
            return level3;
        }
        
        public void setLevel1(String level1) {
            this.level1 = level1;
        }
        
        public void setLevel2(String level2) {
            this.level2 = level2;
        }
        
        public void setLevel3(String level3) {
            this.level3 = level3;
        }
    }
    
    public static class TypeBean implements Serializable {
        
        /**
         * Only keys "1" and "2" are read; any others in the object are ignored.
         */
        @SerializedName("1")
        private String kind1;
        @SerializedName("2")
        private String kind2;
        
        public String getKind1() {
            return kind1;
        }
        
        public String getKind2() {
            return kind2;
        }
        
        public void setKind1(String kind1) {
            this.kind1 = kind1;
        }
        
        public void setKind2(String kind2) {
            this.kind2 = kind2;
        }
    }
    
    public static class SettingBean implements Serializable {
        
        /**
         * Both ints stay 0 when their key is absent, so 0 also stands for missing.
         */
        @SerializedName("feedback_exception")
        private int feedback_exception;
        @SerializedName("mistake_version")
        private int mistake_version;
        
        public int getFeedback_exception() {
            return feedback_exception;
        }
        
        public int getMistake_version() {
            return mistake_version;
        }
        
        public void setFeedback_exception(int feedback_exception) {
            this.feedback_exception = feedback_exception;
        }
        
        public void setMistake_version(int mistake_version) {
            this.mistake_version = mistake_version;
        }
    }
}
