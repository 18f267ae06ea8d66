/*
 * Presenter for a print-editing screen with four jobs: it builds the font list shown to the user,
 * moves an EditText's cursor up or down one visual line, enables or disables the view's print
 * control as the soft keyboard opens or closes, and downloads a chosen font once the user
 * confirms. The four injected fields are set only after the constructor returns, and onDestroy
 * sets them back to null. startDownloadTask reads mAppManager, so it has to run between injection
 * and onDestroy. Three of the four methods reach the screen through the inherited mRootView, whose
 * activity supplies the string resources and the keyboard watcher.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.Layout;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.DownloadCallback;
import callback.ItemClickListener;

import app.task.DownloadTask;

import app.storage.TtfDao;

import contract.DraftModel;
import contract.BannerPrintSubitemView;

public class BannerPrintSubitemPresenter extends BasePresenter<DraftModel, BannerPrintSubitemView> {
    /**
     * These fields are package-private and have no initializer so that the members injector in
     * this package can assign them after construction; until then they are null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    /**
     * Only the model and the view pass through the constructor; the mRootView used below is
     * inherited from BasePresenter.
     */
    public BannerPrintSubitemPresenter(DraftModel model, BannerPrintSubitemView rootView) {
        super(model, rootView);
    }

    // 初始化字体
    public List<TtfDbEntity> getTtfData() {
        // The stored fonts get two extra entries: a default-font entry with id -1 at index 0 and a
        // font-library entry with id -2 at the end, each named from a string resource of the
        // view's activity. With three stored fonts the result has five entries, and the stored
        // ones sit at indices 1 to 3. The list returned by findAll is changed in place, so it must
        // support add.
        List<TtfDbEntity> entities = TtfDao.getInstance().findAll();
        TtfDbEntity defaultType = new TtfDbEntity();
        defaultType.setTtfId(-1);
        defaultType.setName(mRootView.getPrintActivity().getResources().getString(R.string.notes_Default_font));
        defaultType.setSelect(true);
        // Inserting at index 0 shifts every stored font one place to the right.
        entities.add(0, defaultType);
        TtfDbEntity ttfType = new TtfDbEntity();
        ttfType.setTtfId(-2);
        ttfType.setName(mRootView.getPrintActivity().getResources().getString(R.string.notes_Font_library));
        ttfType.setSelect(true);
        // Adding at entities.size() is the same as appending, so this entry always comes last.
        entities.add(entities.size(), ttfType);
        return entities;
    }

    // 键盘上下移动   text 是需要移动的文字       direction表示向上或者向下移动  0:向上;1:向下;
    public boolean moveUpDown(EditText text, int direction) {
        // The result is true when the caret moved to another line, or when a selection collapsed
        // without covering the whole text. It is false when there is no line to move to.
        int startCursor = text.getSelectionStart();
        int endCursor = text.getSelectionEnd();
        Layout layout = text.getLayout();

        // When text is selected, the selection only collapses: to its lower end for up, or to its
        // higher end for down. min and max are used because the selection start can lie after its
        // end. In a 12-character text, a selection from 0 to 12 collapses and returns false; a
        // selection from 3 to 7 collapses and returns true.
        if (startCursor != endCursor) {
            int start = Math.min(startCursor, endCursor);
            int end = Math.max(startCursor, endCursor);
            if (direction == 0) {
                text.setSelection(start);
            }else {
                text.setSelection(end);
            }
            return !(start == 0 && end == text.length());
        }
        // The line is found from endCursor, which equals startCursor here because there is no
        // selection.
        int line = layout.getLineForOffset(endCursor);
        int offColoumn;  //offset on the line which has same position with edittext
        // direction 0 means up; every other value, not just 1, is treated as down.
        if (direction == 0) {
            if (line > 0) {
                // When both lines have the same paragraph direction, the caret keeps its
                // horizontal position: getPrimaryHorizontal gives its x, and
                // getOffsetForHorizontal finds the nearest offset at that x on the line above.
                // When the directions differ, the caret goes to the start of that line instead.
                if (layout.getParagraphDirection(line) == layout.getParagraphDirection(line - 1))
                    offColoumn = (int) layout.getOffsetForHorizontal(line - 1,
                            layout.getPrimaryHorizontal(endCursor));
                else
                    offColoumn = layout.getLineStart(line - 1);

                text.setSelection(offColoumn);
                return true;
            }

        } else {
            // getLineCount() - 1 is the index of the last line, for example 2 in a three-line
            // layout, so moving down needs the caret to be above it.
            if (line < layout.getLineCount() - 1) {
                // Uses the same column-keeping rule as moving up, applied to the line below.
                if (layout.getParagraphDirection(line) == layout.getParagraphDirection(line + 1))
                    offColoumn = (int) layout.getOffsetForHorizontal(line + 1,
                            layout.getPrimaryHorizontal(endCursor));
                else
                    offColoumn = layout.getLineStart(line + 1);

                text.setSelection(offColoumn);
                return true;
            }
        }
        // This is reached when the caret is on the first line moving up or on the last line moving
        // down; the selection is left as it was.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are set to null only after the superclass teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    // 软件盘改变监听
    public void setSoftKeyListener(){
         // The print control is enabled while the keyboard is shown and disabled when it hides;
         // neither callback uses the reported height.
         KeyboardUtils.watch(mRootView.getPrintActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                mRootView.setPrintEnabled(true);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.setPrintEnabled(false);
            }
        });
    }

    public void startDownloadTask(int type, TtfDbEntity ttfEntity) {
        // The font's id and file URL are read before the dialog opens. The id doubles as the save
        // name given to DownloadTask, and type is passed through unchanged.
        int saveName = ttfEntity.getTtfId();
        String url = ttfEntity.getFile_ttf();
        // The confirmation dialog opens on the top activity reported by mAppManager, so this call
        // needs injection to have happened.
        DialogUtils.getInstance().showDownloadConfirmDialog(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean confirmed) {
                // On a decline, only the loading indicator is hidden. On a confirm, the download
                // starts, and each of its two callbacks hides the indicator.
                if (confirmed){
                    new DownloadTask(type, saveName, new DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            // After a successful download, the font id is saved under the
                            // "font_style2" preference and a sticky event carrying the entity is
                            // posted, so a subscriber that registers later still receives the most
                            // recent one.
                            PreferencesUtils.putInt("font_style2", ttfEntity.getTtfId());
                            EventBus.getDefault().postSticky(new MessageEvent(10056, ttfEntity, true, true));
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onFailed() {
                            // A failed download hides the indicator and shows the loadFailed
                            // string as a toast; the saved preference is not touched.
                            mRootView.hideLoading();
                            ToastUtils.showText(mRootView.getPrintActivity().getResources().getString(R.string.loadFailed));
                        }
                    }).execute(url);
                }else{
                    mRootView.hideLoading();
                }
            }
        });
    }

}
