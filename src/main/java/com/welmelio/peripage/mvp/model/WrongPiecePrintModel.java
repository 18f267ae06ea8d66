/*
 * Holds the Gson and Application written by WrongPiecePrintModelFactory; the interface is named in
 * full because it shares this class's simple name.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the piece print preview (see contract.WrongPiecePrintModel).
 */
public class WrongPiecePrintModel extends BaseModel implements contract.WrongPiecePrintModel {
    Gson gson;

    Application application;

    public WrongPiecePrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs before both fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
