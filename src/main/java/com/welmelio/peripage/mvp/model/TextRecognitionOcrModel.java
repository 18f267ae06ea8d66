/*
 * Reads saved recognition records from two local singleton stores, choosing the store by printer
 * kind and filtering by type, and returns them as lists. Nothing here uses gson or application, so
 * the reads still work after onDestroy; each call queries the store afresh and returns
 * synchronously.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;

import java.util.List;

import app.storage.TextRecognitionDao;
import app.storage.TextRecognitionDao2;

/**
 * Model of the OCR records tab. The records are local: A4 records live in TextRecognitionDao,
 * the others in TextRecognitionDao2.
 */
public class TextRecognitionOcrModel extends BaseModel {
    /**
     * Assigned by the factory or the members injector and never read by the list methods.
     */
    Gson gson;

    Application application;

    public TextRecognitionOcrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Records of the A4 printer, of the given type (1 scan, 2 OCR).
     */
    public List<TextRecognitionA4Entity> getA4TextRecognitionList(int type) {
        // Callers choose between this and getTextRecognitionList; the two stores are never merged
        // here.
        return TextRecognitionDao.getInstance().findByType(type);
    }

    /**
     * Records of the other printers, of the given type (1 scan, 2 OCR).
     */
    @SuppressWarnings("unchecked")
    public List<TextRecognitionEntity> getTextRecognitionList(int type) {
        return TextRecognitionDao2.getInstance().findByType(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
