/*
 * Adds nothing to TextRecognitionOcrModel: it inherits both list methods, the two fields and
 * onDestroy, and only passes the repository manager up.
 */
package com.welmelio.peripage.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the scan records tab; it reads the same local stores as the OCR tab.
 */
public class TextRecognitionScanModel extends TextRecognitionOcrModel {

    public TextRecognitionScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
