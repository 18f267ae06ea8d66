/*
 * Serializable draft-sticker entity that adds no state of its own; each of its three constructors
 * only passes its arguments to the matching DraftStickerEntity constructor.
 */
package com.welmelio.peripage.mvp.model.entity;

import java.io.Serializable;

import app.sticker2.Sticker;

public class ImageDraftEntity extends DraftStickerEntity implements Serializable {

  public ImageDraftEntity() {
    super();
  }

  public ImageDraftEntity(DraftDataEntity draftDataEntity, Sticker mSticker) {
    super(draftDataEntity, mSticker);
  }

  public ImageDraftEntity(LabelDraft labelDraft, Sticker mSticker) {
    super(labelDraft, mSticker);
  }
}
