/*
 * Stores label drafts (StickerDraft) and note drafts (DraftDataEntity) through LitePal, and reads
 * the lists still left in the preferences so callers can move them into the database. Saving
 * writes each draft's associated models first and stops at the first save that fails. Loading
 * orders by id descending and attaches the associated lists. Preference lists are copied on read,
 * and a delete writes the whole shortened list back, or null once it is empty.
 */
package com.welmelio.peripage.util;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.LabelDraft;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Label (sticker) and note drafts. They live in the database; older app versions kept them in the
 * preferences ("stickerDrafts", "noteDrafts"), and the "From Prefs" methods read and remove those
 * so they can be moved over.
 */
public class DraftManager {

    private static final String PREF_STICKER_DRAFTS = "stickerDrafts";
    private static final String PREF_NOTE_DRAFTS = "noteDrafts";

    private static DraftManager instance;

    private DraftManager() {
    }

    public static synchronized DraftManager getInstance() {
        if (instance == null) {
            instance = new DraftManager();
        }
        return instance;
    }

    /**
     * Copies the stored list so callers can change it without touching the stored object; anything
     * that is not a List, including nothing stored at all, gives an empty list. The element cast
     * is unchecked, so an element of the wrong type only fails where it is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> prefsList(String key) {
        Object stored = PreferencesUtils.getObject(MyApplication.getInstance(), key);
        return stored instanceof List ? new ArrayList<>((List<T>) stored) : new ArrayList<T>();
    }

    // region label drafts
    /**
     * Label drafts still kept in the preferences.
     */
    public List<StickerDraft> getStickerDrafts() {
        return prefsList(PREF_STICKER_DRAFTS);
    }

    /**
     * Matches on getTime rather than identity, because the list is a fresh copy; only the first
     * draft with that time is removed. When none matches it returns false and writes nothing.
     */
    public boolean deleteLabelDraftFromPrefs(StickerDraft draft) {
        List<StickerDraft> drafts = getStickerDrafts();
        for (int i = 0; i < drafts.size(); i++) {
            if (drafts.get(i).getTime() == draft.getTime()) {
                drafts.remove(i);
                PreferencesUtils.putObject(PREF_STICKER_DRAFTS, drafts.isEmpty() ? null : drafts);
                return true;
            }
        }
        return false;
    }

    /**
     * LitePal keeps a model's associated models only when they are saved before it: each label's
     * shape, time and picture stickers, then the labels, then the draft.
     */
    public boolean saveLabelDraft(StickerDraft draft) {
        // A null label list saves just the draft. For each label, a failed save returns false at
        // once, and whatever was saved before it stays in the database; null draft stickers are
        // skipped, while shape and time stickers are passed to saveAll as they are.
        if (draft.getLabelDrafts() != null) {
            for (LabelDraft label : draft.getLabelDrafts()) {
                if (!LitePal.saveAll(label.getShapeSticker()) || !LitePal.saveAll(label.getTimeSticker())
                        || label.getDraftStickers() != null && !LitePal.saveAll(label.getDraftStickers())) {
                    return false;
                }
            }
        }
        // Labels are saved only after all their stickers succeeded, and the draft itself is saved
        // last, so it can reference its labels.
        return (draft.getLabelDrafts() == null || LitePal.saveAll(draft.getLabelDrafts())) && draft.save();
    }

    /**
     * Drops the result of saveLabelDraft, so callers of insert cannot tell that a save failed.
     */
    public void insert(StickerDraft draft) {
        saveLabelDraft(draft);
    }

    /**
     * Label drafts in the database, newest first, each with its labels and their stickers: an eager
     * find loads one level, so each draft's labels are found eagerly in turn.
     */
    public List<StickerDraft> getStickerDraftsFromDb() {
        List<StickerDraft> list = LitePal.order("id desc").find(StickerDraft.class);
        for (StickerDraft draft : list) {
            // stickerdraft_id is the column LitePal keeps in the label table for the owning draft;
            // the true flag eagerly loads each label's own stickers.
            draft.setLabelDrafts(LitePal.where("stickerdraft_id = ?", String.valueOf(draft.getId()))
                    .find(LabelDraft.class, true));
        }
        return list;
    }

    public void delete(StickerDraft draft) {
        LitePal.deleteAll(StickerDraft.class, "id=?", String.valueOf(draft.getId()));
    }

    public void deleteLabelDraft(StickerDraft draft) {
        delete(draft);
    }
    // endregion

    // region note drafts
    /**
     * Note drafts of draftType type still kept in the preferences.
     */
    public List<DraftDataEntity> getNoteDraftsByType(int type) {
        List<DraftDataEntity> drafts = new ArrayList<>();
        // Elements are cast one by one, so a stored list holding anything other than
        // DraftDataEntity throws ClassCastException here.
        for (Object item : prefsList(PREF_NOTE_DRAFTS)) {
            DraftDataEntity draft = (DraftDataEntity) item;
            if (draft.getDraftType() == type) {
                drafts.add(draft);
            }
        }
        return drafts;
    }

    public boolean deleteNoteDraftFromPrefs(DraftDataEntity draft) {
        List<DraftDataEntity> drafts = prefsList(PREF_NOTE_DRAFTS);
        for (int i = 0; i < drafts.size(); i++) {
            // Matches on createTime and removes only the first match, then writes the list back,
            // or null once it is empty; returns false and writes nothing when none matches.
            if (drafts.get(i).getCreateTime() == draft.getCreateTime()) {
                drafts.remove(i);
                PreferencesUtils.putObject(PREF_NOTE_DRAFTS, drafts.isEmpty() ? null : drafts);
                return true;
            }
        }
        return false;
    }

    /**
     * The note's time stickers and its stickers are saved before the note, so LitePal keeps them
     * with it.
     */
    public boolean saveNoteDraft(DraftDataEntity draft) {
        // && short-circuits: if the time stickers fail to save, the stickers and the note are not
        // saved and false comes back.
        return LitePal.saveAll(draft.getTimeSticker()) && LitePal.saveAll(draft.getDrafts()) && draft.save();
    }

    public void deleteNoteDraft(DraftDataEntity draft) {
        LitePal.deleteAll(DraftDataEntity.class, "id=?", String.valueOf(draft.getId()));
    }

    /**
     * Note drafts in the database, newest first, each with its time stickers.
     */
    public List<DraftDataEntity> loadNoteDraftsFromDb() {
        // The true flag eagerly loads each note's associated models one level deep; a null result
        // from find becomes an empty list, so callers can loop without checking.
        List<DraftDataEntity> list = LitePal.order("id desc").find(DraftDataEntity.class, true);
        return list != null ? list : new ArrayList<DraftDataEntity>();
    }

    public List<DraftDataEntity> getNoteDraftsFromDbByType(int type) {
        // Same as loadNoteDraftsFromDb, filtered on draftType, with the type passed as a string
        // argument.
        List<DraftDataEntity> list = LitePal.where("draftType=?", String.valueOf(type)).order("id desc").find(DraftDataEntity.class, true);
        return list != null ? list : new ArrayList<DraftDataEntity>();
    }
    // endregion
}
