package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

/**
 * Adds no state; its constructors pass straight to DraftStickerEntity.
 */
public class DrawableDraftEntity extends DraftStickerEntity implements Serializable {
  /** For LitePal, which builds a stored sticker through its constructor with the fewest parameters. */
  public DrawableDraftEntity() {
  }

  public DrawableDraftEntity(DraftDataEntity dataEntit,Sticker sticker) {
    super(dataEntit,sticker);
  }

  public DrawableDraftEntity(LabelDraft saveDraft, Sticker info) {
    super(saveDraft,info);
  }
}
