// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognise: an image file and its language ("CHN_ENG", "ENG", "JAP", ...). */
public class GeneralBasicParams {

    private File imageFile;
    private String languageType = "CHN_ENG";
    private boolean detectDirection;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    /**
     * Never read in this stub; the service uses it to detect the text direction.
     */
    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
