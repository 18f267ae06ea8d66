/*
 * Serves the vertical text tab through its VerticalFixedView. getTtfData builds the font menu,
 * refreshList resizes and re-paginates the adapter, setSoftKeyListener reports keyboard changes to
 * the view, and startDownloadTask confirms and fetches a font. Strings come from the view's text
 * print activity, while the confirm dialog opens on the app manager's current activity.
 * mAppManager must therefore be set by the factory before a download starts. A finished download
 * is posted as a sticky EventBus message, so a subscriber that registers later still gets it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import app.storage.TtfDao;
import app.task.DownloadTask;
import callback.DownloadCallback;
import callback.ItemClickListener;
import contract.VerticalFixedView;
import contract.TextPrintModel;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the vertical fixed-length text tab: supplies the font list, pages the text into the adapter, follows
 * the soft keyboard and downloads fonts.
 */
public class VerticalFixedPresenter extends BasePresenter<TextPrintModel, VerticalFixedView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public VerticalFixedPresenter(TextPrintModel model, VerticalFixedView rootView) {
        super(model, rootView);
    }

    /**
     * The stored fonts with the default font (id -1) in front and the font library entry (id -2)
     * at the end.
     */
    public List<TtfDbEntity> getTtfData() {
        // The list from the store is edited in place, with one entry added at the front and one at
        // the end.
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        TtfDbEntity defaultFont = new TtfDbEntity();
        defaultFont.setTtfId(-1);
        defaultFont.setName(mRootView.getTextPrintActivity().getResources().getString(R.string.notes_Default_font));
        defaultFont.setSelect(true);
        list.add(0, defaultFont);
        TtfDbEntity fontStore = new TtfDbEntity();
        fontStore.setTtfId(-2);
        fontStore.setName(mRootView.getTextPrintActivity().getResources().getString(R.string.notes_Font_library));
        fontStore.setSelect(true);
        // Adding at list.size() appends. For example, with two stored fonts the result holds four
        // entries, with id -1 at index 0 and id -2 at index 3.
        list.add(list.size(), fontStore);
        return list;
    }

    /**
     * Sets the page size (width x height in px; -1 for the side that follows the text) and pages
     * text into the adapter again. resetPosition refreshes from the first page on; otherwise the
     * whole list is refreshed.
     */
    public void refreshList(TextPrintTransverseAdapter adapter, int width, int height, String text, boolean resetPosition) {
        adapter.setSize(width, height);
        // The text is always paged from offset 0. resetPosition only picks the third argument, 0
        // when true and -1 when false.
        adapter.postPagination(text, 0, resetPosition ? 0 : -1);
    }

    public void setSoftKeyListener() {
        // The listener forwards only whether the keyboard is shown; the height argument is not
        // used.
        KeyboardUtils.watch(mRootView.getTextPrintActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                mRootView.onSoftKeyboardChanged(false);
            }

            @Override
            public void keyBoardShow(int height) {
                mRootView.onSoftKeyboardChanged(true);
            }
        });
    }

    /**
     * Asks for confirmation and then downloads the font; on success it becomes the chosen font
     * (event 10053). Declining hides the loading view.
     */
    public void startDownloadTask(int downType, TtfDbEntity ttfDbEntity) {
        // The id and url are captured before the dialog appears, so later changes to the entity do
        // not reach this download. The id is handed to DownloadTask as its save name.
        int saveName = ttfDbEntity.getTtfId();
        final String url = ttfDbEntity.getFile_ttf();
        DialogUtils.getInstance().showConfirmDialog(mAppManager.getCurrentActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirm) {
                if (confirm) {
                    new DownloadTask(downType, saveName, new DownloadCallback() {
                        @Override
                        public void onFailed() {
                            // Failure hides the loading view, then shows the load-failed text from
                            // the text print activity's resources.
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getTextPrintActivity().getResources().getString(R.string.loadFailed));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The preference is written before the event is posted, so a
                            // subscriber that reads font_style3 sees the new id.
                            PreferencesUtils.put("font_style3", ttfDbEntity.getTtfId());
                            EventBus.getDefault().postSticky(new MessageEvent(10053, ttfDbEntity, true, true));
                            mRootView.hideLoading();
                        }
                    }).execute(url);
                } else {
                    mRootView.hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. A download started after this finds mAppManager null
        // when it opens the dialog.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
