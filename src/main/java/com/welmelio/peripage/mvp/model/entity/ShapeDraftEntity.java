package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

/**
 * Adds no state of its own; it exists so shape stickers are a distinct type when drafts are
 * restored.
 */
public class ShapeDraftEntity extends DraftStickerEntity implements Serializable {
    /** For LitePal, which builds a stored sticker through its constructor with the fewest parameters. */
    public ShapeDraftEntity() {
    }

    public ShapeDraftEntity(DraftDataEntity draftDataEntity, Sticker sticker) {
        super(draftDataEntity, sticker);
    }

    public ShapeDraftEntity(LabelDraft labelDraft, Sticker sticker) {
        super(labelDraft, sticker);
    }
}
