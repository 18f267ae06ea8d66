/*
 * Supports a rich-text printing screen. It builds the font list, sets up the rich-text editor,
 * moves the cursor up or down one visual line, links the print button to the soft keyboard, and
 * downloads fonts. Most methods reach the activity through mRootView.getPrintTextActivity(), so
 * they need a live view. Font state is kept in preferences: the editor reads its text size from
 * font_size3, and a finished download writes the font id to font_style3 and announces it with a
 * sticky EventBus event.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.storage.TtfDao;
import app.task.DownloadTask;

import callback.DownloadCallback;
import callback.ItemClickListener;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTEditText;
import com.welmelio.peripage.mvp.ui.weight.rteditor.RTManager;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTApi;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTMediaFactoryImpl;
import com.welmelio.peripage.mvp.ui.weight.rteditor.api.RTProxyImpl;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.IConventionNormalModel;
import contract.ConventionNormalView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class ConventionNormalPresenter extends BasePresenter<IConventionNormalModel, ConventionNormalView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ConventionNormalPresenter(IConventionNormalModel model, ConventionNormalView view) {
        super(model, view);
    }

    /**
     * Registers a one-shot layout listener that removes itself on the first global layout and does
     * nothing else.
     */
    public void addOnGlobalLayoutListener(View view) {
        //监听vg的TreeObserver的视图树改变后的回调事件
        ViewTreeObserver treeObserver = view.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The observer is fetched again because the one captured at registration may no
                // longer be alive, and removing a listener from a dead observer throws.
                ViewTreeObserver obs = view.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }

        });
    }

    /**
     * Returns the stored fonts with two pseudo-entries around them: the default font (id -1) first
     * and the font library (id -2) last. With three stored fonts the list is [default, f1, f2, f3,
     * library], size 5. Both pseudo-entries are marked selected. The list from findAll is changed
     * in place, so it must support add.
     */
    public List<TtfDbEntity> getTtfData(){
        List<TtfDbEntity> ttfEntities = TtfDao.getInstance().findAll();
        TtfDbEntity defaultFont = new TtfDbEntity();//默认字体
        defaultFont.setTtfId(-1);
        defaultFont.setName(mRootView.getPrintTextActivity().getResources().getString(R.string.notes_Default_font));
        defaultFont.setSelect(true);
        ttfEntities.add(0,defaultFont);
        TtfDbEntity webFont = new TtfDbEntity();//字体库
        webFont.setTtfId(-2);
        webFont.setName(mRootView.getPrintTextActivity().getResources().getString(R.string.notes_Font_library));
        webFont.setSelect(true);
        ttfEntities.add(ttfEntities.size(),webFont);
        return ttfEntities;
    }

    /**
     * Builds the rich-text manager and registers the editor with it. savedInstanceState, which may
     * be null, is passed on to RTManager.
     */
    public RTManager initRichTextManager(RTEditText richTextEditor, @Nullable Bundle savedInstanceState) {
        RTApi rtApi = new RTApi(mRootView.getPrintTextActivity().getApplicationContext(), new RTProxyImpl(mRootView.getPrintTextActivity()), new RTMediaFactoryImpl(mRootView.getPrintTextActivity().getApplicationContext(), true));
        RTManager rtManager = new RTManager(rtApi, savedInstanceState);
        rtManager.registerEditor(richTextEditor, true);
        // The text size comes from the font_size3 preference, or 16 when it is unset.
        richTextEditor.setTextSize(PreferencesUtils.getInt("font_size3",16));
        return rtManager;
    }

    /**
     * Moves the cursor one visual line: direction 0 means up and any other value means down.
     * Returns whether the call changed anything.
     */
    public boolean moveUpDown(EditText text,int direction) {
        int selectionStart = text.getSelectionStart();
        int selectionEnd = text.getSelectionEnd();
        Layout layout = text.getLayout();
        // A selection is collapsed rather than moved: to its start for up, or to its end for down.
        // The result is false only when the selection covered the whole text, for example 0..10 in
        // a 10-character text.
        if (selectionStart != selectionEnd) {
            int min = Math.min(selectionStart, selectionEnd);
            int max = Math.max(selectionStart, selectionEnd);
            if (direction == 0) {
                text.setSelection(min);
            } else {
                text.setSelection(max);
            }
            return min != 0 || max != text.length();
        }
        int prevSelectionEnd = selectionEnd;
        int idx_row = layout.getLineForOffset(prevSelectionEnd);//返回包含给定字符的偏移量的行的索引。如果offset等于文本长度，则返回最后一行的索引。
        // The return ranges from 0 to getLineCount() - 1
        if (direction == 0) {
            if (idx_row > 0) {//不在第一行
                int direction_current_row = layout.getParagraphDirection(idx_row);//下面两个方法目的在于保持拖动指针所选择文字的段落方向
                int direction_upper_row = layout.getParagraphDirection(idx_row - 1);
                if (direction_current_row == direction_upper_row) {//若两行向同,则位置垂直
                    // Keeps the horizontal position: for a cursor 120px from the left, the new
                    // offset is the character closest to 120px on the line above.
                    text.setSelection(layout.getOffsetForHorizontal(idx_row - 1, layout.getPrimaryHorizontal(prevSelectionEnd)));
                } else {//不同,则移到上一行行首
                    text.setSelection(layout.getLineStart(idx_row - 1));
                }
                return true;
            }
        } else if (idx_row < (layout.getLineCount() - 1)) {
            int direction_current_row = layout.getParagraphDirection(idx_row);//下面两个方法目的在于保持拖动指针所选择文字的段落方向
            int below_line_ofText = layout.getParagraphDirection(idx_row + 1);
            if (direction_current_row == below_line_ofText) {//若两行向同,则位置垂直
                text.setSelection(layout.getOffsetForHorizontal(idx_row + 1, layout.getPrimaryHorizontal(prevSelectionEnd)));
            } else {//不同,则移到下一行行首
                text.setSelection(layout.getLineStart(idx_row + 1));
            }
            return true;
        }

        // Reached when moving up from the first line or down from the last line; the selection is
        // left unchanged.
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
     * Enables printing while the soft keyboard is shown and disables it when hidden; the reported
     * height is not used.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch(mRootView.getPrintTextActivity(), new KeyboardUtils.KeyboardListener() {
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
     * Downloads a font file after the permission check, storing it under the font id and fetching
     * it from the entity's file_ttf URL. Every path ends in hideLoading, whether permission is
     * refused, the download fails, or it succeeds.
     */
    public void startDownloadTask(final int type,final TtfDbEntity ttfEntity){
        final int saveName = ttfEntity.getTtfId();
        final String url = ttfEntity.getFile_ttf();
        // The permission prompt is tied to the current top activity from AppManager, not to the
        // view's own activity.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean item) {
                if (item){
                    DownloadTask downloadTask = new DownloadTask(type,saveName,new DownloadCallback(){

                        @Override
                        public void onFailed() {
                            //下载失败
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getPrintTextActivity().getResources().getString(R.string.loadFailed));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Makes the downloaded font the current style. Its id is saved first,
                            // then a sticky event carrying the entity is posted, so subscribers
                            // that register later still receive it.
                            PreferencesUtils.putInt("font_style3",ttfEntity.getTtfId());
                            EventBus.getDefault().postSticky(new MessageEvent(10053,ttfEntity,true,true));
                            mRootView.hideLoading();
                        }
                    });
                    downloadTask.execute(url);

                }else {
                    mRootView.hideLoading();
                }
            }
        });

    }
}
