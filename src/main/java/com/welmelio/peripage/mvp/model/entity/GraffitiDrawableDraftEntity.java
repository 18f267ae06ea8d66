/*
 * Offers three constructors: an empty one, and two that pass a DraftDataEntity or a LabelDraft
 * together with a Sticker on to DraftStickerEntity.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

public class GraffitiDrawableDraftEntity extends DraftStickerEntity implements Serializable{

    public GraffitiDrawableDraftEntity() {
    }

    public GraffitiDrawableDraftEntity(DraftDataEntity dataEntity, Sticker sticker) {
        super(dataEntity, sticker);
    }

    public GraffitiDrawableDraftEntity(LabelDraft dataEntity, Sticker sticker) {
        super(dataEntity, sticker);
    }
}
