/*
 * Runs a fixed-length text-print editor: text from the activity's edit field is split by the
 * presenter into pages of a chosen length in cm, styled from a toolbar, saved as drafts and opened
 * in a preview. initPage, tracked by firstLoad, computes page geometry via initPageList, then
 * after the font panel's first layout builds the font grid and loads a draft, restored text or the
 * saved length. applyPageLength recomputes the shared pixel fields and asks the presenter to
 * refresh pages. Toggle state lives in views: button alpha 0.3 or 1.0, and the page-line view's
 * tag 0 or 1.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTransverseFixedBinding;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.TransverseFixedPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintPreviewActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.TextTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.RecyclerView4ScrollView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCommonHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLengthPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.mvp.ui.weight.rteditor.fonts.RTTypeface;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.HintPopupManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.TransverseFixedComponent;
import app.printer2.DeviceManager;
import app.storage.PrintRecordDao;
import callback.OnItemClickListener2;
import click.ClickUtils;
import contract.PrintTextDetailView;
import log.Logger;
import popup.ListPopupBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.jess.arms.di.component.AppComponent;

public class TransverseFixedFragment extends BaseBindingFragment<TransverseFixedPresenter, FragmentTransverseFixedBinding> implements PrintTextDetailView {
    private EditText inputEditText;
    private RecyclerView recyclerView;
    private RecyclerView4ScrollView scrollRecycler;
    /**
     * Page adapter that owns the full text, page sizes and text style; every toolbar change, draft
     * load, save and preview reads or writes its state.
     */
    TextPrintTransverseAdapter textPrintAdapter;
    List pageList;
    private TextTypefaceAdapter typefaceAdapter;

    /**
     * Page-line toggle; its tag holds 1 while setGrayLineVisible(true) is in effect and 0
     * otherwise, and saveDraft, openPreview and logPageLength read that tag.
     */
    private ImageView pageLineView;
    private TextView pageLengthText;
    private LinearLayout pageLengthPanel;
    private LinearLayout showPanLayout;
    private ImageView showPanIcon;
    /**
     * The bold, italic and underline buttons keep their on/off state in their alpha: 0.3f means
     * off and 1.0f on, and onToolClick compares the alpha exactly to decide which way to toggle.
     */
    private ImageButton boldBtn;

    private ImageButton btnItalic;
    private ImageButton btnUnderline;
    private ImageButton btnFontSizeIncrease;
    private ImageButton btnFontSizeDecrease;
    private ImageButton colorBtn8;
    private ImageButton colorBtn7;
    private ImageButton colorBtn6;
    private ImageButton colorBtn5;
    private ImageButton colorBtn4;
    private ImageButton colorBtn3;
    private ImageButton colorBtn2;
    private ImageButton colorBtn1;
    private LinearLayout ttfToggleLayout;
    private ImageView ttfToggleIcon;
    private LinearLayout ttfPanel;
    private LinearLayout cursorLeftRightPanel;
    private LinearLayout cursorUpDownPanel;

    /**
     * showDraft sets this from a loaded entity, and requestSaveDraft branches on whether it is
     * still 0 to choose between the name popup and overwriting.
     */
    private long draftTime;
    /**
     * Set by event 10161 and consumed by onSupportVisible, which reloads the font list the next
     * time the fragment is shown and then clears it.
     */
    private boolean isCreated;
    /**
     * Preset handed to the page-length popup as its current choice; showDraft and the popup
     * handlers set it to 21, 15 or 11, or to other values such as -1 or -2.
     */
    private int pageLength = 15;
    /**
     * When true, initPage loads text cached in preferences instead of the saved page length, and
     * applyPageLength skips writing the length preference; loadDocumentContent resets it to false.
     */
    private boolean fromRestore;
    /**
     * Suffix for the page-size and font-size preference keys; it stays 1 in this code, so the
     * length is stored under text_print_page_size1, for example.
     */
    private int pageIndex = 1;
    private float pageLengthCm = 15f;

    /**
     * Name offered in the draft-name popup and reused when saving over an existing draft; set from
     * a loaded draft or after each saveDraft.
     */
    private String draftName = "";

    /**
     * True until initPage first runs; onDraftLoaded and loadDraft use it to decide whether the
     * page list and font grid still need building before a draft can be shown.
     */
    private boolean firstLoad = true;

    public static TransverseFixedFragment newInstance() {
        return new TransverseFixedFragment();
    }

    @Override
    protected void initView() {
        recyclerView = binding.rvPageList;
        pageLineView = binding.imgPagingLine;
        pageLengthText = binding.tvPageLength;
        pageLengthPanel = binding.llAuxiliary;
        ttfToggleLayout = binding.llBottomTextTtf;
        ttfToggleIcon = binding.imgBottomTextTtf;
        ttfPanel = binding.adjunctView;
        cursorLeftRightPanel = binding.llCursorLeftRight;
        cursorUpDownPanel = binding.llCursorUpDown;
        showPanLayout = binding.llShowPan;
        showPanIcon = binding.imgPan;
        boldBtn = binding.toolbarBold;
        btnItalic = binding.toolbarItalic;
        btnUnderline = binding.toolbarUnderline;
        btnFontSizeIncrease = binding.imgBtnIncrease;
        btnFontSizeDecrease = binding.imgBtnDecrease;
        colorBtn8 = binding.imgBtnColor8;
        colorBtn7 = binding.imgBtnColor7;
        colorBtn6 = binding.imgBtnColor6;
        colorBtn5 = binding.imgBtnColor5;
        colorBtn4 = binding.imgBtnColor4;
        colorBtn3 = binding.imgBtnColor3;
        colorBtn2 = binding.imgBtnColor2;
        colorBtn1 = binding.imgBtnColor1;
        scrollRecycler = binding.rvTextTypeface;
    }

    @Override
    protected FragmentTransverseFixedBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTransverseFixedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeding the tag with 0 means the (int) casts of getTag() elsewhere never unbox null
        // before the user first toggles the page line.
        pageLineView.setTag(0);

        // The host must be a TextPrintActivity; this cast and the one in onCreate throw
        // ClassCastException otherwise.
        textPrintAdapter.setActivity((TextPrintActivity) activity);

        // onCreate normally fills inputEditText already; fetching again covers the case where the
        // activity had no field to return then.
        if (inputEditText == null) {
            inputEditText = ((TextPrintActivity) activity).getContentEdit();
        }
        textPrintAdapter.setEditText(inputEditText);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(textPrintAdapter);

        // Any exception from the manual attach call is printed and ignored so the rest of view
        // setup continues.
        try {
            textPrintAdapter.onAttachedToRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

        // Toolbar and panel clicks go to onToolClick, and the font-size and colour buttons to
        // onFontClick; both dispatch on the clicked view's id.
        binding.llPagingLine.setOnClickListener(this::onToolClick);
        binding.tvPageLength.setOnClickListener(this::onToolClick);

        binding.imgHide.setOnClickListener(this::onToolClick);
        binding.llShowPan.setOnClickListener(this::onToolClick);
        binding.llBottomTextTtf.setOnClickListener(this::onToolClick);

        binding.toolbarBold.setOnClickListener(this::onToolClick);
        binding.toolbarItalic.setOnClickListener(this::onToolClick);
        binding.toolbarUnderline.setOnClickListener(this::onToolClick);

        binding.imgBtnIncrease.setOnClickListener(this::onFontClick);
        binding.imgBtnDecrease.setOnClickListener(this::onFontClick);

        binding.imgBtnColor8.setOnClickListener(this::onFontClick);
        binding.imgBtnColor7.setOnClickListener(this::onFontClick);
        binding.imgBtnColor6.setOnClickListener(this::onFontClick);
        binding.imgBtnColor5.setOnClickListener(this::onFontClick);
        binding.imgBtnColor4.setOnClickListener(this::onFontClick);
        binding.imgBtnColor3.setOnClickListener(this::onFontClick);
        binding.imgBtnColor2.setOnClickListener(this::onFontClick);
        binding.imgBtnColor1.setOnClickListener(this::onFontClick);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the dependency component with this fragment as the view and injects into it,
        // which supplies the presenter used throughout.
        TransverseFixedComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the shared edit field from the host activity early so initPageList can read the
        // typed text as the first page content.
        inputEditText = ((TextPrintActivity) activity).getContentEdit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        try {
            // Only the first visible call after event 10161 reloads the font list and reselects
            // the saved font; the grid is skipped if initPage has not built typefaceAdapter yet,
            // and any error is printed and ignored.
            if (isCreated) {
                List<TtfDbEntity> ttfList = presenter.getTtfData();
                if (typefaceAdapter != null) {
                    typefaceAdapter.clearData();
                    typefaceAdapter.setList(ttfList);
                    selectSavedTypeface(ttfList);
                }
                isCreated = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Builds the page list with no draft; a draft delivered later through loadDraft or
        // onDraftLoaded is then shown directly because firstLoad is already false.
        initPage(null);
    }

    /**
     * Renders the page list to a bitmap off the main thread, saves it as a JPEG and stores the
     * draft record; when finishAfterSave is true the activity finishes afterwards.
     */
    public void saveDraft(boolean finishAfterSave, String name) {
        showLoading();
        // Rendering the RecyclerView to a bitmap runs on the io scheduler; the file write,
        // database insert and UI updates run back on the main thread.
        Observable.create(
                new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                        try {
                            // A failed capture is reported downstream instead of thrown, so one of
                            // the two consumers still runs and hides the loading dialog.
                            Bitmap output = CommonUtil.getInstance().getRecyclerViewBitmap(activity, recyclerView, false);
                            emitter.onNext(output);
                        } catch (Exception e) {
                            emitter.onNext(null);
                            e.printStackTrace();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Object>) o -> {
                            if (o != null) {
                                long time = System.currentTimeMillis();
                                // The same millisecond time names the JPEG, becomes the record's
                                // time and later becomes draftTime, tying the screenshot path to
                                // its record.
                                File file = FileUtil.getTextPrintFile(time);
                                BitmapUtils.saveBitmap((Bitmap) o, file, Bitmap.CompressFormat.JPEG, false);

                                TransverseFixedEntity fixedEntity = new TransverseFixedEntity();
                                fixedEntity.setContent(textPrintAdapter.getFullText());
                                fixedEntity.setName(name);
                                // The stored path uses the internal cache on API levels above Q
                                // (29) and the external cache otherwise, under
                                // textPrint/textPrint_<time>.jpg.
                                fixedEntity.setScreenshotPath((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "textPrint/" + "textPrint_" + time + ".jpg");
                                fixedEntity.setTime(time);

                                fixedEntity.setBold(textPrintAdapter.isBold());
                                fixedEntity.setItalic(textPrintAdapter.isItalic());
                                fixedEntity.setUnderLine(textPrintAdapter.isUnderlined());
                                fixedEntity.setFontColor(textPrintAdapter.getTextColor());
                                TtfDbEntity ttfDbEntity = textPrintAdapter.getTtfEntity();
                                // Without a selected font the record stores id -1 and an empty
                                // path, which showDraft copies back into a TtfDbEntity.
                                fixedEntity.setFontTypefaceId(ttfDbEntity == null ? -1 : ttfDbEntity.getTtfId());
                                fixedEntity.setFontTypefacePath(ttfDbEntity == null ? "" : ttfDbEntity.getFile_ttf());
                                fixedEntity.setPageLine((int) pageLineView.getTag() == 1);
                                // The page length is parsed from the label text without "cm"; the
                                // adaptive text is stored as -1.
                                String lengthLabel = pageLengthText.getText().toString().replace("cm", "");
                                Integer mPageLength = lengthLabel.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive)) ? -1 : Integer.valueOf(lengthLabel);
                                fixedEntity.setPageLength(mPageLength);
                                fixedEntity.setFontSize(textPrintAdapter.getTextSize());

                                // Only a successful insert removes the old record, so a failed
                                // save leaves the previous draft in the database.
                                boolean insert = PrintRecordDao.getInstance().insert(fixedEntity);

                                if (insert) {
                                    // The new record replaces the previously saved draft
                                    PrintRecordDao.getInstance().deleteTransverseFixedByTime(draftTime);
                                    // draftTime holds the timestamp of the current draft,
                                    // and 0 means none has been saved yet.
                                    draftTime = time;
                                    ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                    EventBus.getDefault().post(new MessageEvent(10126));
                                } else {
                                    ToastUtils.showText(getResources().getString(R.string.failed_saved));
                                }
                                // This sticky event is posted after every capture that produced a
                                // bitmap, whether or not the insert succeeded.
                                EventBus.getDefault().postSticky(new MessageEvent(10038, null));

                                hideLoading();
                                // draftName takes the new name even when the insert failed, so the
                                // next save offers it again.
                                draftName = name;
                                // Leaving happens only after a successful insert; a failed save
                                // keeps the user in the editor.
                                if (finishAfterSave && insert) {
                                    activity.finish();
                                }
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.failed_saved));
                                hideLoading();
                            }
                        }
                        , (Consumer<Throwable>) throwable -> {
                            ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            hideLoading();
                        });
    }

    public void requestSaveDraft(boolean finishAfterSave) {
        // An empty new draft is refused unless the caller is leaving (finishAfterSave), in which case the name
        // popup still opens so the user can choose to discard.
        if (draftTime == 0 && TextUtils.isEmpty(textPrintAdapter.getFullText().trim()) && !finishAfterSave) {
            ToastUtils.showText(getResources().getString(R.string.empty_cannot_saved));
        } else {
            // A draft not yet saved asks for a name first, with the soft keyboard opened for the
            // name field; cancelling while leaving just finishes the activity without saving.
            if (draftTime == 0) {
                CustomDraftNamePopup draftPopup = new CustomDraftNamePopup(activity, TextUtils.isEmpty(draftName) ? "" : draftName, finishAfterSave, new CustomDraftNamePopup.DraftNameCallback() {
                    @Override
                    public void onCancel() {
                        if (finishAfterSave) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onConfirm(String name) {
                        saveDraft(finishAfterSave, name);
                    }
                });
                new XPopup.Builder(activity)
                        .autoOpenSoftInput(Boolean.TRUE)
                        .asCustom(draftPopup)
                        .show();
            } else {
                // Leaving an existing draft shows a replace prompt that cannot be dismissed by
                // touching outside or pressing back, so the user must pick: position 1 saves under
                // the current name and finishes, any other position finishes without saving.
                if (finishAfterSave) {
                    CustomReplaceHintPopup replaceHintPopup = new CustomReplaceHintPopup(activity, true, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String content) {
                            if (position == 1) {
                                saveDraft(true, draftName);
                            } else {
                                activity.finish();
                            }
                        }
                    });
                    new XPopup.Builder(activity)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .dismissOnBackPressed(Boolean.FALSE)
                            .asCustom(replaceHintPopup)
                            .show();
                } else {
                    // Saving an existing draft while staying in the editor overwrites it without
                    // asking and keeps draftName.
                    saveDraft(false, draftName);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setPrintEnabled(boolean enable) {
        // Enabling shows the pan toggle and the page-length panel and closes the font panel;
        // disabling also hides both cursor panels and dims the pan icon.
        if (enable) {
            showPanLayout.setVisibility(View.VISIBLE);
            pageLengthPanel.setVisibility(View.VISIBLE);
            showPanIcon.setAlpha(1.0f);
            ttfToggleLayout.setSelected(false);
            ttfToggleIcon.setAlpha(0.3f);
            ttfPanel.setVisibility(View.GONE);
        } else {
            // The show-pan toggle and the page-length panel stay visible while the typeface panel
            // is open.
            if (!ttfToggleLayout.isSelected()) {
                showPanLayout.setVisibility(View.GONE);
                pageLengthPanel.setVisibility(View.GONE);
            }
            cursorLeftRightPanel.setVisibility(View.GONE);
            cursorUpDownPanel.setVisibility(View.GONE);
            showPanIcon.setAlpha(0.3f);
        }
    }

    public void openPreview() {
        // Only an empty string blocks the preview; whitespace-only text still opens it, while
        // requestSaveDraft trims before its emptiness check.
        if (TextUtils.isEmpty(textPrintAdapter.getFullText())) {
            ToastUtils.showText(getResources().getString(R.string.please_input));
        } else {
            int gravity = textPrintAdapter.getGravity();
            boolean isPageLine = (int) pageLineView.getTag() == 1;
            // This uses the same "cm" label parsing as saveDraft, with the adaptive label read as
            // -1.
            String lengthLabel = pageLengthText.getText().toString().replace("cm", "");
            int pageLengthD = lengthLabel.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive)) ? -1 : Integer.parseInt(lengthLabel);
            TtfDbEntity ttfDbEntity = textPrintAdapter.getTtfEntity();
            // The preview receives the current page pixel size, text style, the page list, the
            // page-line flag, the font id (-1 when none) and the length in cm, or -1 for adaptive.
            TextPrintPreviewActivity.launch(activity, pageWidthPx, pageHeightPx, textPrintAdapter.getTextSize(), gravity, textPrintAdapter.isBold(), textPrintAdapter.isItalic(), textPrintAdapter.isUnderlined(), textPrintAdapter.isVertical(), (ArrayList) pageList, isPageLine,
                    ttfDbEntity == null ? -1 : ttfDbEntity.getTtfId(), pageLengthD);
        }
    }

    private void initPage(TransverseFixedEntity entity) {
        // firstLoad is cleared before anything else so a draft arriving during setup goes straight
        // to showDraft.
        firstLoad = false;
        initPageList();
        presenter.setSoftKeyListener();
        // The font grid and the initial content wait for the panel's first global layout; the
        // listener removes itself on entry so this setup runs once per initPage call.
        ttfPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ttfPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Fonts are listed two per row, and the initial highlight follows the saved font
                // preference through selectSavedTypeface.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                scrollRecycler.setLayoutManager(gridLayoutManager);
                List<TtfDbEntity> list = presenter.getTtfData();
                typefaceAdapter = new TextTypefaceAdapter(list, 1);
                scrollRecycler.setAdapter(typefaceAdapter);
                selectSavedTypeface(list);

                typefaceAdapter.setClickListener(new OnItemClickListener2() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        TtfDbEntity entity = (TtfDbEntity) item;
                        int id = entity.getTtfId();
                        // Id -2 opens the font store; id -1 selects the default font and stores
                        // -1, which selectSavedTypeface reads as no saved font; a font whose file
                        // exists is selected and stored; a missing file is selected and posted as
                        // event 10069, which onEvent answers by starting a download.
                        if (id == -2) {
                            FontStoreActivity.launch(activity, 1, false);
                        } else if (id == -1) {
                            PreferencesUtils.putInt("text_print_text_font_style1", id);
                            EventBus.getDefault().postSticky(new MessageEvent(10054, entity, false, false));
                            typefaceAdapter.setSelectMode(false, position);
                        } else if (FileUtil.getFontFile(id).exists()) {
                            PreferencesUtils.putInt("text_print_text_font_style1", id);
                            EventBus.getDefault().postSticky(new MessageEvent(10054, entity, true, false));
                            typefaceAdapter.setSelectMode(false, position);
                        } else {
                            typefaceAdapter.setSelectMode(false, position);
                            EventBus.getDefault().postSticky(new MessageEvent(10069, entity));
                        }
                    }
                });

                // Content priority is a passed draft first, then text restored from preferences
                // when fromRestore is set, otherwise the document with its saved page length.
                if (entity != null) {
                    showDraft(entity);
                } else {
                    if (fromRestore) {
                        loadDocumentContent();
                    } else {
                        // A stored -1 shows the adaptive label and refreshes in adaptive mode;
                        // otherwise the float is truncated for the label, so 11.9 shows as 11cm
                        // while applyPageLength still gets 11.9.
                        float savedLength = PreferencesUtils.getFloat("text_print_page_size" + pageIndex, 15f);
                        int pageCm = (int) savedLength;
                        pageLengthText.setText(savedLength == -1f ? getResources().getString(R.string.text_print_Adaptive) : pageCm + "cm");
                        applyPageLength(savedLength, true);
                    }
                }
            }
        });
    }

    private void showDraft(TransverseFixedEntity entity) {
        // Observable.empty() emits no items and only completes, so onComplete runs on the main
        // thread after this call returns; the other callbacks stay empty.
        Observable.empty().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        int entityPageLength = entity.getPageLength();
                        // Lengths other than the popup presets 21, 15 and 11 set pageLength to -1,
                        // while applyPageLength still receives the stored value itself.
                        if (entityPageLength == 21) {
                            pageLength = 21;
                        } else if (entityPageLength == 15) {
                            pageLength = 15;
                        } else if (entityPageLength == 11) {
                            pageLength = 11;
                        } else {
                            pageLength = -1;
                        }
                        applyPageLength(entityPageLength, false);
                        // The label is written as whole centimetres, e.g. a stored 15 becomes
                        // 15cm.
                        pageLengthText.setText(String.format("%dcm", entityPageLength));

                        // Taking the draft's time and name makes the next save overwrite this
                        // draft instead of asking for a new name.
                        draftTime = entity.getTime();
                        draftName = entity.getName();

                        String content = entity.getContent();
                        boolean bold = entity.isBold();
                        // Toolbar alpha is set to match the draft so the next onToolClick toggles
                        // from the right state.
                        boldBtn.setAlpha(bold ? 1.0f : 0.3f);

                        boolean italic = entity.isItalic();
                        btnItalic.setAlpha(italic ? 1.0f : 0.3f);

                        boolean underLine = entity.isUnderLine();
                        btnUnderline.setAlpha(underLine ? 1.0f : 0.3f);

                        final int fontColor = entity.getFontColor();
                        // The stored colour is a colour resource id; it is matched against the
                        // palette to highlight a button, and any unmatched value selects
                        // colorBtn1.
                        if (fontColor == R.color.color000000) {
                            colorBtn8.setSelected(true);
                        } else if (fontColor == R.color.colorBFBFBF) {
                            colorBtn7.setSelected(true);
                        } else if (fontColor == R.color.colorD50000) {
                            colorBtn6.setSelected(true);
                        } else if (fontColor == R.color.colorFF6D00) {
                            colorBtn5.setSelected(true);
                        } else if (fontColor == R.color.colorFFD600) {
                            colorBtn4.setSelected(true);
                        } else if (fontColor == R.color.color00C853) {
                            colorBtn3.setSelected(true);
                        } else if (fontColor == R.color.color0091EA) {
                            colorBtn2.setSelected(true);
                        } else {
                            colorBtn1.setSelected(true);
                        }

                        int fontSize = entity.getFontSize();


                        boolean pageLine = entity.isPageLine();
                        if (pageLine){
                            pageLineView.setTag(1);
                            pageLineView.setImageResource(R.mipmap.icon_selector_s);
                            pageLineView.setBackgroundResource(R.drawable.shape_circle_00564b_11);
                        } else {
                            pageLineView.setTag(0);
                            pageLineView.setImageResource(R.drawable.shape_circle_0a000000);
                            pageLineView.setBackgroundResource(R.drawable.shape_circle_0a000000);
                        }

                        // The font is rebuilt from the stored id and path only; other TtfDbEntity
                        // fields stay at their defaults.
                        TtfDbEntity ttfDbEntity = new TtfDbEntity();
                        ttfDbEntity.setTtfId(entity.getFontTypefaceId());
                        ttfDbEntity.setFile_ttf(entity.getFontTypefacePath());

                        // The adapter applies colour, style, size, page line and content together;
                        // the loading dialog opened by loadDraft or onDraftLoaded is closed only
                        // after this.
                        textPrintAdapter.applyStyle(fontColor, bold, italic, underLine, fontSize, pageLine, content, ttfDbEntity);
                        hideLoading();
                    }
                });
    }

    /**
     * Recomputes the page size for the given length in cm; -1 means adaptive length.
     */
    private void applyPageLength(float pageLengthValue, boolean updateSelectedLength) {
        // Adaptive length (-1) is stored as such and reuses the current pageSizePx; when vertical
        // the width is scaled and the height passed as -1, otherwise the height is scaled and the
        // width passed as -1.
        if (pageLengthValue == -1) {
            PreferencesUtils.putFloat("text_print_page_size" + pageIndex, -1f);
            int width;
            int height;
            if (textPrintAdapter.isVertical()) {
                width = pageWidthPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
                height = -1;
            } else {
                height = pageHeightPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
                width = -1;
            }
            documentText = textPrintAdapter.getFullText();
            presenter.refreshList(textPrintAdapter, width, height, documentText, updateSelectedLength);
        } else {
            // A fixed length becomes the current pageLengthCm; while fromRestore is set the
            // preference is left untouched so a restore does not replace the user's saved length.
            pageLengthCm = pageLengthValue;
            if (!fromRestore) {
                PreferencesUtils.putFloat("text_print_page_size" + pageIndex, pageLengthValue);
            }
            // Example: for 21 cm the scaled side is cmToPx(21) * viewWidthPx / cmToPx(4.8), about
            // 21 / 4.8 = 4.375 view widths, so a 1000 px view gives roughly 4375 px before int
            // truncation.
            pageSizePx = (int) CommonUtil.getInstance().cmToPx(pageLengthValue);
            if (!textPrintAdapter.isVertical()) {
                // The scaled value goes to the width when not vertical and to the height when
                // vertical; the other side keeps its previous value.
                pageWidthPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
            } else {
                pageHeightPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
            }
            // The full text is re-read just before the refresh so the presenter re-splits the
            // latest content for the new size.
            documentText = textPrintAdapter.getFullText();
            presenter.refreshList(textPrintAdapter, pageWidthPx, pageHeightPx, documentText, updateSelectedLength);
        }
    }

    /**
     * Shared geometry: pageSizePx is the page length in pixels, viewWidthPx the screen width less
     * 30dp, pxPerUnit the pixel size of 4.8 cm, and pageWidthPx and pageHeightPx the on-screen
     * page size; documentText is the last text passed to the presenter and also gates the loading
     * dialog.
     */
    private int pageSizePx;
    private int viewWidthPx;
    private int pxPerUnit;
    private int pageHeightPx;
    private String documentText;
    private int pageWidthPx;

    private void initPageList() {
        // The page length is read per layout key ("text_print_page_size" + pageIndex)
        // and defaults to 15 cm.
        pageLengthCm = PreferencesUtils.getFloat("text_print_page_size" + pageIndex, 15f);
        // Launches flagged by isFromActivity start at 21 cm, ignoring the saved preference.
        if (((TextPrintActivity) activity).isFromActivity()) {
            pageLengthCm = 21f;
        }
        pageLength = (int) pageLengthCm;
        pageSizePx = (int) CommonUtil.getInstance().cmToPx(pageLengthCm);

        // Pages are drawn at the screen width minus 30dp, and 4.8 cm in pixels is the reference
        // width the page length is scaled against.
        viewWidthPx = getResources().getDisplayMetrics().widthPixels - (int) CommonUtil.getInstance().dp2px(activity, 30f);

        pxPerUnit = (int) CommonUtil.getInstance().cmToPx(4.8f);
        pageWidthPx = viewWidthPx;
        // The page keeps the ratio of its length to 4.8 cm: a 15 cm page is about 15 / 4.8 ≈ 3.1
        // times viewWidthPx tall.
        pageHeightPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
        documentText = textPrintAdapter.getFullText();
        // The adapter starts vertical, so the first refresh uses the full view width and the
        // scaled height.
        textPrintAdapter.setVertical(true);
        presenter.refreshList(textPrintAdapter, pageWidthPx, pageHeightPx, documentText, true);

        // The saved font size defaults to 16 and is clamped to 12..100; e.g. a stored 10 is
        // rewritten as 12 and the decrease button is dimmed and made unclickable.
        int selectedSize = PreferencesUtils.getInt("text_print_text_font_size" + pageIndex, 16);
        if (btnFontSizeDecrease != null && selectedSize < 12) {
            PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 12);
            selectedSize = 12;
            btnFontSizeDecrease.setAlpha(0.3f);
            btnFontSizeDecrease.setClickable(false);
        }
        if (btnFontSizeIncrease != null && selectedSize > 100) {
            PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 100);
            selectedSize = 100;
            btnFontSizeIncrease.setAlpha(0.3f);
            btnFontSizeIncrease.setClickable(false);
        }
        textPrintAdapter.setTextSize(selectedSize);
        textPrintAdapter.setSize(pageWidthPx, pageHeightPx);
        if(inputEditText == null) {
            inputEditText = ((TextPrintActivity) activity).getContentEdit();
        }
        // Initial content is the activity's edit-field text, or empty if no field was found.
        textPrintAdapter.setContent(inputEditText == null ? "" : inputEditText.getText().toString());
        textPrintAdapter.setListener(new TextPrintTransverseAdapter.ItemActionListener() {
            @Override
            public void onPageReduce(int i) {
                // While the remove tip is enabled, the page is removed only when the hint returns
                // true, which also turns the tip off for later removals; with the tip off the page
                // is removed at once.
                if (PreferencesUtils.getBoolean("office_edit_remove_tip", true)) {
                    HintPopupManager.getInstance().showHint(activity, 1, new CustomCommonHintPopup.ConfirmListener2() {
                        @Override
                        public void onResult(boolean hintOther) {
                            if (hintOther) {
                                PreferencesUtils.putBoolean("office_edit_remove_tip", false);
                                textPrintAdapter.removePage(i);
                                logPageLength();
                            }
                        }
                    });
                } else {
                    textPrintAdapter.removePage(i);
                    logPageLength();
                }
            }

            @Override
            public void onLoadingStateChanged(boolean isLoading) {
                // Callbacks after the activity is destroyed are ignored so no dialog is shown or
                // dismissed on a dead window.
                if (activity.isDestroyed()) {
                    return;
                }
                // The loading dialog is shown only for texts over 2000 characters; shorter texts
                // and every end-of-loading signal hide it and log the estimated length.
                if (!isLoading || documentText == null || documentText.length() <= 2000) {
                    hideLoading();
                    logPageLength();
                } else {
                    showLoading();
                }
            }

            @Override
            public void onPageAdd(int i) {
                // Adding inserts an empty page after index i without asking.
                textPrintAdapter.insertEmptyPageAfter(i);
                logPageLength();
            }
        });
    }

    private void loadDocumentContent() {
        showLoading();

        // Restored text starts at 21 cm when the activity flag is set, otherwise at 15 cm.
        if (((TextPrintActivity) activity).isFromActivity()) {
            pageLength = 21;
        } else {
            pageLength = 15;
        }
        applyPageLength(pageLength, false);

        pageLengthText.setText(String.format("%dcm", pageLength));

        boldBtn.setAlpha(0.3f);
        pageLineView.setTag(0);
        pageLineView.setImageResource(R.drawable.shape_circle_0a000000);
        pageLineView.setBackgroundResource(R.drawable.shape_circle_0a000000);
        TtfDbEntity ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-1);
        // The cached text is applied in the default style: black, size 22, no bold, italic,
        // underline or page line, and font id -1.
        String cachedContent = PreferencesUtils.getString("documentContent", "");
        textPrintAdapter.applyStyle(R.color.color000000, false, false, false, 22, false, cachedContent, ttfDbEntity);
        // Clearing the cached text makes it a one-time restore.
        PreferencesUtils.putString("documentContent", "");
        hideLoading();
        // Resetting fromRestore lets later length changes persist to preferences again.
        fromRestore = false;
    }

    public void onDraftLoaded(Object o) {
        showLoading();
        TransverseFixedEntity fixedEntity = (TransverseFixedEntity) o;
        // A draft arriving before first setup goes to initPage, which shows it once the font panel
        // is laid out; later drafts are shown at once.
        if (firstLoad) {
            initPage(fixedEntity);
        } else {
            showDraft(fixedEntity);
        }
    }

    public void setFromRestore(boolean fromRestore) {
        this.fromRestore = fromRestore;
    }

    public void loadDraft(TransverseFixedEntity fixedEntity) {
        showLoading();
        // Same routing as onDraftLoaded, taking an already typed entity.
        if (firstLoad) {
            initPage(fixedEntity);
        } else {
            showDraft(fixedEntity);
        }
    }

    private void selectColor(int colorId) {
        colorBtn8.setSelected(colorId == R.id.imgBtnColor8);
        colorBtn7.setSelected(colorId == R.id.imgBtnColor7);
        colorBtn6.setSelected(colorId == R.id.imgBtnColor6);
        colorBtn5.setSelected(colorId == R.id.imgBtnColor5);
        colorBtn4.setSelected(colorId == R.id.imgBtnColor4);
        colorBtn3.setSelected(colorId == R.id.imgBtnColor3);
        colorBtn2.setSelected(colorId == R.id.imgBtnColor2);
        colorBtn1.setSelected(colorId == R.id.imgBtnColor1);

        // Example: imgBtnColor3 highlights only that button and sets color00C853; imgBtnColor1
        // matches no branch, so it keeps color6200EA.
        int textColorId = R.color.color6200EA;
        if (colorId == R.id.imgBtnColor8) {
            textColorId = R.color.color000000;
        } else if (colorId == R.id.imgBtnColor7) {
            textColorId = R.color.colorBFBFBF;
        } else if (colorId == R.id.imgBtnColor6) {
            textColorId = R.color.colorD50000;
        } else if (colorId == R.id.imgBtnColor5) {
            textColorId = R.color.colorFF6D00;
        } else if (colorId == R.id.imgBtnColor4) {
            textColorId = R.color.colorFFD600;
        } else if (colorId == R.id.imgBtnColor3) {
            textColorId = R.color.color00C853;
        } else if (colorId == R.id.imgBtnColor2) {
            textColorId = R.color.color0091EA;
        }
        textPrintAdapter.setTextColor(textColorId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Events arrive on the main thread; codes not listed here do nothing beyond the base
        // handler.
        switch (event.getEventCode()) {
            case 10069: {
                // A font chosen without its file on disk is downloaded here, with the loading
                // dialog open while the presenter works.
                TtfDbEntity ttfDbEntity = (TtfDbEntity) event.getMessage();
                showLoading();
                presenter.startDownloadTask(3, ttfDbEntity);
                break;
            }
            case 10086: {
                Float fontWeight = (Float) event.getObject();
                // The payload is unboxed, so italic is on exactly for 1.0f and off for any other
                // value.
                if (fontWeight == 1.0f) {
                    textPrintAdapter.setItalic(true);
                } else {
                    textPrintAdapter.setItalic(false);
                }
                break;
            }
            case 10161: {
                isCreated = true;
                break;
            }
            case 10054: {
                try {
                    // The payload flag says whether a font is selected: true reloads the font grid
                    // and applies the font, false clears the adapter's font; any cast or lookup
                    // error is printed and ignored.
                    if (((boolean) event.getObject())) {
                        List<TtfDbEntity> ttfList = presenter.getTtfData();
                        try {
                            if (typefaceAdapter != null) {
                                typefaceAdapter.clearData();
                                typefaceAdapter.setList(ttfList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Object object = event.getMessage();
                        if (object instanceof TtfDbEntity) {
                            TtfDbEntity ttfDbEntity = (TtfDbEntity) object;
                            if (textPrintAdapter != null) {
                                textPrintAdapter.setTtfEntity(ttfDbEntity);
                            }
                        } else if (object instanceof TtfEntity) {
                            TtfEntity ttfEntity = (TtfEntity) object;
                            // A TtfEntity is matched to the freshly loaded list by id; if none
                            // matches, the adapter's font is left unchanged.
                            for (TtfDbEntity ttfDbEntity : ttfList) {
                                if (ttfDbEntity.getTtfId() == ttfEntity.getId()) {
                                    if (textPrintAdapter != null) {
                                        textPrintAdapter.setTtfEntity(ttfDbEntity);
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        textPrintAdapter.setTtfEntity(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10128: {
                // Unlike 10054, the list is replaced without clearData and the saved font is
                // reselected.
                List<TtfDbEntity> ttfList = presenter.getTtfData();
                if (typefaceAdapter != null) {
                    typefaceAdapter.setList(ttfList);
                    selectSavedTypeface(ttfList);
                }
                break;
            }
        }
    }

    public void onToolClick(View v) {
        // Rapid repeat taps on the same view are dropped.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_underline: {
                // Exact float comparison holds because this class only ever sets these alphas to
                // 0.3f or 1.0f.
                if (btnUnderline.getAlpha() == 0.3f) {
                    btnUnderline.setAlpha(1.0f);
                    textPrintAdapter.setUnderlined(true);
                } else {
                    btnUnderline.setAlpha(0.3f);
                    textPrintAdapter.setUnderlined(false);
                }
                break;
            }
            case R.id.toolbar_italic: {
                if (btnItalic.getAlpha() == 0.3f) {
                    btnItalic.setAlpha(1.0f);
                    textPrintAdapter.setItalic(true);
                } else {
                    btnItalic.setAlpha(0.3f);
                    textPrintAdapter.setItalic(false);
                }
                break;
            }
            case R.id.toolbar_bold: {
                if (boldBtn.getAlpha() == 0.3f) {
                    boldBtn.setAlpha(1.0f);
                    textPrintAdapter.setBold(true);
                } else {
                    boldBtn.setAlpha(0.3f);
                    textPrintAdapter.setBold(false);
                }
                break;
            }
            // Hiding closes the keyboard, the page-length panel and the font panel, and dims the
            // font toggle.
            case R.id.imgHide: {
                CommonUtil.getInstance().hideKeyboard(activity);
                pageLengthPanel.setVisibility(View.GONE);
                ttfToggleLayout.setSelected(false);
                ttfToggleIcon.setAlpha(0.3f);
                if (ttfPanel.isShown()) {
                    ttfPanel.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.llPagingLine: {
                CommonUtil.getInstance().hideKeyboard(activity);
                // The tag flips between 0 and 1 together with the icon and the adapter's gray
                // line, and the logged length then includes the page-line allowance when it is on.
                if ((int) pageLineView.getTag() == 0) {
                    pageLineView.setTag(1);
                    pageLineView.setImageResource(R.mipmap.icon_selector_s);
                    pageLineView.setBackgroundResource(R.drawable.shape_circle_00564b_11);
                    textPrintAdapter.setGrayLineVisible(true);
                } else {
                    pageLineView.setTag(0);
                    pageLineView.setImageResource(R.drawable.shape_circle_0a000000);
                    pageLineView.setBackgroundResource(R.drawable.shape_circle_0a000000);
                    textPrintAdapter.setGrayLineVisible(false);
                }
                logPageLength();
                break;
            }
            case R.id.tvPageLength: {
                CommonUtil.getInstance().hideKeyboard(activity);
                // The popup opens with the current preset pageLength highlighted and reports -1
                // for a custom length, -2 for adaptive, or a length in cm.
                ListPopupBuilder docListPop = new ListPopupBuilder(activity, pageLength, false);
                docListPop.setContentView(R.layout.popup_page_length, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.centerPopAnim)
                        .setFocusAndOutsideEnable(false)
                        .setBackgroundDimEnable(true)
                        .setOnItemClickListener(new ListPopupBuilder.FilterItemListener() {
                            @Override
                            public void onItemClick(int len) {
                                if (len == -1) {
                                    String pl = pageLengthText.getText().toString().replace("cm", "");
                                    if (pl.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive))) {
                                        // Adaptive is passed to the custom popup as 0 so
                                        // Integer.valueOf gets a number; a label of 15cm becomes
                                        // 15.
                                        pl = "0";
                                    }
                                    CustomLengthPopup pageLengthCustom = new CustomLengthPopup(activity, Integer.valueOf(pl), new OnSelectListener() {
                                        @Override
                                        public void onSelect(int size, String content) {
                                            pageLengthText.setText(String.format("%dcm", size));
                                            if (size == 21) {
                                                pageLength = 21;
                                            } else if (size == 15) {
                                                pageLength = 15;
                                            } else if (size == 11) {
                                                pageLength = 11;
                                            } else {
                                                pageLength = len;
                                            }
                                            applyPageLength(size, true);
                                        }
                                    });
                                    new XPopup.Builder(activity).autoOpenSoftInput(Boolean.TRUE).setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            try {
                                                CommonUtil.getInstance().hideKeyboard(activity);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).asCustom(pageLengthCustom).show();
                                } else if (len == -2) {
                                    // Adaptive stores -2 in pageLength but calls applyPageLength
                                    // with -1, its adaptive marker.
                                    pageLengthText.setText(R.string.text_print_Adaptive);
                                    pageLength = len;
                                    applyPageLength(-1, true);
                                } else {
                                    pageLengthText.setText(String.format("%dcm", len));
                                    pageLength = len;
                                    applyPageLength(len, true);
                                }
                            }
                        })
                        .apply()
                        .showAtAnchorView(pageLengthText, 2, 0, 0, -15);
                break;
            }
            case R.id.llShowPan: {
                // Only a dimmed pan icon reacts: it turns on, the font panel closes, and the
                // focused page's input gets focus with the caret at its end and the keyboard
                // shown; any error finding or focusing that field is printed and ignored.
                if (showPanIcon.getAlpha() == 0.3f) {
                    showPanIcon.setAlpha(1.0f);
                    ttfToggleLayout.setSelected(false);
                    ttfToggleIcon.setAlpha(0.3f);
                    ttfPanel.setVisibility(View.GONE);
                    try {
                        int position = textPrintAdapter.getFocusedPosition();
                        EditText et = (EditText) textPrintAdapter.getViewByPosition(position, R.id.etInput);
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        et.requestFocusFromTouch();
                        et.setSelection(et.getEditableText().length());
                        CommonUtil.getInstance().showKeyboard(activity, et);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.llBottomTextTtf: {
                float ttfAlpha = ttfToggleIcon.getAlpha();

                CommonUtil.getInstance().hideKeyboard(activity);
                // The font panel only opens here; tapping again while lit does nothing, and
                // imgHide or the pan toggle closes it.
                if (ttfAlpha == 0.3f) {
                    List<TtfDbEntity> ttfData = presenter.getTtfData();
                    int fontId = PreferencesUtils.getInt("text_print_text_font_style1", -1);
                    if (fontId != -1) {
                        for (TtfDbEntity ttfDbEntity : ttfData) {
                            if (fontId == ttfDbEntity.getTtfId()) {
                                File targetFile = FileUtil.getFontFile(ttfDbEntity.getTtfId());
                                if (targetFile.exists()) {
                                    // For a saved font whose file exists, a Typeface is loaded
                                    // from the file and handed to a new RTTypeface keyed by the
                                    // font id.
                                    Typeface mFace = Typeface.createFromFile(targetFile.getPath());
                                    new RTTypeface("" + ttfDbEntity.getTtfId(), mFace);
                                }
                                break;
                            }
                        }
                    }

                    // Opening the font panel keeps the pan and length panels visible and hides
                    // both cursor panels.
                    ttfToggleLayout.setSelected(true);
                    ttfToggleIcon.setAlpha(1.0f);
                    ttfPanel.setVisibility(View.VISIBLE);
                    showPanLayout.setVisibility(View.VISIBLE);
                    pageLengthPanel.setVisibility(View.VISIBLE);
                    cursorLeftRightPanel.setVisibility(View.GONE);
                    cursorUpDownPanel.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    public void onFontClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnIncrease: {
                // Each press re-enables the opposite button; e.g. at 100 the next press computes
                // 101, stores 100, leaves the adapter size unchanged and disables increase.
                int selectedSize = textPrintAdapter.getTextSize() + 1;
                btnFontSizeDecrease.setAlpha(1.0f);
                btnFontSizeDecrease.setClickable(true);
                if (selectedSize > 100) {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 100);
                    btnFontSizeIncrease.setAlpha(0.3f);
                    btnFontSizeIncrease.setClickable(false);
                } else {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, selectedSize);
                    textPrintAdapter.setTextSize(selectedSize);
                }
                break;
            }
            case R.id.imgBtnDecrease: {
                // Example: at 12 a press computes 11, stores 12 and leaves the adapter size
                // unchanged.
                int selectedSize = textPrintAdapter.getTextSize() - 1;
                btnFontSizeIncrease.setAlpha(1.0f);
                btnFontSizeIncrease.setClickable(true);
                // Below 12 the size is not applied and the decrease button (btnFontSizeDecrease) is
                // disabled.
                if (selectedSize < 12) {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 12);
                    btnFontSizeDecrease.setAlpha(0.3f);
                    btnFontSizeDecrease.setClickable(false);
                } else {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, selectedSize);
                    textPrintAdapter.setTextSize(selectedSize);
                }
                break;
            }
            case R.id.imgBtnColor1:
            case R.id.imgBtnColor2:
            case R.id.imgBtnColor3:
            case R.id.imgBtnColor4:
            case R.id.imgBtnColor5:
            case R.id.imgBtnColor6:
            case R.id.imgBtnColor7:
            case R.id.imgBtnColor8: {
                // All eight colour buttons share selectColor, which highlights the tapped one and
                // sets the text colour.
                selectColor(v.getId());
                break;
            }
            default:
                break;
        }
    }

    private void selectSavedTypeface(List<TtfDbEntity> ttfList) {
        // Highlights the saved font and posts it sticky as event 10054 with a true flag; with no
        // saved font (-1) the first item is highlighted and a false flag clears the font. A saved
        // id absent from the list selects and posts nothing. typefaceAdapter must already exist.
        int fontId = PreferencesUtils.getInt("text_print_text_font_style1", -1);
        if (fontId != -1) {
            for (int i = 0; i < ttfList.size(); i++) {
                TtfDbEntity ttfDbEntity = ttfList.get(i);
                if (fontId == ttfDbEntity.getTtfId()) {
                    typefaceAdapter.setSelectMode(false, i);
                    EventBus.getDefault().postSticky(new MessageEvent(10054, ttfDbEntity, true));
                    break;
                }
            }
        } else {
            typefaceAdapter.setSelectMode(false, 0);
            EventBus.getDefault().postSticky(new MessageEvent(10054, null, false));
        }
    }

    // Logs the estimated printed length of all pages in cm
    private void logPageLength() {
        // Logging happens only while a printer is connected.
        if (DeviceManager.getInstance().isConnected()) {
            float printDpi;

            // Per-page length in cm is pxToMm(pageSizePx) / 10, plus 0.5002817 while the page line
            // is on.
            if (1 == ((int) pageLineView.getTag())) {
                printDpi = CommonUtil.getInstance().pxToMm(activity, pageSizePx) / 10.0F + 0.5002817F;
            } else {
                printDpi = CommonUtil.getInstance().pxToMm(activity, pageSizePx) / 10.0F;
            }
            if (pageList != null && pageList.size() > 0) {
                // Total is pages times per-page cm plus 1; e.g. 3 pages at 15.0 cm log 46.0, or
                // about 47.5 with the page line.
                Logger.debug("pageLength = " + String.format(getString(R.string.page_result_length), pageList.size() * printDpi + 1.0F));
            }
        }
    }

    @Override
    public TextPrintActivity getPrintTextActivity() {
        // Assumes the host is a TextPrintActivity; the cast throws otherwise.
        return (TextPrintActivity) activity;
    }
}
