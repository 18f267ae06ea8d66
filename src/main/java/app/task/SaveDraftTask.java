/*
 * Saves the current state of EditNoteActivity's sticker editor as a note draft and announces it.
 * onPreExecute readies the editor on the UI thread by hiding the cursor, clearing selection and
 * calling prepareForSave. buildDraft, run from doInBackground, turns each sticker into a draft
 * entity and copies the text settings. onSaved, run from onPostExecute, adds a cover, replaces
 * oldDraft with the new draft through DraftManager, hides loading and posts a sticky EventBus
 * message that carries the draft and showFlag.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.model.entity.DraftStickerEntity;
import com.welmelio.peripage.mvp.model.entity.DrawableDraftEntity;
import com.welmelio.peripage.mvp.model.entity.GraffitiDrawableDraftEntity;
import com.welmelio.peripage.mvp.model.entity.ImageDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TextDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeDraftEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.weight.sticker.ExSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.FormBean;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.DraftManager;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sticker.DrawableSticker;
import app.sticker.FormStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.TextSticker2;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;

import org.greenrobot.eventbus.EventBus;

public class SaveDraftTask extends AsyncTask<String, Void, DraftDataEntity> {
    final WeakReference<EditNoteActivity> activityRef;
    /**
     * Draft being replaced, deleted in onSaved when non-null.
     */
    final DraftDataEntity oldDraft;
    final int themeColor;
    final boolean showFlag;
    final float textScale;
    public SaveDraftTask(EditNoteActivity editNoteActivity, DraftDataEntity oldDraft, int themeColor, boolean showFlag, float scale) {
        this.activityRef = new WeakReference<>(editNoteActivity);
        this.oldDraft = oldDraft;
        this.themeColor = themeColor;
        this.showFlag = showFlag;
        this.textScale = scale;
    }

    /**
     * params[0] becomes the draft name.
     */
    protected DraftDataEntity buildDraft(String... params) {
        EditNoteActivity activity = activityRef.get();
        DraftDataEntity draft = new DraftDataEntity();
        draft.setDraftType(1);
        // 保存草稿
        ExSticker exSticker = activity.getExSticker();
        draft.setName(params[0]);
        List<DraftStickerEntity> drafts = draft.getDrafts();
        List<TimeStickerInfoEntity> timeSticker = draft.getTimeSticker();
        List<FormBean> formSticker = draft.getFormSticker();
        List<Sticker> stickerList = exSticker.getStickers();
        // The instanceof checks run in order, so a sticker that matches more than one type takes
        // only the first branch.
        for (Sticker sticker : stickerList) {
            if (sticker instanceof ImageSticker) {
                drafts.add(new GraffitiDrawableDraftEntity(draft, sticker));
            } else if (sticker instanceof ImageStickerItem) {
                drafts.add(new DrawableDraftEntity(draft, sticker));
            } else if (sticker instanceof DrawableSticker) {
                drafts.add(new ImageDraftEntity(draft, sticker));
                try {
                    DrawableSticker imageSticker = (DrawableSticker) sticker;
                    // The bitmap is rewritten as PNG to the sticker's path only when the sticker
                    // has a non-zero offset; a failure is logged and the draft entry already added
                    // stays.
                    if (!(imageSticker.getOffsetX() == 0 && imageSticker.getOffsetY() == 0)) {
                        String imagePath = imageSticker.getPath();
                        Bitmap bitmap = ((BitmapDrawable) imageSticker.getDrawable()).getBitmap();
                        BitmapUtils.saveBitmap(bitmap, imagePath, Bitmap.CompressFormat.PNG, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (sticker instanceof TextSticker2) {
                drafts.add(new TextDraftEntity(draft, sticker, textScale));
            } else if (sticker instanceof TimeSticker) {
                // A time sticker is recorded twice: as time info in the time list and as a
                // TimeDraftEntity in the main list.
                TimeSticker timeStickerItem = (TimeSticker) sticker;
                TimeDraftEntity textDraft = new TimeDraftEntity(draft, timeStickerItem);
                timeSticker.add(new TimeStickerInfoEntity(timeStickerItem.getTimeType(), timeStickerItem.getYear(),
                        timeStickerItem.getMonth(), timeStickerItem.getDay(),
                        timeStickerItem.getHour(),
                        timeStickerItem.getMin()));
                drafts.add(textDraft);
            } else if (sticker instanceof FormStickerItem) {
                // Form stickers are not added to the draft list
            }
        }
        // Writes the three lists back onto the draft after filling them; formSticker is written
        // back unchanged.
        draft.setTimeSticker(timeSticker);
        draft.setFormSticker(formSticker);
        draft.setDrafts(drafts);
        // The creation time is also used by onSaved as input to the cover.
        draft.setCreateTime(System.currentTimeMillis());
        // Content and HTML content are set before the draft is returned and saved.
        draft.setContent(exSticker.getEditContent());
        draft.setContent4Html(exSticker.getEditContent4Html());
        // Converts pixels to scaled units and truncates, e.g. 42 px at scaledDensity 3.0 stores
        // 14.
        draft.setText_size((int) (exSticker.getEditText().getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity));
        draft.setTypeface_url(exSticker.getTypefaceUrl());
        draft.setTypeface_id(exSticker.getTypefaceId());
        draft.setTypeface_path(exSticker.getTypefacePath());
        draft.setText_bold(exSticker.getEditText().getPaint().isFakeBoldText());
        // Italic is recorded only when the text skew is exactly -0.5.
        draft.setText_italic(exSticker.getEditText().getPaint().getTextSkewX() == -0.5f);
        draft.setText_underline(exSticker.getEditText().getPaint().isUnderlineText());
        draft.setGravity(exSticker.getTextGravity());
        draft.setTheme(exSticker.getTheme());
        draft.setThemeColor(themeColor);
        draft.setLabel(exSticker.getLabel());
        return draft;
    }

    /**
     * The cover and the needSave reset happen only while the activity still exists, but the draft
     * is saved and the event posted either way.
     */
    protected void onSaved(DraftDataEntity draft) {
        super.onPostExecute(draft);
        EditNoteActivity activity = activityRef.get();
        if (activity != null) {
            draft.setCover(activity.getExSticker().createCover(draft.getCreateTime(),themeColor));
            activity.getExSticker().setNeedSave(false);
        }
        // The old draft is deleted before the new one is saved.
        if (oldDraft != null) {
            DraftManager.getInstance().deleteNoteDraft(oldDraft);
        }
        DraftManager.getInstance().saveNoteDraft(draft);
        if (activity != null) {
            activity.hideLoading();
        }
        // Posted sticky, so subscribers that register later still receive code 10068 with the
        // draft and showFlag.
        EventBus.getDefault().postSticky(new MessageEvent(10068, draft, Boolean.valueOf(showFlag)));
    }

    @Override
    protected DraftDataEntity doInBackground(String... strings) {
        return buildDraft(strings);
    }

    @Override
    protected void onPostExecute(DraftDataEntity draftDataEntity) {
        onSaved(draftDataEntity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        EditNoteActivity activity = activityRef.get();
        // Cursor and selection are cleared before saving, so the editor state that buildDraft
        // reads excludes them.
        activity.getExSticker().setCursorVisible(false);
        activity.getExSticker().setSelect(false);
        activity.getExSticker().prepareForSave();
        activity.getExSticker().getEtContentView().setSelectAllOnFocus(false);
    }
}
