/*
 * Setter-only holder for a JSON payload with a file identifier and a platform string. Gson reads
 * the private fields by reflection, so the @SerializedName keys set the JSON layout, not the Java
 * names.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ARVideoByPhotoIdEntity {

    @SerializedName("file_identify")
    private String file_identify;

    @SerializedName("platform")
    private String platform;

    public void setFile_identify(String file_identify) {
        this.file_identify = file_identify;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "ARVideoByPhotoIdEntity{" +
                "file_identify='" + file_identify + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
