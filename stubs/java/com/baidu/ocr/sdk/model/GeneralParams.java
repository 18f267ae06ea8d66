// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.model;

/** Recognition that also returns where each line is. */
public class GeneralParams extends GeneralBasicParams {

    private boolean vertexesLocation;

    public boolean isVertexesLocation() {
        return vertexesLocation;
    }

    /** Adds the four corners of each line ("vertexes_location") to the result. */
    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }
}
