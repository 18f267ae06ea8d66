/*
 * Presenter for a text-editing screen: it supplies the font choices, wires a rich-text editor,
 * moves the caret line by line, switches printing on and off with the soft keyboard, and downloads
 * font files after the user confirms. Every method reaches the screen through mRootView and its
 * getTextPrintActivity(), so the view passed to the constructor must still be live. The four
 * package-private fields are assigned after construction by ConventionPresenter_MembersInjector
 * and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTApi;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTMediaFactoryImpl;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTProxyImpl;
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

import contract.ConventionView;
import contract.IConventionModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class ConventionPresenter extends BasePresenter<IConventionModel, ConventionView> {
    /**
     * These fields are package-private so the injector classes in this package can assign them.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ConventionPresenter(IConventionModel model, ConventionView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the screen content once, on the first layout pass after this call. The listener
     * removes itself before clearing, so later layout passes do not clear again.
     */
    public void addOnGlobalLayoutListener(View view){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mRootView.clearContent();
            }
        });
    }

    /**
     * Returns the stored fonts framed by two pseudo-entries, both marked selected: id -1 (the
     * default font) first and id -2 (the font library) last. With three stored fonts the list has
     * five items, and indexes 0 and 4 are the pseudo-entries. With no stored fonts it holds just
     * the two. The list from findAll is modified in place.
     */
    public List<TtfDbEntity> getTtfData() {
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        //add 默认字体/笔记字体
        TtfDbEntity ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-1);
        ttfDbEntity.setName(mRootView.getTextPrintActivity().getResources().getString(R.string.notes_Default_font));
        ttfDbEntity.setSelect(true);
        list.add(0, ttfDbEntity);

        TtfDbEntity ttfDbEntitystore = new TtfDbEntity();
        ttfDbEntitystore.setTtfId(-2);
        ttfDbEntitystore.setName(mRootView.getTextPrintActivity().getResources().getString(R.string.notes_Font_library));
        ttfDbEntitystore.setSelect(true);
        // Adding at size() appends, so the library entry stays after every stored font.
        list.add(list.size(), ttfDbEntitystore);
        return list;
    }

    /**
     * Builds the rich-text API from the application context, a proxy on the activity and a media
     * factory. It wraps the API in a manager that restores from savedInstanceState, then registers
     * the editor. The caller must keep the returned manager, because nothing here stores it.
     */
    public RTManager initRichTextManager(RTEditText mEvEditor, @Nullable Bundle savedInstanceState) {
        RTApi mRTApi = new RTApi(mRootView.getTextPrintActivity().getApplicationContext(),
                new RTProxyImpl(mRootView.getTextPrintActivity()),
                new RTMediaFactoryImpl(mRootView.getTextPrintActivity().getApplicationContext(), true));
        RTManager mRTManager = new RTManager(mRTApi, savedInstanceState);
        mRTManager.registerEditor(mEvEditor, true);
        // The text size comes from the preference "font_size3", or 16 if it was never stored.
        mEvEditor.setTextSize(PreferencesUtils.getInt("font_size3", 16));
        return mRTManager;
    }

    /**
     * 键盘上下换行时，光标位置
     */
    public boolean moveUpDown(RTEditText editText, int inputMode) {
        // Returns true when the key press was handled. A collapsed caret moves to the adjacent
        // line. A selection collapses to its start for up (inputMode 0) or to its end for any
        // other mode.
        int selection_begin = editText.getSelectionStart();
        int selection_end = editText.getSelectionEnd();
        Layout layout = editText.getLayout();
        if (selection_begin == selection_end) {
            final int line = layout.getLineForOffset(selection_end);
            if (inputMode == 0) {// 上
                if (line > 0) {
                    // If the two lines differ in paragraph direction, an x position does not carry
                    // across, so the caret goes to the start of the target line instead.
                    if (layout.getParagraphDirection(line) == layout.getParagraphDirection(line - 1))
                        editText.setSelection(layout.getOffsetForHorizontal(line - 1, layout.getPrimaryHorizontal(selection_end)));
                    else
                        editText.setSelection(layout.getLineStart(line - 1));
                    return true;
                }
            } else {// 下
                // The last line has index getLineCount() - 1, so pressing down there returns
                // false.
                if (line < layout.getLineCount() - 1) {
                    if (layout.getParagraphDirection(line) == layout.getParagraphDirection(line + 1))
                        editText.setSelection(layout.getOffsetForHorizontal(line + 1, layout.getPrimaryHorizontal(selection_end)));
                    else
                        editText.setSelection(layout.getLineStart(line + 1));
                    return true;
                }
            }
        } else {
            int min_select = Math.min(selection_begin, selection_end);
            int max_select = Math.max(selection_begin, selection_end);
            if (inputMode == 0) {// 上
                editText.setSelection(min_select);
            } else {
                editText.setSelection(max_select);
            }
            // The selection is collapsed even when false is returned. False comes back only if the
            // selection spanned the whole text. Example: for length 10, a selection of 0..10
            // returns false and 2..5 returns true.
            return min_select != 0
                    || max_select != editText.length();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The keyboard height is ignored; only whether the keyboard is showing sets the print state.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch(mRootView.getTextPrintActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int height) {
                mRootView.setPrintEnabled(false);
            }

            @Override
            public void keyBoardShow(int height) {
                mRootView.setPrintEnabled(true);
            }
        });
    }

    /**
     * Confirms on the current activity, then downloads from getFile_ttf and saves the file under
     * the font id. On success it stores that id as "font_style3", posts MessageEvent code 10053
     * with the entity, and hides loading. On failure or cancel it hides loading, and failure also
     * shows a toast. The method reads mAppManager, so it must run before onDestroy.
     */
    public void startDownloadTask(int downType, TtfDbEntity ttfDbEntity) {
        int saveName = ttfDbEntity.getTtfId();
        final String url = ttfDbEntity.getFile_ttf();
        DialogUtils.getInstance().showConfirmDialog(mAppManager.getCurrentActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirm) {
                if (confirm) {
                    new DownloadTask(downType, saveName, new DownloadCallback() {
                        @Override
                        public void onFailed() {
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getTextPrintActivity().getResources().getString(R.string.loadFailed));
                        }

                        @Override
                        public void onSuccess(File file) {
                            PreferencesUtils.put("font_style3", ttfDbEntity.getTtfId());
                            // Because the event is sticky, a subscriber that registers after the
                            // download finishes still receives it.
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
}
