/*
 * Edits, previews, saves and prints a single line of banner text inside a TextPrintActivity, whose
 * cast is assumed throughout. Text typed into contentEdit is stripped of newlines and mirrored
 * into a horizontal view and a vertical view inside previewLayout, and also pushed to the
 * activity. Toggle states such as italic, orientation and the open panels are kept in the alpha of
 * their icons (0.3f off, 1.0f on), and style changes travel as EventBus events that onEvent
 * applies to both preview views. The chosen page length lives in pageLengthType and a preference
 * and sets the preview width. Saving and printing both capture previewLayout as a bitmap on an io
 * thread and finish on the main thread.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBannerPrintSubitemBinding;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintSubitemPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BannerTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLengthPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.mvp.ui.weight.tape.TapTextView;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.jess.arms.di.component.AppComponent;
import app.di.DaggerBannerPrintSubitemComponent;
import app.imaging.ImageEnhancer;
import callback.OnItemClickListener2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.printer2.BitmapCache;
import app.storage.PrintRecordDao;
import app.task.EstimateLengthTask;
import click.ClickUtils;
import popup.ListPopupBuilder;
import contract.BannerPrintSubitemView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views must be bound in initView before initData or setupViews touch them; setupViews runs on
 * first load only, guarded by isFirstLoad, and later entities go through restoreEntity.
 */
public class BannerPrintSubitemFragment extends BaseBindingFragment<BannerPrintSubitemPresenter, FragmentBannerPrintSubitemBinding> implements BannerPrintSubitemView {
    /**
     * Set by event 10161 and consumed in onSupportVisible, so the font list is reloaded only when
     * the fragment becomes visible again.
     */
    private boolean needsRefresh;
    /**
     * Besides -1 and -2 this also holds 21, 15 or 11 for the preset lengths, and it is handed to
     * ListPopupBuilder when the length popup opens.
     */
    private int pageLengthType = -2;             //-1:自定义 -2:自适应
    private LinearLayout previewLayout;
    private TapTextView resultText;
    private EditText contentEdit;
    private ImageView hideIcon;
    private ImageView horizontalIcon;
    private ImageView verticalIcon;
    private RecyclerView typefaceList;
    private BannerTypefaceAdapter mTtfAdapter;
    private LinearLayout fontSpacing;
    private LinearLayout bottomTextTtf;
    private LinearLayout auxiliary;
    private LinearLayout inputLayout;
    private TextView pageLengthText;
    private ImageView panIcon;
    private TextView inputNum;
    private TextView lengthText;
    private TapVerticalView tapVertical;
    private ImageView bottomTextTtfIcon;
    private ImageView bottomSpacingIcon;
    /**
     * Timestamp of the draft currently being edited; 0 means nothing has been saved or loaded yet,
     * which saveWithNamePrompt uses to choose between asking for a name and saving over the draft.
     */
    private long draftTime;
    private String draftName = "";
    /**
     * Cleared by setupViews, so loadEntity and onEntityReceived call setupViews once and
     * restoreEntity afterwards.
     */
    private boolean isFirstLoad = true;
    /**
     * Font applied to the preview; null means the default typeface. saveTextPrint stores its id
     * and file, and the italic handler rebuilds the typeface from it.
     */
    private TtfDbEntity ttfDbEntity;
    private ImageView bottomItalicIcon;

    public static BannerPrintSubitemFragment newInstance() {
        BannerPrintSubitemFragment fragment = new BannerPrintSubitemFragment();
        return fragment;
    }

