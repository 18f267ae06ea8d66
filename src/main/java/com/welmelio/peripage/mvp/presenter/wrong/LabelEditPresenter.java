/*
 * Runs the label drafts tab's move of drafts still held in preferences. dataTransfer reads those
 * drafts once. If there are none, it asks the view to reload at once; otherwise it shows a popup
 * that cannot be closed by back or outside taps. Picking delete or save opens a confirm dialog on
 * the app manager's top activity. Confirming deletes each draft from preferences, or saves it to
 * the database and then deletes it, updates the popup after each success, closes the popup and has
 * the view reload. The four app-wide fields are injected after construction and cleared in
 * onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDataTransferPopup;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.DraftManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import callback.ItemClickListener;
import contract.IEditView;
import contract.ILabelEditModel;

/**
 * Presenter of the label drafts tab: offers to move or delete label drafts still kept in
 * preferences, then has the tab reload the drafts from the database.
 */
public class LabelEditPresenter extends BasePresenter<ILabelEditModel, IEditView> {

    /**
     * Package-private so they can be injected after construction; mAppManager must be set before a
     * popup choice runs, because the confirm dialog needs its top activity.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    /**
     * Kept as a field so the confirm callbacks can update and dismiss the popup built in
     * dataTransfer; each later call replaces it.
     */
    private CustomDataTransferPopup mPopup;

    public LabelEditPresenter(ILabelEditModel model, IEditView rootView) {
        super(model, rootView);
    }

    /**
     * With no drafts left in preferences the tab reloads at once. Otherwise a popup offers to
     * delete them (position 0) or save them to the database (position 2) first.
     */
    public void dataTransfer(Context context) {
        // Captured as final so both confirm callbacks iterate this same snapshot of drafts.
        final List<StickerDraft> list = DraftManager.getInstance().getStickerDrafts();
        // Null and empty are treated alike, and the tab reloads from the database without showing
        // a popup.
        if (list == null || list.size() <= 0) {
            mRootView.reloadDrafts();
            return;
        }
        mPopup = new CustomDataTransferPopup(context, list.size(), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Only positions 0 and 2 act; any other position, such as 1, leaves the popup open
                // with nothing done.
                switch (position) {
                    case 0:
                        DialogUtils.getInstance().showConfirmDialog(mAppManager.getTopActivity(), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isOk) {
                                // Cancelling the dialog leaves the popup open, so the user can
                                // choose again.
                                if (isOk) {
                                    mRootView.showLoading();
                                    for (StickerDraft draft : list) {
                                        // setRemainingQuantity is called once for each draft
                                        // actually removed; with 3 drafts and one failed deletion
                                        // it is called twice.
                                        if (DraftManager.getInstance().deleteLabelDraftFromPrefs(draft)) {
                                            mPopup.setRemainingQuantity(true);
                                        }
                                    }
                                    // The popup closes and the tab reloads even if some drafts
                                    // could not be deleted.
                                    mPopup.dismiss();
                                    mRootView.reloadDrafts();
                                }
                            }
                        });
                        break;
                    case 2:
                        DialogUtils.getInstance().showConfirmDialog(mAppManager.getTopActivity(), new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isOk) {
                                if (isOk) {
                                    mRootView.showLoading();
                                    for (StickerDraft draft : list) {
                                        // Removed from preferences only once it is saved, so a
                                        // failed save keeps the draft.
                                        if (DraftManager.getInstance().saveLabelDraft(draft)) {
                                            // The result of this deletion is ignored; the popup is
                                            // updated because the save succeeded.
                                            DraftManager.getInstance().deleteLabelDraftFromPrefs(draft);
                                            mPopup.setRemainingQuantity(true);
                                        }
                                    }
                                    mPopup.dismiss();
                                    mRootView.reloadDrafts();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Back presses and outside taps are turned off, so a choice is made through the popup
        // itself.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mPopup).show();
    }

    @Override
    public void onDestroy() {
        // Drops references to app-wide objects; mPopup is not cleared here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
