/*
 * Loads note drafts into NotesAdapter, but first offers to handle pending drafts. dataTransfer
 * looks up the drafts returned by getNoteDraftsByType(1). If there are any, it shows a popup that
 * neither back nor an outside touch can dismiss, and a confirmed choice either deletes them or
 * saves them and removes their preference copies before reloading. getNotesData refills the
 * injected mList from getNoteDraftsFromDbByType(1), filters it by label, updates the count text
 * and passes the list to the adapter. mAdapter and mList must be injected before either method
 * runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDataTransferPopup;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.DraftManager;
import com.jess.arms.mvp.BasePresenter;

import callback.ItemClickListener;

import contract.INotesModel;
import contract.LoadingView;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class NotesPresenter extends BasePresenter<INotesModel, LoadingView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    NotesAdapter mAdapter;
    List<DraftDataEntity> mList;
    /**
     * Kept as a field so the confirm callbacks can update and dismiss the popup after the user
     * answers.
     */
    private CustomDataTransferPopup mPopup;

    public NotesPresenter(INotesModel model, LoadingView rootView) {
        super(model, rootView);
    }

    public void dataTransfer(Context context,final int labelType,final TextView tvNotesNum) {
        final List<DraftDataEntity> list = DraftManager.getInstance().getNoteDraftsByType(1);
        // With no pending drafts the popup is skipped and the notes load straight away.
        if(list != null && list.size()>0){
            mPopup = new CustomDataTransferPopup(context, list.size(),new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Only positions 0 and 2 act; any other position does nothing here.
                    switch (position) {
                        case 0:
                            // The confirm dialog is hosted by AppManager's top activity, so
                            // mAppManager must still be set; onDestroy clears it.
                            DialogUtils.getInstance().showConfirmDialog(mAppManager.getTopActivity(), new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isOk) {
                                    if (isOk) {
                                        mRootView.showLoading();
                                        for (DraftDataEntity data : list) {
                                            // Position 0 discards drafts: each draft removed from
                                            // preferences updates the popup's remaining count.
                                            if (DraftManager.getInstance().deleteNoteDraftFromPrefs(data)) {
                                                mPopup.setRemainingQuantity(true);
                                            }
                                        }
                                        mPopup.dismiss();
                                        getNotesData(labelType, tvNotesNum);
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
                                        for (DraftDataEntity data : list) {
                                            // Position 2 keeps drafts: a preference copy is
                                            // deleted only after saveNoteDraft succeeds, so a
                                            // draft that fails to save stays in preferences.
                                            if (DraftManager.getInstance().saveNoteDraft(data)) {
                                                DraftManager.getInstance().deleteNoteDraftFromPrefs(data);
                                                mPopup.setRemainingQuantity(true);
                                            }
                                        }
                                        mPopup.dismiss();
                                        getNotesData(labelType, tvNotesNum);
                                    }
                                }
                            });
                            break;
                    }
                }
            });
            new XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(mPopup).show();
        } else {
            getNotesData(labelType,tvNotesNum);
        }
    }
    private void getNotesData(int labelType,TextView tvNotesNum){
        // mList is reused across loads, so it is cleared first to keep results from piling up.
        mList.clear();
        List<DraftDataEntity> notesList = DraftManager.getInstance().getNoteDraftsFromDbByType(1);
        Logger.debug("list = " + notesList);
        // label 7 shows every note
        if(labelType == 7){
            // Label 7 keeps the database order. Other labels are added at index 0, which reverses
            // it: notes A (label 2), B (label 3) and C (label 2) with labelType 2 give [C, A] and
            // the text (2/100).
            mList.addAll(notesList);
        } else {
            for(DraftDataEntity notes : notesList){
                if(notes.getLabel() == labelType){
                    mList.add(0,notes);
                }
            }
        }

        tvNotesNum.setText(String.format("(%d/100)",mList != null? mList.size():0));
        mAdapter.setList(mList);
        // The view's loading state ends only after the adapter has the new list.
        mRootView.onLoadFinished();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