    /**
     * Captures the preview off the main thread, writes it as a JPEG and inserts a
     * BannerPrintEntity describing the current settings. On success the record saved under the
     * previous draftTime is deleted, so each save replaces the draft rather than adding to it.
     * hasFinish closes the activity, but only if the insert succeeded.
     */
    private void saveTextPrint(boolean hasFinish, String draftName) {
        showLoading();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> events) {
                try {
                    // If capture throws, null is emitted instead of an error, so the main-thread
                    // consumer handles the failure through its null branch.
                    Bitmap bitmap = BitmapUtils.captureView(previewLayout);
                    events.onNext(bitmap);
                } catch (Exception e) {
                    events.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        if (bitmap != null) {
                            // One timestamp names the JPEG, becomes the record time and the new
                            // draftTime, keeping file, record and draft in step.
                            long time = System.currentTimeMillis();
                            File printFile = FileUtil.getTextPrintFile(time);
                            BitmapUtils.saveBitmap(bitmap, printFile, Bitmap.CompressFormat.JPEG, false);
                            BannerPrintEntity bannerPrintEntity = new BannerPrintEntity();
                            bannerPrintEntity.setContent(contentEdit.getText().toString());
                            bannerPrintEntity.setName(draftName);
                            // The stored path is built by hand from the storage directory chosen
                            // by SDK level plus "textPrint/textPrint_<time>.jpg", separately from
                            // the File returned by FileUtil.
                            String savePath = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ?
                                    StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
                            String fileTxtDir = "textPrint/";
                            bannerPrintEntity.setScreenshotPath(savePath + fileTxtDir + "textPrint_" + time + ".jpg");
                            bannerPrintEntity.setTime(time);
                            // A dimmed horizontal icon means vertical mode is active, so this flag
                            // is what gets stored as the vertical setting.
                            boolean flagHorizontal = horizontalIcon.getAlpha() == 0.3f;
                            bannerPrintEntity.setVertical(flagHorizontal);
                            bannerPrintEntity.setItalic(bottomItalicIcon.getAlpha() == 1.0f);
                            bannerPrintEntity.setFontTypefaceId(ttfDbEntity == null ? -1 : ttfDbEntity.getTtfId());
                            bannerPrintEntity.setFontTypefacePath(ttfDbEntity == null ? "" : ttfDbEntity.getFile_ttf());
                            // The label is turned back into a number: the adaptive label becomes
                            // -2, and "15cm" becomes 15 after "cm" is removed.
                            String printLength = lengthText.getText().toString();
                            String printLengthRep = printLength.replace("cm", "");
                            bannerPrintEntity.setPageLength(
                                    getResources().getString(R.string.text_print_Adaptive).equalsIgnoreCase(printLength) ? -2 : Integer.parseInt(printLengthRep)
                            );
                            bannerPrintEntity.setSpacing(1.0f);
                            boolean save = PrintRecordDao.getInstance().insert(bannerPrintEntity);
                            if (save) {
                                // Runs only after a successful insert, so a failed save leaves the
                                // previous draft in place; with draftTime 0 it deletes by time 0.
                                PrintRecordDao.getInstance().deleteBannerPrintByTime(draftTime);
                                draftTime = time;
                                ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                EventBus.getDefault().post(new MessageEvent(10126));
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            }
                            // The bitmap is no longer needed once it is written to disk, so it is
                            // recycled here on both success and failure of the insert.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            EventBus.getDefault().postSticky(new MessageEvent(10038, null));
                            hideLoading();
                            // The name is kept even if the insert failed, so a later save reuses
                            // it without asking again.
                            BannerPrintSubitemFragment.this.draftName = draftName;
                            if (hasFinish && save) {
                                activity.finish();
                            }
                        } else {
                            ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showText(getResources().getString(R.string.failed_saved));
                        hideLoading();
                    }
                });
    }

    /**
     * One-time setup: wires the text watcher and font list, resets the style icons, then either
     * restores a given entity or rebuilds the page length from the "BannerPageSize" preference.
     * With a null entity the font selection comes from the "font_style2" preference through
     * restoreTypefaceSelection.
     */
    private void setupViews(BannerPrintEntity bannerPrintEntity) {
        isFirstLoad = false;
        presenter.setSoftKeyListener();
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String contentText = s.toString();
                int number = contentText.length();
                // The counter shows the raw length including newlines, for example "12/60" for
                // twelve characters.
                inputNum.setText(number + "/60");
                String word = contentEdit.getText().toString();
                // Newlines are removed before the text reaches either preview view or the
                // activity, so the banner stays on one line.
                word = word.replaceAll("\\n", "");
                resultText.setTapText(word);
                tapVertical.setVerticalTextNoStyle(word, false);
                ((TextPrintActivity) activity).setContentText("");
                ((TextPrintActivity) activity).setContentText(word);
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentEdit.requestLayout();
            }
        });
        // Starting state is upright and horizontal; restoreEntity later flips these by calling the
        // toggle methods.
        bottomItalicIcon.setAlpha(0.3f);
        horizontalIcon.setAlpha(1.0f);
        verticalIcon.setAlpha(0.3f);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                activity, 2
        );
        typefaceList.setLayoutManager(gridLayoutManager);
        List<TtfDbEntity> mData = presenter.getTtfData();
        mTtfAdapter = new BannerTypefaceAdapter(mData);
        typefaceList.setAdapter(mTtfAdapter);
        // Must run after the adapter is attached, because it selects an adapter row and posts the
        // sticky font event.
        restoreTypefaceSelection(mData);

        mTtfAdapter.setOnTypefaceClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Object item) {
                TtfDbEntity dbItem = (TtfDbEntity) item;
                int fontId = dbItem.getTtfId();
                // Id -2 is a list entry that opens the font store instead of choosing a font, and
                // -1 is the default font, posted with a false flag so onEvent falls back to
                // Typeface.DEFAULT.
                if (fontId == -2) {
                    FontStoreActivity.launch(activity, 2, false);

                } else if (fontId == -1) {
                    PreferencesUtils.putInt("font_style2", fontId);
                    EventBus.getDefault().postSticky(new MessageEvent(10056, dbItem, false, false));
                    mTtfAdapter.setSelectionState(false, position);
                } else {
                    File fontFile = FileUtil.getFontFile(fontId);
                    if (fontFile.exists()) {
                        PreferencesUtils.putInt("font_style2", fontId);
                        EventBus.getDefault().postSticky(new MessageEvent(10056, dbItem, true, false));
                        mTtfAdapter.setSelectionState(false, position);
                    } else {
                        mTtfAdapter.setSelectionState(false, position);
                        EventBus.getDefault().postSticky(new MessageEvent(10069, dbItem));
                    }
                }
            }
        });

        if (bannerPrintEntity != null) {
            restoreEntity(bannerPrintEntity);
        } else {
            // The stored value is copied into pageLengthType as it stands, so a saved custom
            // length such as 30 gives pageLengthType 30 and the label "30cm", while -2 shows the
            // adaptive label.
            int pageLength = PreferencesUtils.getInt("BannerPageSize", -2);
            if (pageLength == 21) {
                pageLengthType = 21;
                lengthText.setText(String.format("%dcm", pageLength));
            } else if (pageLength == 15) {
                pageLengthType = 15;
                lengthText.setText(String.format("%dcm", pageLength));
            } else if (pageLength == 11) {
                pageLengthType = 11;
                lengthText.setText(String.format("%dcm", pageLength));
            } else if (pageLength == -2) {
                pageLengthType = pageLength;
                lengthText.setText(getResources().getString(R.string.text_print_Adaptive));
            } else {
                pageLengthType = pageLength;
                lengthText.setText(String.format("%dcm", pageLength));
            }
            setPageWidth(pageLength);
        }
    }

    /**
     * Reselects the font saved under "font_style2" (default -1) and re-posts it as a sticky 10056
     * event. When the id is not found in the list, nothing is selected or posted. With -1, row 0
     * is selected and a null font is posted with a false flag, which resets the preview to the
     * default typeface.
     */
    private void restoreTypefaceSelection(List<TtfDbEntity> mData) {
        int fontId = PreferencesUtils.getInt("font_style2", -1);
        if (fontId != -1) {
            for (int i = 0; i < mData.size(); i++) {
                TtfDbEntity dbEntity = mData.get(i);
                if (fontId == dbEntity.getTtfId()) {
                    mTtfAdapter.setSelectionState(false, i);
                    EventBus.getDefault().postSticky(new MessageEvent(10056, dbEntity, true));
                    break;
                }
            }
        } else {
            mTtfAdapter.setSelectionState(false, 0);
            EventBus.getDefault().postSticky(new MessageEvent(10056, null, false));
        }
    }

    /**
     * Applies a saved BannerPrintEntity to the UI: draft identity, page length, text, italic,
     * orientation and font. Any length other than 21, 15, 11 or -2 becomes pageLengthType -1, so a
     * saved 30 is treated as custom while its label still reads "30cm". Ends by dismissing the
     * loading dialog shown by the callers.
     */
    private void restoreEntity(BannerPrintEntity bannerPrintEntity) {
        draftTime = bannerPrintEntity.getTime();
        draftName = bannerPrintEntity.getName();
        int printLength = bannerPrintEntity.getPageLength();
        if (printLength == 21) {
            pageLengthType = 21;
        } else if (printLength == 15) {
            pageLengthType = 15;
        } else if (printLength == 11) {
            pageLengthType = 11;
        } else if (printLength == -2) {  //Adaptive width
            pageLengthType = -2;
        } else {
            pageLengthType = -1;
        }
        // The raw number is written here, so an adaptive entry reads "-2cm" in this label while
        // lengthText shows the adaptive string.
        pageLengthText.setText(String.format("%dcm", printLength));
        if (printLength == -2) {
            lengthText.setText(getResources().getString(R.string.text_print_Adaptive));
        } else if (printLength == -1) {
            lengthText.setText(getResources().getString(R.string.rte_toolbar_color_custom));
        } else {
            lengthText.setText(String.format("%dcm", printLength));
        }
        // Also rewrites the "BannerPageSize" preference, so loading an entity changes the length
        // used the next time setupViews runs without one.
        setPageWidth(printLength);
        // Setting the text fires the watcher, which refreshes both preview views and the counter.
        contentEdit.setText(bannerPrintEntity.getContent());
        // toggleItalic flips the icon and posts 10086, whose handler re-applies the typeface with
        // the new italic tag.
        if (bannerPrintEntity.isItalic()) {
            toggleItalic();
        }
        // Each toggle acts only when its icon is dimmed, so calling the one already active does
        // nothing.
        if (bannerPrintEntity.isVertical()) {
            toggleVertical();
        } else {
            toggleHorizontal();
        }
        int ttfId = bannerPrintEntity.getFontTypefaceId();
        // The field is reset here and set again when the font is found in the list, so saving
        // and the italic handler see the restored font.
        ttfDbEntity = null;
        if (ttfId == -1) {
            this.ttfDbEntity = null;
            resultText.setTypeface(Typeface.DEFAULT, bannerPrintEntity.isItalic() ? Typeface.ITALIC : Typeface.NORMAL);
            tapVertical.setFont(Typeface.DEFAULT, bannerPrintEntity.isItalic() ? Typeface.ITALIC : Typeface.NORMAL, false);
            if (mTtfAdapter != null) {
                mTtfAdapter.setSelectionState(false, 0);
            }
        } else {
            // The entity is looked up in the adapter list so ttfDbEntity and the selected row
            // match the saved id; if the id is absent, ttfDbEntity stays null and no download can
            // start.
            File fontFile = FileUtil.getFontFile(ttfId);
            if (mTtfAdapter != null) {
                List<TtfDbEntity> mData = mTtfAdapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    TtfDbEntity dbEntity = mData.get(i);
                    if (dbEntity.getTtfId() == ttfId) {
                        ttfDbEntity = dbEntity;
                        PreferencesUtils.putInt("font_style2", ttfId);
                        mTtfAdapter.setSelectionState(false, i);
                        break;
                    }
                }
            }
            // With no local file the preview keeps whatever typeface it had until the download
            // finishes.
            if (fontFile.exists()) {
                Typeface typeface = Typeface.createFromFile(fontFile.getPath());
                resultText.setTypeface(typeface, bannerPrintEntity.isItalic() ? Typeface.ITALIC : Typeface.NORMAL);
                tapVertical.setFont(typeface, bannerPrintEntity.isItalic() ? Typeface.ITALIC : Typeface.NORMAL, false);
            } else {
                if (ttfDbEntity != null) {
                    presenter.startDownloadTask(3, ttfDbEntity);
                }
            }
        }
        hideLoading();
    }

    /**
     * Stores the length and resizes the preview: -2 wraps content with a dp_100 minimum width, and
     * any other value scales from dp_300. For example, with dp_300 at 300 px and a length of 15,
     * the width is 300 × 15 / 4.8 / 2 = 468.75, truncated to 468 px. Both paths then start an
     * EstimateLengthTask for the activity.
     */
    private void setPageWidth(float widthValue) {
        // The float is cast to int before storing, so only whole lengths survive in the
        // preference.
        PreferencesUtils.putInt("BannerPageSize", (int) widthValue);
        if (widthValue == -2) {
            ViewGroup.LayoutParams params = previewLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            previewLayout.setLayoutParams(params);
            float defChildWidth = getResources().getDimension(R.dimen.dp_100);
            previewLayout.setMinimumWidth((int) defChildWidth);
        } else {
            float pageWidth = getResources().getDimension(R.dimen.dp_300);
            int width = (int) (pageWidth * widthValue / 4.8f / 2);
            ViewGroup.LayoutParams params = previewLayout.getLayoutParams();
            params.width = width;
            previewLayout.setLayoutParams(params);
        }
        EstimateLengthTask lengthTask = new EstimateLengthTask((TextPrintActivity) activity);
        lengthTask.execute();
    }

    /**
     * Shows the page-length menu next to lengthText. The callback's position is -1 for a custom
     * length, -2 for adaptive, and otherwise is used directly as the length in cm. The x offset
     * depends on language id 18.
     */
    public void showPageLengthPopup() {
        CommonUtil.getInstance().hideKeyboard(activity);
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        ListPopupBuilder builder = new ListPopupBuilder(activity, pageLengthType, true);
        builder.setContentView(R.layout.popup_page_length, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.leftPopAnim)
                .setBackgroundDimEnable(false)
                .setFocusable(true)
                .setOnItemClickListener(new ListPopupBuilder.FilterItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == -1) {
                            // Seeds the custom popup with the current length: "15cm" gives 15, the
                            // adaptive label gives 0, and any text that fails to parse leaves 0.
                            String curText = lengthText.getText().toString().replace("cm", "");
                            curText = curText.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive)) ? "0" : curText;
                            int curLength = 0;
                            try {
                                curLength = Integer.parseInt(curText);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            CustomLengthPopup selectCustomLengthPopup = new CustomLengthPopup(activity, curLength, new OnSelectListener() {
                                @Override
                                public void onSelect(int length, String content) {
                                    lengthText.setText(String.format("%dcm", length));
                                    if (length == 21) {
                                        pageLengthType = 21;
                                    } else if (length == 15) {
                                        pageLengthType = 15;
                                    } else if (length == 11) {
                                        pageLengthType = 11;
                                    } else {
                                        // This branch is only reached when position is -1, so
                                        // custom lengths other than the three presets set
                                        // pageLengthType to -1; choosing 21 through the custom
                                        // popup still counts as the preset.
                                        pageLengthType = position;
                                    }
                                    setPageWidth(length);
                                }
                            });
                            new XPopup.Builder(activity)
                                    .dismissOnTouchOutside(Boolean.TRUE)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            try {
                                                // The popup's input may have opened the keyboard, so
                                                // it is hidden when the popup closes; errors are
                                                // only logged.
                                                CommonUtil.getInstance().hideKeyboard(activity);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    })
                                    .asCustom(selectCustomLengthPopup)
                                    .show();
                        } else if (position == -2) {
                            lengthText.setText(R.string.text_print_Adaptive);
                            pageLengthType = position;
                            setPageWidth(-2);
                        } else {
                            lengthText.setText(String.format("%dcm", position));
                            pageLengthType = position;
                            setPageWidth(position);
                        }
                    }
                })
                .apply().showAtAnchorView(lengthText, 2, languageId == 18 ? 2 : 1, 0, -15);


    }

    /**
     * Both preview views start with tag 0 (upright); the 10056 handler casts resultText's tag to
     * int, so an Integer must be in place before that event arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        resultText.setTag(0);
        tapVertical.setTag(0);
    }

    /**
     * Entry point for saving. showReplacePopup marks a save made on the way out, and the activity
     * finishes after it. A page with no draft and no text is refused only on a plain save; on exit
     * the name popup still appears.
     */
    public void saveWithNamePrompt(boolean showReplacePopup) {
        boolean isPageEmpty = draftTime == 0 && TextUtils.isEmpty(contentEdit.getText().toString());
        if (isPageEmpty && !showReplacePopup) {
            ToastUtils.showText(getResources().getString(R.string.empty_cannot_saved));
        } else {
            if (draftTime == 0) {
                // No saved draft yet, so a name is asked for; cancelling on exit closes the
                // activity without saving.
                CustomDraftNamePopup draftNamePopup = new CustomDraftNamePopup(
                        activity,
                        TextUtils.isEmpty(draftName) ? "" : draftName,
                        showReplacePopup,
                        new CustomDraftNamePopup.DraftNameCallback() {
                            @Override
                            public void onCancel() {
                                if (showReplacePopup) {
                                    activity.finish();
                                }
                            }

                            @Override
                            public void onConfirm(String input) {
                                saveTextPrint(showReplacePopup, input);
                            }
                        }
                );

                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(Boolean.TRUE)
                        .asCustom(draftNamePopup)
                        .show();
            } else if (showReplacePopup) {
                // An existing draft on exit: choice 1 saves over it under the same name and
                // finishes, and any other choice finishes without saving.
                CustomReplaceHintPopup customReplaceHintPopup = new CustomReplaceHintPopup(activity, true, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 1) {
                            saveTextPrint(true, draftName);
                        } else {
                            activity.finish();
                        }
                    }
                });
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(false)
                        .asCustom(customReplaceHintPopup)
                        .show();
            } else {
                // An existing draft on a plain save is saved again under its current name with no
                // prompt.
                saveTextPrint(false, draftName);
            }
        }
    }

    /**
     * Handles toolbar and preview clicks after ClickUtils filters rapid repeats. Tapping any part
     * of the preview only opens the input panel, never closes it.
     */
    public void onToolbarClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgSure:
                confirmText();
                break;
            case R.id.imgHide:
                hidePanels();
                break;
            case R.id.imgCursorLeft:
                hidePanels();
                break;
            case R.id.tvAdaptive:
                showPageLengthPopup();
                break;
            case R.id.llContentView:
            case R.id.tvVertical:
            case R.id.tvResult:
            case R.id.llPrint:
                openInputPanel();
                break;
            case R.id.noteShowPan:
                toggleInputPanel();
                break;
            case R.id.lBottomTextSpacing:
                showSpacingPanel();
                break;
            case R.id.llBottomTextTtf:
                showTtfPanel();
                break;
        }
    }

    /**
     * Caches binding views in fields; these fields are used by every other method, so this has to
     * run before them.
     */
    @Override
    protected void initView() {
        panIcon = binding.imgPan;
        inputNum = binding.tvInputNum;
        lengthText = binding.tvAdaptive;
        pageLengthText = binding.tvBannerPageLength;
        previewLayout = binding.llPrint;
        resultText = binding.tvResult;
        tapVertical = binding.tvVertical;
        contentEdit = binding.etInput;
        hideIcon = binding.imgHide;
        bottomItalicIcon = binding.imgBottomItalic;
        horizontalIcon = binding.imgBottomHorizontal;
        verticalIcon = binding.imgBottomVertical;
        bottomTextTtfIcon = binding.imgBottomTextTtf;
        bottomSpacingIcon = binding.imgBottomSpacing;
        inputLayout = binding.llInput;
        typefaceList = binding.rvFontTtf;
        fontSpacing = binding.llFontSpacing;
        auxiliary = binding.llAuxiliary;
        bottomTextTtf = binding.llBottomTextTtf;
    }

    /**
     * Cursor and style controls go to onCursorClick, while page-length, panel and preview controls
     * go to onToolbarClick.
     */
    @Override
    protected void initData() {
        binding.imgCursorLeft.setOnClickListener(this::onCursorClick);
        binding.imgCursorRight.setOnClickListener(this::onCursorClick);
        binding.imgCursorUp.setOnClickListener(this::onCursorClick);
        binding.imgCursorDown.setOnClickListener(this::onCursorClick);
        binding.llBottomTextItalic.setOnClickListener(this::onCursorClick);
        binding.llBottomTextHorizontal.setOnClickListener(this::onCursorClick);
        binding.lBottomTextVertical.setOnClickListener(this::onCursorClick);
        binding.tvAdaptive.setOnClickListener(this::onToolbarClick);
        binding.imgHide.setOnClickListener(this::onToolbarClick);
        binding.llContentView.setOnClickListener(this::onToolbarClick);
        binding.tvResult.setOnClickListener(this::onToolbarClick);
        binding.tvVertical.setOnClickListener(this::onToolbarClick);
        binding.llPrint.setOnClickListener(this::onToolbarClick);
        binding.noteShowPan.setOnClickListener(this::onToolbarClick);
        binding.llBottomTextTtf.setOnClickListener(this::onToolbarClick);
        binding.lBottomTextSpacing.setOnClickListener(this::onToolbarClick);
    }

    /**
     * First lazy initialisation sets up views with no entity, so the page length and font come
     * from preferences.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupViews(null);
    }

    /**
     * Collapses the input, font and spacing panels along with the keyboard, but leaves the hide
     * icon visible.
     */
    public void hidePanels() {
        CommonUtil.getInstance().hideKeyboard(activity);
        typefaceList.setVisibility(View.GONE);
        fontSpacing.setVisibility(View.GONE);
        bottomTextTtfIcon.setAlpha(0.3f);
        inputLayout.setVisibility(View.GONE);
        hideIcon.setVisibility(View.VISIBLE);
        bottomTextTtf.setSelected(false);
        auxiliary.setVisibility(View.GONE);
    }

    /**
     * The pan icon's alpha is the open/closed state: at 0.3f the editor is focused, the icon lit
     * and the keyboard shown; otherwise the icon is dimmed and the keyboard hidden. The font and
     * spacing panels are closed in both cases, and the input layout is shown in both.
     */
    public void toggleInputPanel() {
        float alpha = panIcon.getAlpha();
        bottomTextTtfIcon.setAlpha(0.3f);
        bottomSpacingIcon.setAlpha(0.3f);
        typefaceList.setVisibility(View.GONE);
        fontSpacing.setVisibility(View.GONE);
        bottomTextTtf.setSelected(false);
        if (alpha == 0.3f) {  //return to editing
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            contentEdit.requestFocusFromTouch();
            panIcon.setAlpha(1.0f);
            CommonUtil.getInstance().showKeyboardFor(activity, contentEdit);
            // When reopening with an empty editor, the previewed text is copied back in, the
            // cursor is placed at the end and the counter is refreshed.
            String text = resultText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                int length = contentEdit.getText().length();
                if (length == 0) {
                    contentEdit.setText(text);
                }
                contentEdit.setSelection(contentEdit.getText().length());
                inputNum.setText(text.length() + "/60");
            }
        } else {
            panIcon.setAlpha(0.3f);
            CommonUtil.getInstance().hideKeyboardFor(activity, contentEdit);
        }
        inputLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the caret one character left, doing nothing when it is already at 0.
     */
    public void moveCursorLeft() {
        int curPosition = contentEdit.getSelectionStart();
        if (curPosition > 0) {
            Selection.setSelection(contentEdit.getText(), --curPosition);
        }
    }

    /**
     * Moves the caret one character right, stopping at the end of the text.
     */
    public void moveCursorRight() {
        int curPosition = contentEdit.getSelectionStart();
        Editable editable = contentEdit.getText();
        if (curPosition < editable.length()) {
            Selection.setSelection(contentEdit.getText(), ++curPosition);
        }
    }

    /**
     * Vertical caret movement is left to the presenter; 0 selects up and 1 selects down.
     */
    public void moveCursorUp() {
        presenter.moveUpDown(contentEdit, 0);
    }

    public void moveCursorDown() {
        presenter.moveUpDown(contentEdit, 1);
    }

    /**
     * Flips the italic icon between 0.3f and 1.0f and posts the new alpha as event 10086; the
     * preview only changes when onEvent handles that event. The pan icon is dimmed as well.
     */
    public void toggleItalic() {
        float alpha = bottomItalicIcon.getAlpha();
        panIcon.setAlpha(0.3f);
        if (alpha == 0.3f) {
            bottomItalicIcon.setAlpha(1.0f);
        } else {
            bottomItalicIcon.setAlpha(0.3f);
        }
        float curAlpha = bottomItalicIcon.getAlpha();
        MessageEvent messageEvent = new MessageEvent(10086, curAlpha);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Only switches when horizontal is not already active, then posts 10085 with 0 so onEvent
     * shows the horizontal view.
     */
    public void toggleHorizontal() {
        float alpha = horizontalIcon.getAlpha();
        if (alpha == 0.3f) {
            horizontalIcon.setAlpha(1.0f);
            verticalIcon.setAlpha(0.3f);
            MessageEvent messageEvent = new MessageEvent(10085, 0);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * The vertical switch posts 10085 with 1 as a sticky event, unlike the horizontal switch,
     * which posts a normal one.
     */
    public void toggleVertical() {
        float alpha = verticalIcon.getAlpha();
        if (alpha == 0.3f) {
            horizontalIcon.setAlpha(0.3f);
            verticalIcon.setAlpha(1.0f);
            MessageEvent messageEvent = new MessageEvent(10085, 1);
            EventBus.getDefault().postSticky(messageEvent);
        }
    }

    /**
     * Opens the spacing panel only if it is not already lit, closing the input and font panels and
     * the keyboard so that one panel shows at a time.
     */
    public void showSpacingPanel() {
        float alpha = bottomSpacingIcon.getAlpha();
        if (alpha == 0.3f) {
            bottomTextTtf.setSelected(false);
            auxiliary.setVisibility(View.VISIBLE);
            CommonUtil.getInstance().hideKeyboard(activity);
            panIcon.setAlpha(0.3f);
            bottomTextTtfIcon.setAlpha(0.3f);
            inputLayout.setVisibility(View.GONE);
            typefaceList.setVisibility(View.GONE);
            bottomSpacingIcon.setAlpha(1.0f);
            fontSpacing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the font list only if its icon is dimmed; selecting bottomTextTtf also keeps
     * setPrintEnabled(false) from hiding the auxiliary bar while the list is open.
     */
    public void showTtfPanel() {
        CommonUtil.getInstance().hideKeyboard(activity);
        float alpha = bottomTextTtfIcon.getAlpha();
        if (alpha == 0.3f) {
            auxiliary.setVisibility(View.VISIBLE);
            bottomTextTtf.setSelected(true);
            panIcon.setAlpha(0.3f);
            bottomSpacingIcon.setAlpha(0.3f);
            inputLayout.setVisibility(View.GONE);
            fontSpacing.setVisibility(View.GONE);
            bottomTextTtfIcon.setAlpha(1.0f);
            typefaceList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pushes the edited text to both preview views and the activity in the same way the text
     * watcher does, then hides the keyboard.
     */
    public void confirmText() {
        String text = contentEdit.getText().toString();
        text = text.replaceAll("\\n", "");
        resultText.setTapText(text);
        tapVertical.setVerticalTextNoStyle(text, false);
        ((TextPrintActivity) activity).setContentText("");
        ((TextPrintActivity) activity).setContentText(text);
        CommonUtil.getInstance().hideKeyboard(activity);
    }

    /**
     * Opens the input panel only when it is closed; calling toggleInputPanel directly would close
     * an open one.
     */
    public void openInputPanel() {
        float alpha = panIcon.getAlpha();
        if (alpha == 0.3f) {
            toggleInputPanel();
        }
    }

    /**
     * Dispatches cursor, orientation and italic buttons after the same rapid-click filter used for
     * the toolbar.
     */
    public void onCursorClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgCursorDown:
                moveCursorDown();
                break;
            case R.id.imgCursorUp:
                moveCursorUp();
                break;
            case R.id.imgCursorLeft:
                moveCursorLeft();
                break;
            case R.id.imgCursorRight:
                moveCursorRight();
                break;
            case R.id.lBottomTextVertical:
                toggleVertical();
                break;
            case R.id.llBottomTextHorizontal:
                toggleHorizontal();
                break;
            case R.id.llBottomTextItalic:
                toggleItalic();
                break;
            default:
                break;
        }
    }

    /**
     * Empty text is refused. Otherwise the preview is hidden and shown again to force a new
     * layout, and the capture waits for the next global layout so it sees the laid-out view.
     */
    public void printText() {
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtils.showText(getResources().getString(R.string.please_input));
        } else {
            CommonUtil.getInstance().hideKeyboard(activity);
            showLoading();
            previewLayout.setVisibility(View.GONE);  //Redraw content
            previewLayout.setVisibility(View.VISIBLE);
            previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Avoid callback triggering again
                    previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> events) {
                            try {
                                Bitmap bitmap = BitmapUtils.captureView(previewLayout);
                                events.onNext(bitmap);
                            } catch (Exception e) {
                                events.onNext(null);
                                e.printStackTrace();
                            }
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        int bitmapHeight = bitmap.getHeight();
                                        float dp_320 = getResources().getDimension(R.dimen.dp_320);
                                        Bitmap resultBitmap;
                                        // Short captures are scaled up to the dp_320 height: for
                                        // example, a 160 px bitmap with dp_320 at 320 px gets a
                                        // factor of 2.0 in both directions. The result is then
                                        // rotated 90 degrees.
                                        if (bitmapHeight < dp_320) {
                                            float scaleCof = dp_320 / bitmapHeight;
                                            Bitmap tempBitmap = BitmapUtils.scaleBitmap(bitmap, scaleCof, scaleCof, true);
                                            resultBitmap = BitmapUtils.rotateBitmap(tempBitmap, 90, true);
                                        } else {
                                            resultBitmap = BitmapUtils.rotateBitmap(bitmap, 90, true);
                                        }
                                        if (resultBitmap != null && !resultBitmap.isRecycled()) {
                                            // The image enhancer gets its own mutable copy while
                                            // the rotated bitmap itself becomes the printer cache
                                            // source, so the two do not share one bitmap.
                                            ImageEnhancer.setCachedBitmap(resultBitmap.copy(resultBitmap.getConfig(), true));
                                            BitmapCache.getInstance().setSource(resultBitmap, true);
                                        }
                                        // The print screen opens after a 300 ms delay, and the
                                        // loading dialog is dismissed at the same moment.
                                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                PrintActivity.startBannerPrint(activity, 2, 4, true, false, 1, 11);
                                                hideLoading();
                                            }
                                        }, 300L);

                                    } else {
                                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                                        hideLoading();
                                    }
                                }
                            }, new Consumer<Throwable>() {

                                @Override
                                public void accept(Throwable throwable) {
                                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                                    hideLoading();
                                }
                            });
                }
            });
        }
    }

    /**
     * Shows a computed page-length string and ends the loading dialog.
     */
    public void setLengthText(String pageLengthStr) {
        pageLengthText.setText(pageLengthStr);
        hideLoading();
    }

    /**
     * Shows or hides the editing controls. When disabling, the auxiliary bar and hide icon are
     * left alone while the font panel is selected, but the input layout always goes and the pan
     * icon is always dimmed.
     */
    @Override
    public void setPrintEnabled(boolean isEnabled) {
        if (isEnabled) {
            hideIcon.setVisibility(View.VISIBLE);
            auxiliary.setVisibility(View.VISIBLE);
            panIcon.setAlpha(1.0f);
            inputLayout.setVisibility(View.VISIBLE);
        } else {
            // While the font panel is selected, the auxiliary bar and hide icon stay visible even when
            // printing is disabled.
            if (!bottomTextTtf.isSelected()) {
                auxiliary.setVisibility(View.GONE);
                bottomTextTtf.setSelected(false);
                hideIcon.setVisibility(View.GONE);
            }
            inputLayout.setVisibility(View.GONE);
            panIcon.setAlpha(0.3f);
        }
    }

    /**
     * Exposes the horizontal preview view to callers outside the fragment.
     */
    public TapTextView findTapText() {
        return resultText;
    }

    public TapVerticalView findTapVertical() {
        return tapVertical;
    }

    /**
     * Casts the host activity; the fragment assumes it always runs inside a TextPrintActivity.
     */
    @Override
    public TextPrintActivity getPrintActivity() {
        return (TextPrintActivity) activity;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Accepts an untyped entity. A failed cast or any error during setup dismisses the loading
     * dialog and is only logged. The content is set a second time after setup or restore.
     */
    public void onEntityReceived(Object object) {
        try {
            showLoading();
            BannerPrintEntity bannerPrintEntity = (BannerPrintEntity) object;
            if (isFirstLoad) {
                setupViews(bannerPrintEntity);
            } else restoreEntity(bannerPrintEntity);
            contentEdit.setText(bannerPrintEntity.getContent());
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * Typed version of onEntityReceived without the error handling and without setting the content
     * again; the loading dialog is dismissed by restoreEntity.
     */
    public void loadEntity(BannerPrintEntity bannerPrintEntity) {
        showLoading();
        if (isFirstLoad) {
            setupViews(bannerPrintEntity);
        } else restoreEntity(bannerPrintEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter analytics = EventReporter.getInstance();
        // Reports a "click_Banner" event each time the fragment is created.
        analytics.reportLanguageEvent("click_Banner");
    }

    /**
     * Applies events posted by this fragment and others on the main thread, choosing the action by
     * event code. Orientation and italic events update both preview views, the font events reload
     * or apply typefaces, and 10161 only marks the list for refresh.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        int eventCode = messageEvent.getEventCode();
        if (eventCode == 10069) {
            TtfDbEntity ttfDbEntity = (TtfDbEntity) messageEvent.getMessage();
            // Download request for a font without a local file, for example from the list click
            // handler.
            showLoading();
            presenter.startDownloadTask(3, ttfDbEntity);
        } else if (eventCode == 10128) {
            List<TtfDbEntity> mData = presenter.getTtfData();
            mTtfAdapter.setList(mData);
            restoreTypefaceSelection(mData);
        } else if (eventCode == 10087) {
            boolean enabled = (boolean) messageEvent.getMessage();
        } else if (eventCode == 10085) {
            // 0 shows the horizontal view and any other value shows the vertical one; the length
            // is then re-estimated, since the visible view has changed.
            int typeOrientation = (int) messageEvent.getMessage();
            if (typeOrientation == 0) {
                resultText.setVisibility(View.VISIBLE);
                tapVertical.setVisibility(View.GONE);
            } else {
                resultText.setVisibility(View.GONE);
                tapVertical.setVisibility(View.VISIBLE);
            }
            EstimateLengthTask lengthTask = new EstimateLengthTask((TextPrintActivity) activity);
            lengthTask.execute();
        } else if (eventCode == 10086) {
            // Italic state arrives as the icon alpha: 1.0f sets both tags to 1, and anything else
            // sets 0. The tags are later read by the 10056 handler.
            float alpha = (float) messageEvent.getMessage();
            if (alpha == 1.0f) {
                resultText.setTag(1);
                tapVertical.setTag(1);
            } else {
                resultText.setTag(0);
                tapVertical.setTag(0);
            }
            int italic = alpha == 1.0f ? 1 : 0;
            // Rebuilds the current font from its file; with no font selected, or no file on disk,
            // Typeface.DEFAULT is used with the requested style.
            if (ttfDbEntity != null) {
                File fontFile = FileUtil.getFontFile(ttfDbEntity.getTtfId());
                Typeface typeface = null;
                if (fontFile.exists()) {
                    typeface = Typeface.createFromFile(fontFile.getPath());
                }
                if (typeface != null) {
                    resultText.setTypeface(typeface, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL);
                    tapVertical.setFont(typeface, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL, false);
                } else {
                    resultText.setTypeface(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL);
                    tapVertical.setFont(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL, false);
                }
            } else {
                resultText.setTypeface(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL);
                tapVertical.setFont(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL, false);
            }
        } else if (eventCode == 10056) {
            // Font change. Italic comes from resultText's tag, and the boolean object decides
            // between applying a font and resetting to the default. Any cast or lookup failure is
            // logged and leaves the preview unchanged.
            try {
                int italic = 0;
                if (resultText != null) {
                    Object italicObj = resultText.getTag();
                    italic = (int) italicObj;
                }
                boolean isUpdate = (boolean) messageEvent.getObject();
                Typeface typeface = null;
                // The adapter is reloaded before the font is applied so newly downloaded fonts
                // appear in the list.
                if (isUpdate) {
                    try {
                        if (mTtfAdapter != null) {
                            mTtfAdapter.clearData();
                        }
                        List<TtfDbEntity> mData = presenter.getTtfData();
                        if (mTtfAdapter != null) {
                            mTtfAdapter.setList(mData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Object messageObj = messageEvent.getMessage();
                    File fontFile = null;
                    if (messageObj instanceof TtfDbEntity) {
                        ttfDbEntity = (TtfDbEntity) messageEvent.getMessage();
                        fontFile = FileUtil.getFontFile(ttfDbEntity.getTtfId());
                    } else if (messageObj instanceof TtfEntity) {
                        TtfEntity ttfEntity = (TtfEntity) messageObj;
                        ttfDbEntity = new TtfDbEntity();
                        ttfDbEntity.setTtfId(ttfEntity.getId());
                        ttfDbEntity.setSelect(ttfEntity.isSelect());
                        ttfDbEntity.setName(ttfEntity.getName());
                        ttfDbEntity.setImage(ttfEntity.getImage());
                        ttfDbEntity.setFile_ttf(ttfEntity.getFile_ttf());
                        ttfDbEntity.setCreate_time(ttfEntity.getCreate_time());
                        fontFile = FileUtil.getFontFile(ttfEntity.getId());
                    }
                    if (fontFile != null && fontFile.exists()) {
                        typeface = Typeface.createFromFile(fontFile.getPath());
                    }
                    // If the file is missing the typeface stays null and the preview keeps its
                    // previous font, although ttfDbEntity has already been replaced.
                    if (typeface != null && resultText != null && tapVertical != null) {
                        resultText.setTypeface(typeface, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL);
                        tapVertical.setFont(typeface, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL, false);
                    }
                } else {
                    // A false flag clears the font, so a later save stores id -1 and an empty
                    // path.
                    ttfDbEntity = null;
                    if (resultText != null && tapVertical != null) {
                        resultText.setTypeface(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL);
                        tapVertical.setFont(Typeface.DEFAULT, italic != 0 ? Typeface.ITALIC : Typeface.NORMAL, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10161) {
            needsRefresh = true;
        }
    }

    /**
     * Performs the deferred list reload flagged by event 10161. The flag is cleared even when the
     * adapter does not exist yet, and errors are only logged.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        try {
            if (needsRefresh) {
                List<TtfDbEntity> mData = presenter.getTtfData();
                if (mTtfAdapter != null) {
                    mTtfAdapter.clearData();
                    mTtfAdapter.setList(mData);
                    restoreTypefaceSelection(mData);
                }
                needsRefresh = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the binding through the fragment's own layout inflater, without attaching to the
     * container.
     */
    @Override
    protected FragmentBannerPrintSubitemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBannerPrintSubitemBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the Dagger component from the app component and this fragment, then injects into the
     * fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBannerPrintSubitemComponent.builder().appComponent(appComponent).fragment(this).build().inject(this);
    }
}
