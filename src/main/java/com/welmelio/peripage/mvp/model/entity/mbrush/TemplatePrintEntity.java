/*
 * Describes a print job for Gson and Java serialization: one nested file entry under a4Letter, one
 * under legal, a job-level print type and a thumbnail URI. Each nested bean holds its own path,
 * name and type, so a file's type can differ from the outer one. Null handling differs between the
 * getters. The A4LetterBean getters and getThumbUri can return null, while LegalBean turns a null
 * or empty name or path into an empty string. Both beans stay null when their key is absent from
 * the JSON, so callers must null-check them.
 */
package com.welmelio.peripage.mvp.model.entity.mbrush;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplatePrintEntity implements Serializable {

    /**
     * Null when the JSON has no a4Letter key, and the getter returns it without replacing it.
     */
    @SerializedName("a4Letter")
    private A4LetterBean a4Letter;
    @SerializedName("legal")
    private LegalBean legal;
    /**
     * This type is separate from each bean's own printFileType, and nothing here keeps the values
     * in step.
     */
    @SerializedName("printFileType")
    private int printFileType;
    @SerializedName("thumbUri")
    private String thumbUri;

    public A4LetterBean getA4Letter() {
        return a4Letter;
    }

    public void setA4Letter(A4LetterBean a4Letter) {
        this.a4Letter = a4Letter;
    }

    public LegalBean getLegal() {
        return legal;
    }

    public void setLegal(LegalBean legal) {
        this.legal = legal;
    }

    public int getPrintFileType() {
        return printFileType;
    }

    public void setPrintFileType(int printFileType) {
        this.printFileType = printFileType;
    }

    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    @Override
    public String toString() {
        return "TemplatePrintEntity{" +
                "a4Letter=" + a4Letter +
                ", legal=" + legal +
                ", printFileType=" + printFileType +
                ", thumbUri='" + thumbUri + '\'' +
                '}';
    }

    /**
     * Its getters return the fields as stored, including null, unlike LegalBean.
     */
    public static class A4LetterBean implements Serializable {

        @SerializedName("filePath")
        private String filePath;
        @SerializedName("printFileType")
        private int printFileType;
        @SerializedName("fileName")
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getPrintFileType() {
            return printFileType;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setPrintFileType(int printFileType) {
            this.printFileType = printFileType;
        }

        @Override
        public String toString() {
            return "A4LetterBean{" +
                    "filePath='" + filePath + '\'' +
                    ", printFileType=" + printFileType +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }
    }

    /**
     * Its getters map a null or empty path or name to an empty string, so a missing file shows up
     * as an empty string rather than null.
     */
    public static class LegalBean implements Serializable {

        @SerializedName("filePath")
        private String filePath;
        @SerializedName("printFileType")
        private int printFileType;
        @SerializedName("fileName")
        private String fileName;

        public String getFileName() {
            return TextUtils.isEmpty(fileName) ? "" : fileName;
        }

        public String getFilePath() {
            return TextUtils.isEmpty(filePath) ? "" : filePath;
        }

        public int getPrintFileType() {
            return printFileType;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setPrintFileType(int printFileType) {
            this.printFileType = printFileType;
        }

        /**
         * Prints the raw fields, so a null name appears as null here, though getFileName returns
         * an empty string.
         */
        @Override
        public String toString() {
            return "LegalBean{" +
                    "filePath='" + filePath + '\'' +
                    ", printFileType=" + printFileType +
                    ", fileName='" + fileName + '\'' +
                    '}';
        }
    }
}
