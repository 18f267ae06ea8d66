/*
 * Gives drafts a DraftStickerEntity subtype whose only constructor hands the draft data and
 * Sticker to the superclass.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

public class FormDraftEntity extends DraftStickerEntity implements Serializable {


    public FormDraftEntity(DraftDataEntity dataEntity, Sticker sticker) {
        super(dataEntity, sticker);
    }

}
