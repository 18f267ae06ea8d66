/*
 * Holds three EXIF integers read by Gson and gives them value equality, so two instances match
 * exactly when all three numbers match.
 */
package com.welmelio.peripage.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ExifInfo {
    @SerializedName("mExifDegrees")
    private int mExifDegrees;
    @SerializedName("mExifOrientation")
    private int mExifOrientation;
    @SerializedName("mExifTranslation")
    private int mExifTranslation;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because this uses getClass rather than instanceof, a subclass instance never equals a
        // plain ExifInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExifInfo other = (ExifInfo) obj;

        if (this.mExifDegrees != other.mExifDegrees) return false;
        if (this.mExifTranslation != other.mExifTranslation) return false;
        if (this.mExifOrientation != other.mExifOrientation) return false;

        return true;
    }

    /**
     * Combines orientation, then degrees, then translation, multiplying by 31 at each step:
     * orientation 6, degrees 90, translation 0 gives 6*31+90 = 276, then 276*31+0 = 8556.
     */
    @Override
    public int hashCode() {
        int result = mExifOrientation;
        result = 31 * result + mExifDegrees;
        result = 31 * result + mExifTranslation;
        return result;

    }
}
