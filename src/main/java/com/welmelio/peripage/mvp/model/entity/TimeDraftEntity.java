package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

/**
 * 草稿时间贴纸类
 */
public class TimeDraftEntity extends DraftStickerEntity implements Serializable {

    /** For LitePal, which builds a stored sticker through its constructor with the fewest parameters. */
    public TimeDraftEntity() {
    }

    /**
     * All state is kept by DraftStickerEntity; this subclass only marks a draft sticker as the
     * time kind.
     */
    public TimeDraftEntity(DraftDataEntity draftDataEntity, Sticker sticker) {
        super(draftDataEntity, sticker);
    }

    /**
     * Same as above, built from a label draft instead of a draft data entity.
     */
    public TimeDraftEntity(LabelDraft labelDraft, Sticker sticker) {
        super(labelDraft, sticker);
    }
}
