/*
 * Runs a text-printing editor page inside a host TextPrintActivity, keeping a paged list adapter,
 * a font picker grid and a formatting toolbar in step. Setup runs initView and then
 * initData(Bundle), and onLazyInitView starts initWithEntity; the first call flips initialLoad, so
 * later drafts go through applyEntity instead. Page geometry (pageSizePx, viewWidthPx, pxPerUnit,
 * pageLengthPx, contentWidthPx) is worked out in initEditor and refreshPageList, then passed to
 * the presenter's refreshList and later to preview. Toolbar state lives in the views themselves,
 * such as button alpha 1f or 0.3f and the page-line tag 0 or 1, and is read back when saving or
 * previewing. Font choices move through sticky EventBus events that onEvent handles.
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

import app.di.DaggerVerticalFixedComponent;
import app.printer2.DeviceManager;
import app.storage.PrintRecordDao;

import callback.OnItemClickListener2;

import popup.ListPopupBuilder;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentVerticalFixedBinding;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.VerticalFixedPresenter;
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
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.HintPopupManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import contract.VerticalFixedView;

import com.lxj.xpopup.XPopup;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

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

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class VerticalFixedFragment extends BaseBindingFragment<VerticalFixedPresenter, FragmentVerticalFixedBinding> implements VerticalFixedView {

    private EditText inputEditText;
    private RecyclerView recyclerView;

    /**
     * Divisor in the page-length scaling: pageLengthPx is pageSizePx times viewWidthPx divided by
     * this value.
     */
    private int pxPerUnit; //4.8cm对应的px值
    /**
     * Pixel length of one page, from cmToPx of the chosen centimetre length.
     */
    private int pageSizePx; //每页长度
    /**
     * Screen width less 30 dp of margin, set once in initEditor.
     */
    private int viewWidthPx; //每页宽度 /px
    /**
     * Equals viewWidthPx for a fixed length; in adaptive mode it is instead scaled by the page
     * size.
     */
    private int contentWidthPx; // 内容宽度 /px


    /**
     * Starts at 15 but initEditor overwrites it from the stored page size, whose default there is
     * 3.
     */
    private float pageSizeCmFloat = 15;

    TextPrintTransverseAdapter textPrintAdapter;
    private boolean fromTemplate;
    /**
     * Never changed here, so every preference key built with it ends in 0, for example
     * text_print_page_size0.
     */
    private int pageIndex = 0;


    /**
     * Set by event 10161 and cleared by onSupportVisible once the font list has been reloaded.
     */
    private boolean ttfRefreshPending = false;
    /**
     * True until initWithEntity first runs; receiveEntity and loadEntity use it to decide between
     * full setup and applyEntity.
     */
    private boolean initialLoad = true;

    /**
     * Its size drives the length estimate in updatePageCountText, and it is passed to the preview
     * screen as an ArrayList.
     */
    List pageList; //页面列表


    /**
     * Holds 21, 15 or 11 for presets, -2 for adaptive and -1 for custom, and seeds the page-length
     * popup with the current choice.
     */
    private int pageLengthCm = -1;  // 选择的每页长度

    /**
     * Scaled page length handed to refreshList, setSize and the preview launch.
     */
    private int pageLengthPx;   // 页面长度

    /**
     * Copy of the adapter's full text taken before each refresh; onLoadingStateChanged reads its
     * length.
     */
    private String documentText;

    private ImageView pageLineButton;
    private TextView pageLengthText;

    private TextTypefaceAdapter typefaceAdapter;
    private RecyclerView4ScrollView scrollRecycler;

    // 草稿信息
    private long documentId; //草稿id
    /**
     * Stays empty until a draft is loaded or saved; the name popup is pre-filled with it.
     */
    private String draftName = "";


    private LinearLayout auxiliaryLayout;
    private LinearLayout showPanLayout;
    private LinearLayout ttfButton;
    private ImageView ttfIcon;
    private LinearLayout ttfPanel;
    private LinearLayout cursorLeftRightLayout;
    private LinearLayout cursorUpDownLayout;
    private ImageView showPanIcon;


    public static VerticalFixedFragment newInstance() {
        return new VerticalFixedFragment();
    }

    @Override
    protected FragmentVerticalFixedBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and ignores the container argument.
        return FragmentVerticalFixedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches binding views into fields; the other methods dereference these fields without
        // null checks, so they are null until this runs.
        recyclerView = binding.pageListView;
        pageLineButton = binding.pagingLineImage;
        pageLengthText = binding.pageLengthText;
        auxiliaryLayout = binding.auxiliaryLayout;
        showPanLayout = binding.showPanLayout;
        ttfButton = binding.bottomTextTtfLayout;
        ttfIcon = binding.bottomTextTtfImage;
        ttfPanel = binding.adjunctView;
        cursorLeftRightLayout = binding.cursorLeftRightLayout;
        cursorUpDownLayout = binding.cursorUpDownLayout;
        showPanIcon = binding.panImage;
        btnBold = binding.boldButton;
        btnItalic = binding.italicButton;
        btnUnderline = binding.underlineButton;
        btnFontSizeIncrease = binding.increaseButton;
        btnFontSizeDecrease = binding.decreaseButton;

        colorButton8 = binding.colorButton8;
        colorButton7 = binding.colorButton7;
        colorButton6 = binding.colorButton6;
        colorButton5 = binding.colorButton5;
        colorButton4 = binding.colorButton4;
        colorButton3 = binding.colorButton3;
        colorButton2 = binding.colorButton2;
        colorButton1 = binding.colorButton1;

        scrollRecycler = binding.textTypefaceView;
    }

    @Override
    protected void initData() {
        // Format toggles and panels go to onToolbarClick, while size and colour buttons go to
        // onColorOrSizeClick, which does no fast-click check.
        binding.pagingLineLayout.setOnClickListener(this::onToolbarClick);
        binding.pageLengthText.setOnClickListener(this::onToolbarClick);
        binding.hideImage.setOnClickListener(this::onToolbarClick);
        binding.showPanLayout.setOnClickListener(this::onToolbarClick);
        binding.bottomTextTtfLayout.setOnClickListener(this::onToolbarClick);
        binding.boldButton.setOnClickListener(this::onToolbarClick);
        binding.italicButton.setOnClickListener(this::onToolbarClick);
        binding.underlineButton.setOnClickListener(this::onToolbarClick);
        binding.increaseButton.setOnClickListener(this::onColorOrSizeClick);
        binding.decreaseButton.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton8.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton7.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton6.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton5.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton4.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton3.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton2.setOnClickListener(this::onColorOrSizeClick);
        binding.colorButton1.setOnClickListener(this::onColorOrSizeClick);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects into this
        // fragment.
        DaggerVerticalFixedComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void  onLazyInitView(Bundle savedInstanceState) {
        // Passes a null entity, so initWithEntity takes the stored-preference path unless
        // fromTemplate is set.
        super.onLazyInitView(savedInstanceState);
        VerticalFixedEntity  entity = null;
        initWithEntity(entity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag must be an Integer before any (int) cast of getTag in the toolbar, preview or
        // save code.
        pageLineButton.setTag(0);
        // Casts the host to TextPrintActivity; any other host throws ClassCastException here.
        inputEditText = ((TextPrintActivity)activity).getContentEdit();
        textPrintAdapter.setActivity(((TextPrintActivity)activity));
        textPrintAdapter.setEditText(inputEditText);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(textPrintAdapter);
        try {
            // Calls the adapter's attach hook directly after setAdapter; any exception is printed
            // and ignored.
            textPrintAdapter.onAttachedToRecyclerView(recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyEntity(final VerticalFixedEntity entity){
        // Observable.empty emits no items and completes at once, so only onComplete does work, and
        // it runs on the main thread after the switch from io.
        Observable.empty()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Object obj) {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {
                        // Only 21, 15 and 11 count as presets; any other stored length, such as 8,
                        // sets pageLengthCm to -1 but is still passed unchanged to
                        // refreshPageList.
                        int pageLength = entity.getPageLength();
                        if (pageLength == 21) {
                            pageLengthCm = 21;
                        } else if (pageLength == 15) {
                            pageLengthCm = 15;
                        } else if (pageLength == 11) {
                            pageLengthCm = 11;
                        } else {
                            pageLengthCm = -1;
                        }
                        // false is passed as refreshList's last argument here, where user-driven
                        // changes pass true.
                        refreshPageList(pageLength,false);

                        // The label is later parsed back into a number by previewDocument and
                        // saveDocument.
                        pageLengthText.setText(String.format("%dcm", pageLength));

                        // 详细信息
                        documentId = entity.getTime();
                        draftName = entity.getName();
                        String content = entity.getContent();
                        content = TextUtils.isEmpty(content) ? "" : content;
                        boolean isBlod = entity.isBold();

                        // Alpha doubles as toggle state: the toolbar handlers compare against
                        // exactly 0.3f to decide whether a style is off.
                        btnBold.setAlpha(isBlod?1f:0.3f);

                        boolean isItalic = entity.isItalic();
                        btnItalic.setAlpha(isItalic?1f:0.3f);
                        boolean isUnderLine = entity.isUnderLine();
                        btnUnderline.setAlpha(isUnderLine?1f:0.3f);
                        int colorId = entity.getFontColor();
                        // Maps the stored colour resource to its swatch button; any colour not
                        // among the seven listed selects colorButton1.
                        if(colorId == R.color.color000000){
                            colorButton8.setSelected(true);
                        }else if(colorId == R.color.colorBFBFBF){
                            colorButton7.setSelected(true);
                        }else if(colorId == R.color.colorD50000){
                            colorButton6.setSelected(true);
                        }else if(colorId == R.color.colorFF6D00){
                            colorButton5.setSelected(true);
                        }else if(colorId == R.color.colorFFD600){
                            colorButton4.setSelected(true);
                        }else if(colorId == R.color.color00C853){
                            colorButton3.setSelected(true);
                        }else if(colorId == R.color.color0091EA){
                            colorButton2.setSelected(true);
                        }else {
                            colorButton1.setSelected(true);
                        }

                        int fontSize = entity.getFontSize();
                        boolean isPageLine = entity.isPageLine();
                        // Tag 1 with the selected icon means the page line is on; tag 0 with the
                        // plain circle means off.
                        if(isPageLine){
                            pageLineButton.setTag(1);
                            pageLineButton.setImageResource(R.mipmap.icon_selector_s);
                            pageLineButton.setBackgroundResource(R.drawable.shape_circle_00564b_11);
                        }else {
                            pageLineButton.setTag(0);
                            pageLineButton.setImageResource(R.drawable.shape_circle_0a000000);
                            pageLineButton.setBackgroundResource(R.drawable.shape_circle_0a000000);
                        }
                        int fontTypefaceId = entity.getFontTypefaceId();
                        String fontTypefacePath = entity.getFontTypefacePath();
                        // Rebuilds a font record from just the saved id and file path to hand to
                        // the adapter.
                        TtfDbEntity ttfDbEntity = new TtfDbEntity( );
                        ttfDbEntity.setTtfId(fontTypefaceId);
                        ttfDbEntity.setFile_ttf(fontTypefacePath);

                        // One applyStyle call pushes every saved style and the content into the
                        // adapter, then the loading dialog opened by receiveEntity or loadEntity
                        // is closed.
                        textPrintAdapter.applyStyle(colorId,isBlod,isItalic,isUnderLine,fontSize,isPageLine,content,ttfDbEntity);
                        hideLoading();
                    }
                });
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
    public void onSupportVisible() {
        super.onSupportVisible();
        //修改完后请求一次ttf数据
        try {
            // Reloads fonts only after event 10161 has set the flag; the flag is cleared even when
            // the adapter does not exist yet.
            if (ttfRefreshPending){
                List<TtfDbEntity> ttfData = presenter.getTtfData();
                if ( typefaceAdapter != null){
                    typefaceAdapter.clearData();
                    typefaceAdapter.setList(ttfData);
                    selectSavedFont(ttfData);
                }
                ttfRefreshPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TextPrintActivity getTextPrintActivity() {
        return (TextPrintActivity)activity;
    }


    private void initEditor() {
        // Reads the stored page size (default 3 cm) and derives pixel sizes. If cmToPx gave 180 px
        // for 3 cm and 288 px for 4.8 cm on a 1050 px content width, pageLengthPx would be
        // (int)(180 × 1050 / 288) = 656.
        pageSizeCmFloat = PreferencesUtils.getFloat("text_print_page_size" + pageIndex, 3f);
        pageLengthCm = (int) pageSizeCmFloat;
        pageSizePx = (int) CommonUtil.getInstance().cmToPx(pageSizeCmFloat);
        viewWidthPx = getResources().getDisplayMetrics().widthPixels - (int) CommonUtil.getInstance().dp2px(activity, 30);

        pxPerUnit = (int) CommonUtil.getInstance().cmToPx(4.8f);
        contentWidthPx = viewWidthPx;

        pageLengthPx = (int) (pageSizePx * (contentWidthPx * 1.0f / pxPerUnit));

        // Text is read from the adapter before the first refresh so the presenter re-lays out
        // whatever it already holds.
        documentText = textPrintAdapter.getFullText();

        textPrintAdapter.setVertical(false);
        presenter.refreshList(textPrintAdapter,pageLengthPx,contentWidthPx,documentText,true);

        // Clamps the stored size to 12–100 and disables the button at the limit; for example a
        // stored 10 becomes 12, is written back, and Decrease is dimmed and made unclickable.
        int textSize = PreferencesUtils.getInt("text_print_text_font_size" + pageIndex, 16);
        if (btnFontSizeDecrease != null) {
            if (textSize < 12) {
                PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 12);
                btnFontSizeDecrease.setAlpha(0.3f);
                btnFontSizeDecrease.setClickable(false);
                textSize = 12;
            }
        }
        if (btnFontSizeIncrease != null) {
            if (textSize > 100) {
                PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 100);
                btnFontSizeIncrease.setAlpha(0.3f);
                btnFontSizeIncrease.setClickable(false);
                textSize = 100;
            }
        }
        textPrintAdapter.setTextSize(textSize);


        textPrintAdapter.setSize(pageLengthPx, contentWidthPx);

        // Fetches the edit text again in case initData(Bundle) has not set it yet.
        if (inputEditText == null) {
            inputEditText = ((TextPrintActivity)activity).getContentEdit();
        }

        textPrintAdapter.setContent(inputEditText.getText().toString());

        textPrintAdapter.setListener(new TextPrintTransverseAdapter.ItemActionListener() {
            @Override
            public void onPageReduce( final int position) {
                // Asks for confirmation before removing a page until the user confirms once; after
                // that the flag is false and pages are removed at once.
                if (PreferencesUtils.getBoolean("office_edit_remove_tip", true)) {
                    //弹二次确认框
                    HintPopupManager.getInstance().showHint(activity, 1, new CustomCommonHintPopup.ConfirmListener2() {
                        @Override
                        public void onResult(boolean isConfirm) {
                            if (isConfirm) {
                                PreferencesUtils.putBoolean("office_edit_remove_tip", false);
                                textPrintAdapter.removePage(position);
                                updatePageCountText();
                            }
                        }
                    });
                } else {
                    textPrintAdapter.removePage(position);
                    updatePageCountText();
                }
            }

            @Override
            public void onLoadingStateChanged(boolean isLoading) {
                // Skips dialog changes once the host activity is destroyed.
                if (activity.isDestroyed()) {
                    return;
                }
                // The loading dialog appears only for texts longer than 2000 characters; shorter
                // texts, or the end of loading, hide it and update the page count.
                if (isLoading && documentText != null && documentText.length() > 2000) {
                    showLoading();
                } else {
                    hideLoading();
                    updatePageCountText();
                }
            }

            @Override
            public void onPageAdd(int position) {
                textPrintAdapter.insertEmptyPageAfter(position);
                updatePageCountText();
            }
        });
    }

    private void initWithEntity(final VerticalFixedEntity entity) {
        // Cleared before the layout callback runs, so any entity that arrives in the meantime goes
        // to applyEntity instead.
        initialLoad = false;
        initEditor();
        presenter.setSoftKeyListener();

        // Waits for the font panel's first layout, then removes the listener so the grid setup
        // below runs only once.
        ttfPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ttfPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Font choices show as a two-column grid.
                final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                scrollRecycler.setLayoutManager(layoutManager);

                List<TtfDbEntity> ttfData =presenter.getTtfData();

                typefaceAdapter = new TextTypefaceAdapter(ttfData, 0);
                scrollRecycler.setAdapter(typefaceAdapter);
                //初始化字体所有状态
                selectSavedFont(ttfData);

                typefaceAdapter.setClickListener(new OnItemClickListener2() {
                    @Override
                    public void onItemClick(final int position, Object object) {
                        final TtfDbEntity ttfEntity = (TtfDbEntity) object;
                        int ttfId = ttfEntity.getTtfId();
                        // 点击了更多
                        if (ttfId == -2) {
                            FontStoreActivity.launch(activity, 0, false);
                        } else {
                            // 点击的Item ID为-1：无字体
                            if (ttfId == -1) {
                                //保存当前的fontId
                                PreferencesUtils.putInt("text_print_text_font_style0", ttfId);
                                EventBus.getDefault().postSticky(new  MessageEvent(10055, ttfEntity,false ,false));
                                typefaceAdapter.setSelectMode(false, position);
                            } else {
                                // A downloaded font is saved as the choice and announced with
                                // 10055 and true; otherwise event 10069 is posted, which onEvent
                                // turns into a download task.
                                File file = FileUtil.getFontFile(ttfId);
                                // 文件存在，发送Event
                                if (file.exists()) {
                                    PreferencesUtils.putInt("text_print_text_font_style0", ttfId);
                                    EventBus.getDefault().postSticky(new  MessageEvent(10055, ttfEntity,true ,false));
                                    typefaceAdapter.setSelectMode(false, position);
                                } else {
                                    // 文件不存在，开始下载
                                    typefaceAdapter.setSelectMode(false, position);
                                    EventBus.getDefault().postSticky(new  MessageEvent(10069, ttfEntity ));
                                }
                            }
                        }
                    }
                });

                // 若有传入的数据，加载来自entity的数据
                if (entity != null) {
                    applyEntity(entity);
                    return;
                } else if (fromTemplate) {
                    initDefaultDocument();
                    return;
                }

                // If have no entity
                float pageLength = PreferencesUtils.getFloat("text_print_page_size" + pageIndex, 5f);
                // A stored -1 shows the custom-colour string instead of a centimetre label.
                pageLengthText.setText(pageLength == -1 ? getResources().getString(R.string.rte_toolbar_color_custom) : ((int)pageLength) + "cm");
                refreshPageList(pageLength,true);
            }
        });
    }

    private void initDefaultDocument() {
        showLoading();
        // Template documents always start at 15 cm, no bold, no page line, black text, size 22 and
        // no font.
        float pageLength = 15;
        pageLengthCm = (int) pageLength;
        refreshPageList(pageLength,false);


        // 设置默认样式
        btnBold.setAlpha(0.3f);

        pageLineButton.setTag(0);
        pageLineButton.setImageResource(R.drawable.shape_circle_0a000000);
        pageLineButton.setBackgroundResource(R.drawable.shape_circle_0a000000);
        TtfDbEntity ttfDbEntity = new TtfDbEntity();
        ttfDbEntity.setTtfId(-1);
        // Template text is handed over through the documentContent preference and cleared after
        // reading so it is applied only once.
        String content = PreferencesUtils.getString("documentContent", "");
        content = TextUtils.isEmpty(content) ? "" : content;
        textPrintAdapter.applyStyle(R.color.color000000, false, false, false, 22, false, content, ttfDbEntity);
        //吧值清空
        PreferencesUtils.putString("documentContent", "");
        hideLoading();
        // Reset so a later initialisation does not load the template again.
        fromTemplate = false;

    }

    private void refreshPageList(float pageLength,boolean isShow) {
        // Adaptive mode passes -1 as page length and widens contentWidthPx by the page scale, and
        // it does not persist the page size.
        if (pageLength == -1) { //adaptive
            contentWidthPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));
            documentText = textPrintAdapter.getFullText();
            presenter.refreshList(textPrintAdapter,-1, contentWidthPx, documentText,isShow);
        } else {
            // Fixed lengths are saved under text_print_page_size plus pageIndex so initEditor and
            // initWithEntity restore them.
            pageSizeCmFloat = pageLength;
            PreferencesUtils.putFloat("text_print_page_size" + pageIndex, pageLength);

            pageSizePx = (int) CommonUtil.getInstance().cmToPx(pageLength);
            contentWidthPx = viewWidthPx;

            // For example, if cmToPx gave 1200 px for 21 cm, 288 px for 4.8 cm and the view were
            // 1050 px wide, pageLengthPx would be (int)(1200 × 1050 / 288) = 4375.
            pageLengthPx = (int) (pageSizePx * (viewWidthPx * 1.0f / pxPerUnit));

            documentText = textPrintAdapter.getFullText();
            presenter.refreshList(textPrintAdapter,pageLengthPx, contentWidthPx, documentText,isShow);
        }
    }

    private void selectSavedFont(List data) {
        //初始化字体所有状态
        int ttfId = PreferencesUtils.getInt("text_print_text_font_style0", -1);
        if (ttfId == -1) {
            typefaceAdapter.setSelectMode(false, 0);
            EventBus.getDefault().postSticky(new  MessageEvent(10055, null, false));
        } else {
            // Selects the first entry whose id matches; if none matches, nothing is selected and
            // no event is posted.
            for (int i = 0; i < data.size(); i++) {
                TtfDbEntity entity = (TtfDbEntity) data.get(i);
                if (ttfId == entity.getTtfId()) {
                    typefaceAdapter.setSelectMode(false, i);
                    EventBus.getDefault().postSticky(new  MessageEvent(10055, entity, true));
                    break;
                }
            }
        }
    }

    private void updatePageCountText() {
        // Only works out a length while a printer is connected, and the result is only logged.
        // With pages measuring 150 mm, the page line on and three pages, the estimate is 3 × (15 +
        // 0.5002817) + 1 ≈ 47.50 cm.
        if ( DeviceManager.getInstance().isConnected()){
            float imgLength = CommonUtil.getInstance().pxToMm(activity, pageSizePx) / 10.0f;
            if (1 == ((Integer) pageLineButton.getTag())) {
                // 加上翻页线的长度
                imgLength += 0.5002817f;
            }
            if ( pageList != null &&pageList.size() > 0 ){
                float pageLength = pageList.size() * imgLength  +  1;
                Logger.debug("pageLength = " + String.format(getString(R.string.page_result_length), pageLength));
            }
        }
    }

    /**
     * 送显文本消息
     */
    public void receiveEntity(Object obj) {
        // The object must be a VerticalFixedEntity; anything else throws ClassCastException after
        // the loading dialog has opened.
        showLoading();
        VerticalFixedEntity entity = (VerticalFixedEntity) obj;
        if (initialLoad) {
            initWithEntity(entity);
        } else {
            applyEntity(entity);
        }
    }

    public void setFromTemplate(boolean fromTemplate) {
        // Read in initWithEntity's layout callback, so it must be set before that callback runs in
        // order to take effect.
        this.fromTemplate = fromTemplate;
    }

    public void loadEntity(VerticalFixedEntity entity) {
        // Same path as receiveEntity, with a typed argument; the dialog opened here is closed by
        // applyEntity.
        showLoading();
        if (initialLoad) {
            initWithEntity(entity);
        } else {
            applyEntity(entity);
        }
    }

    /**
     * 预览草稿文档
     */
    public void previewDocument() {
        // Empty text only shows a prompt, so preview never opens without content.
        if (TextUtils.isEmpty(textPrintAdapter.getFullText())) {
            ToastUtils.showText(getResources().getString(R.string.please_input));
            return;
        }

        // Tag 1 is passed to the preview as page line on.
        int vertical = (int) pageLineButton.getTag();


        // This parse expects a numeric "Ncm" label, or the adaptive label, which maps to -1. The
        // local pageLengthCm hides the field of the same name.
        String pageLength = pageLengthText.getText().toString();
        pageLength = pageLength.replace("cm", "");
        int pageLengthCm = pageLength.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive)) ? -1 : Integer.valueOf(pageLength);

        // -1 is sent when the adapter has no font.
        int fontId = -1;
        TtfDbEntity ttfEntity = textPrintAdapter.getTtfEntity();
        if (ttfEntity != null) {
            fontId =ttfEntity.getTtfId();
        }
        Logger.debug("VerticalFixedFragment："+"textSize = "+textPrintAdapter.getTextSize());

        // Hands over the pixel geometry from the last refresh, text style, page list, page-line
        // flag, font id and parsed centimetre length.
        TextPrintPreviewActivity.launch(activity, pageLengthPx, contentWidthPx, textPrintAdapter.getTextSize(),
                textPrintAdapter.getGravity(), textPrintAdapter.isBold(), textPrintAdapter.isItalic(), textPrintAdapter.isUnderlined(),
                textPrintAdapter.isVertical(), (ArrayList) pageList ,  (vertical == 1),   fontId , pageLengthCm );

    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // Event codes are matched as literal integers, and each kind casts the payload to a
        // different type.
        int eventCode = event.getEventCode();
        if (eventCode == 10069) {
            TtfDbEntity entity = (TtfDbEntity) event.getMessage();
            showLoading();
            // Starts a font download for the entity from the 10069 event, with 3 as the first
            // argument and the loading dialog shown.
            presenter.startDownloadTask(3,entity);
        } else if (eventCode == 10128) {
            // Reloads the font list and re-applies the saved selection, but only once the grid
            // adapter exists.
            List<TtfDbEntity> ttfEntityList =  presenter.getTtfData();
            //刷新数据
            if ( typefaceAdapter != null){
                typefaceAdapter.setList(ttfEntityList);
             //初始化字体所有状态
            selectSavedFont(ttfEntityList);
            }
        } else if (eventCode == 10086) {
                //代表修改成斜体&非斜体
                if ( ((Float) event.getObject()) == 1.0f){
                    textPrintAdapter.setItalic(true); //斜体
                 }else {
                    textPrintAdapter.setItalic(false); //正常体
                }
        }else if (eventCode == 10055) {
            try {
                // The payload is a boolean telling whether a real font was chosen; a failed cast
                // or other error is printed and ignored.
                boolean isFont = (boolean) event.getObject();
                if (isFont) {
                    List<TtfDbEntity> ttfEntityList = presenter.getTtfData();
                    //刷新数据
                    try {
                        if ( typefaceAdapter != null){
                            typefaceAdapter.clearData();
                            typefaceAdapter.setList(ttfEntityList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Object message = event.getMessage();
                    // A local TtfDbEntity is applied directly, while a server TtfEntity is matched
                    // to a local record by id first, and nothing changes if no id matches.
                    if (message instanceof TtfDbEntity) {
                        TtfDbEntity ttfEntity = ((TtfDbEntity) message);
                        if (textPrintAdapter != null) {
                            //修改文本选中的字体
                            textPrintAdapter.setTtfEntity(ttfEntity);
                        }
                    } else if (message instanceof TtfEntity) {
                        TtfEntity serverEntity = ((TtfEntity) message);
                        for (TtfDbEntity ttfEntity : ttfEntityList) {
                            if (ttfEntity.getTtfId() == serverEntity.getId()) {
                                if (textPrintAdapter != null) {
                                    //修改文本选中的字体
                                    textPrintAdapter.setTtfEntity(ttfEntity);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    //选择的字体为无字体
                    if (textPrintAdapter != null) {
                        //修改文本选中的字体
                        textPrintAdapter.setTtfEntity(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10161) {//修改完后请求一次ttf数据
            // Only marks the font list as stale; the reload happens in onSupportVisible.
            ttfRefreshPending = true;
        }

    }


    //顶部布局，字体

    private ImageButton  btnBold;//粗体
    private ImageButton  btnItalic;//斜体
    private ImageButton  btnUnderline;//下划线
    private ImageButton  btnFontSizeIncrease;//字体大小增大
    private ImageButton  btnFontSizeDecrease; //字体大小变小
    private ImageButton  colorButton8;
    private ImageButton  colorButton7;
    private ImageButton  colorButton6;
    private ImageButton  colorButton5;
    private ImageButton  colorButton4;
    private ImageButton  colorButton3;
    private ImageButton  colorButton2;
    private ImageButton  colorButton1;


    public   void onToolbarClick(View view) {
        // Ignores repeated taps that ClickUtils reports as too fast.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvPageLength:
                CommonUtil.getInstance().hideSoftInput(activity);
                // Popup items report -1 for custom, -2 for adaptive, or the centimetre value of a
                // preset.
                new ListPopupBuilder(activity, pageLengthCm, false).setContentView(R.layout.popup_page_length, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.centerPopAnim).setFocusable(false).setOutsideTouchable( true)
                        .setOnItemClickListener(new ListPopupBuilder.FilterItemListener() {
                            @Override
                            public void onItemClick(final int pageLength) {
                                if (pageLength == -1) { //custom
                                    // Seeds the custom-length dialog with the current label's
                                    // number; the adaptive label maps to 0.
                                    String number = pageLengthText.getText().toString().replace("cm", "");
                                    if (number.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive))) {
                                        number = "0";
                                    }
                                    CustomLengthPopup customPopup = new CustomLengthPopup(activity, Integer.valueOf(number), new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            pageLengthText.setText(String.format("%dcm", position));
                                            // Custom entries that hit a preset value record it;
                                            // any other value sets pageLengthCm to -1.
                                            if (position == 21) {
                                                pageLengthCm = 21;
                                            } else if (position == 15) {
                                                pageLengthCm = 15;
                                            } else if (position == 11) {
                                                pageLengthCm = 11;
                                            } else {
                                                pageLengthCm = pageLength;
                                            }
                                            refreshPageList(position,true);
                                        }
                                    });
                                    // The custom dialog opens with the keyboard up, and its
                                    // dismiss callback hides the keyboard again.
                                    new XPopup.Builder(activity).autoOpenSoftInput(true).setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            try {
                                                CommonUtil.getInstance().hideSoftInput(activity);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).asCustom(customPopup).show();
                                } else if (pageLength == -2) { // adapte
                                    // Adaptive stores -2 as the popup choice but asks
                                    // refreshPageList for -1.
                                    pageLengthText.setText(R.string.text_print_Adaptive);
                                    pageLengthCm = pageLength;
                                    refreshPageList(-1,true);
                                } else {
                                    pageLengthText.setText(String.format("%dcm", pageLength));
                                    pageLengthCm = pageLength;
                                    refreshPageList(pageLength,true);
                                }
                            }
                        }).apply().showAtAnchorView(pageLengthText, 2, 0, 0, -15);
                break;
            case R.id.llShowPan:
                // Acts only when the keyboard button is dimmed: it closes the font panel, focuses
                // the focused page's input, moves the cursor to the end and opens the keyboard;
                // exceptions such as a failed cast are printed and ignored.
                if (showPanIcon.getAlpha() == 0.3f) {
                    showPanIcon.setAlpha(1f);
                    ttfButton.setSelected(false);
                    ttfIcon.setAlpha(0.3f);
                    ttfPanel.setVisibility(View.GONE);
                    try {
                        int currentPosition = textPrintAdapter.getFocusedPosition();
                        EditText editText = (EditText) textPrintAdapter.getViewByPosition(currentPosition, R.id.etInput);
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        editText.requestFocusFromTouch();
                        editText.setSelection(editText.getEditableText().length());
                        CommonUtil.getInstance().showSoftInput(activity,editText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.toolbar_bold:// 粗体
                // Toggles on the exact 0.3f alpha: a dimmed button turns on, any other alpha turns
                // off.
                if (btnBold.getAlpha() == 0.3f) {
                    btnBold.setAlpha(1f);
                    textPrintAdapter.setBold(true);
                } else {
                    btnBold.setAlpha(0.3f);
                    textPrintAdapter.setBold(false);
                }
                break;
            case R.id.toolbar_italic:// 斜体
                if (btnItalic.getAlpha() == 0.3f) {
                    btnItalic.setAlpha(1f);
                    textPrintAdapter.setItalic(true);
                } else {
                    btnItalic.setAlpha(0.3f);
                    textPrintAdapter.setItalic(false);
                }
                break;
            case R.id.toolbar_underline: // 下划线
                if (btnUnderline.getAlpha() == 0.3f) {
                    btnUnderline.setAlpha(1f);
                    textPrintAdapter.setUnderlined(true);
                } else {
                    btnUnderline.setAlpha(0.3f);
                    textPrintAdapter.setUnderlined(false);
                }
                break;
            case R.id.llPagingLine://翻页线
                CommonUtil.getInstance().hideSoftInput(activity);
                // Flips the tag between 0 and 1, updates the icon and the adapter's gray line,
                // then recalculates the length estimate.
                if ((int) pageLineButton.getTag() == 0) {
                    pageLineButton.setTag(1);
                    pageLineButton.setImageResource(R.mipmap.icon_selector_s);
                    pageLineButton.setBackgroundResource(R.drawable.shape_circle_00564b_11);

                    textPrintAdapter.setGrayLineVisible(true);
                } else {
                    pageLineButton.setTag(0);
                    pageLineButton.setImageResource(R.drawable.shape_circle_0a000000);
                    pageLineButton.setBackgroundResource(R.drawable.shape_circle_0a000000);
                    textPrintAdapter.setGrayLineVisible(false);
                }
                updatePageCountText();
                break;
            case R.id.llBottomTextTtf: //字体面板

                // Opens the font panel only when its icon is dimmed, after preloading the saved
                // font file if it exists, and hides both cursor layouts.
                float alpha = ttfIcon.getAlpha();
                CommonUtil.getInstance().hideSoftInput(activity);
                if (alpha == 0.3f) {
                    List<TtfDbEntity> ttfEntityList = presenter.getTtfData();
                    int ttfId = PreferencesUtils.getInt("text_print_text_font_style0", -1);
                    if (ttfId != -1) {
                        for (TtfDbEntity ttfEntity : ttfEntityList) {
                            if (ttfEntity.getTtfId() == ttfId) {
                                File file = FileUtil.getFontFile(ttfEntity.getTtfId());
                                if (file.exists()) {
                                    //存在
                                    Typeface typeface = Typeface.createFromFile(file.getPath());
                                    new RTTypeface(ttfEntity.getTtfId() + "", typeface);
                                }
                                break;
                            }
                        }
                    }
                    ttfButton.setSelected(true);
                    ttfIcon.setAlpha(1f);
                    ttfPanel.setVisibility(View.VISIBLE);
                    showPanLayout.setVisibility(View.VISIBLE);
                    auxiliaryLayout.setVisibility(View.VISIBLE);
                    cursorLeftRightLayout.setVisibility(View.GONE);
                    cursorUpDownLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.imgHide://隐藏键盘
                // Hides the keyboard and toolbar and dims the font button; the panel is hidden
                // only if it is showing.
                CommonUtil.getInstance().hideSoftInput(activity);
                auxiliaryLayout.setVisibility(View.GONE);
                ttfButton.setSelected(false);
                ttfIcon.setAlpha(0.3f);
                if (ttfPanel.isShown()) {
                    ttfPanel.setVisibility(View.GONE);
                }
                break;
        }
    }



    public void onColorOrSizeClick(View view) {
        switch (view.getId()) {
            //  字体大小
            case R.id.imgBtnIncrease://增大
                // Size steps by 1 within 12–100. At 100, pressing Increase makes 101, so 100 is
                // stored, Increase is disabled and the adapter keeps 100.
                int textSize0 = textPrintAdapter.getTextSize();
                textSize0 = textSize0 + 1;
                btnFontSizeDecrease.setAlpha(1f);
                btnFontSizeDecrease.setClickable(true);
                if (textSize0 > 100) {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 100);
                    btnFontSizeIncrease.setAlpha(0.3f);
                    btnFontSizeIncrease.setClickable(false);
                } else {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, textSize0);
                    textPrintAdapter.setTextSize(textSize0);
                }
                break;
            case R.id.imgBtnDecrease://减小
                int textSize1 = textPrintAdapter.getTextSize();
                textSize1 = textSize1 - 1;
                btnFontSizeIncrease.setAlpha(1f);
                btnFontSizeIncrease.setClickable(true);
                // At 12, pressing Decrease makes 11, so 12 is stored, Decrease is disabled and the
                // adapter size is unchanged.
                if (textSize1 < 12) {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, 12);
                    btnFontSizeDecrease.setAlpha(0.3f);
                    btnFontSizeDecrease.setClickable(false);
                } else {
                    PreferencesUtils.putInt("text_print_text_font_size" + pageIndex, textSize1);
                    textPrintAdapter.setTextSize(textSize1);
                }
                break;
            //  字体颜色
            case R.id.imgBtnColor1://紫色
            case R.id.imgBtnColor2://蓝色
            case R.id.imgBtnColor3://绿色
            case R.id.imgBtnColor4://黄色
            case R.id.imgBtnColor5://橙色
            case R.id.imgBtnColor6://红色
            case R.id.imgBtnColor7://灰色
            case R.id.imgBtnColor8://黑色
                // All eight swatches share selectColor, which takes the view id.
                selectColor(view.getId());
                break;
        }

    }

    private void selectColor(int colorId) {
        // Selects exactly the tapped swatch and deselects the other seven.
        colorButton8.setSelected(colorId == R.id.imgBtnColor8);
        colorButton7.setSelected(colorId == R.id.imgBtnColor7);
        colorButton6.setSelected(colorId == R.id.imgBtnColor6);
        colorButton5.setSelected(colorId == R.id.imgBtnColor5);
        colorButton4.setSelected(colorId == R.id.imgBtnColor4);
        colorButton3.setSelected(colorId == R.id.imgBtnColor3);
        colorButton2.setSelected(colorId == R.id.imgBtnColor2);
        colorButton1.setSelected(colorId == R.id.imgBtnColor1);
        // Converts the swatch id to a colour resource; colorButton1 falls through to the last
        // value, R.color.color6200EA.
        textPrintAdapter.setTextColor(
                colorId == R.id.imgBtnColor8 ? R.color.color000000 :
                        colorId == R.id.imgBtnColor7 ? R.color.colorBFBFBF :
                                colorId == R.id.imgBtnColor6 ? R.color.colorD50000 :
                                        colorId == R.id.imgBtnColor5 ? R.color.colorFF6D00 :
                                                colorId == R.id.imgBtnColor4 ? R.color.colorFFD600 :
                                                        colorId == R.id.imgBtnColor3 ? R.color.color00C853 :
                                                                colorId == R.id.imgBtnColor2 ? R.color.color0091EA :
                                                                        R.color.color6200EA);

    }


    /*
        图片保存Eneity保存
     */
    public void saveWithPrompt(boolean isQuit) {
        // A new, empty draft is not saved unless the user is quitting; documentId 0 means never
        // saved.
        if (documentId == 0 && TextUtils.isEmpty(textPrintAdapter.getFullText().trim()) && !isQuit) {
            //若是没有内容，直接不保存
            ToastUtils.showText(getResources().getString(R.string.empty_cannot_saved));
            return;
        }
        if (documentId == 0) {
            //若是没有保存过
            CustomDraftNamePopup popup = new CustomDraftNamePopup(activity, TextUtils.isEmpty(draftName) ? "" : draftName, isQuit, new CustomDraftNamePopup.DraftNameCallback() {
                @Override
                public void onCancel() {
                    if (isQuit) {
                        activity.finish();
                    }
                }
                @Override
                public void onConfirm(final String name) {
                    saveDocument(isQuit, name);
                }
            });
            new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(popup).show();
        } else {

            if (isQuit) {
                // Quitting a saved draft asks whether to replace it: choice 1 saves under the
                // current name, any other closes without saving.
                CustomReplaceHintPopup popup = new CustomReplaceHintPopup(activity, true, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 1) {
                            saveDocument(true,draftName);
                        } else {
                            activity.finish();
                        }
                    }
                });

                new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show();
            } else {
                saveDocument(false,draftName);
            }
        }
    }

    public void saveDocument(final boolean isQuit , final String name) {
        showLoading();
        // Captures the page list as a bitmap on an io thread, then writes the file and the
        // database record on the main thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                try {
                    Bitmap bitmap = CommonUtil.getInstance().captureRecyclerView(activity, recyclerView,false );
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    // A capture failure emits null, which the consumer reports as a failed save.
                    emitter.onNext(null);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        if (bitmap != null) {
                            //Bitmap转换成功
                            long fileDate = System.currentTimeMillis();
                            // The save timestamp names the image file and becomes the new draft
                            // id.
                            File file = FileUtil.getTextPrintFile(fileDate);
                            BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false);
                            VerticalFixedEntity entity = new VerticalFixedEntity();
                            entity.setContent(textPrintAdapter.getFullText());
                            entity.setName(name);
                            // Above Android 10 the path uses the internal cache directory,
                            // otherwise the external cache directory.
                            entity.setScreenshotPath((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "textPrint/"+ "textPrint_" + fileDate + ".jpg");
                            entity.setTime(fileDate);
                            entity.setBold(textPrintAdapter.isBold());
                            entity.setItalic(textPrintAdapter.isItalic());
                            entity.setUnderLine(textPrintAdapter.isUnderlined());
                            entity.setFontColor(textPrintAdapter.getTextColor());
                            TtfDbEntity ttfEntity = textPrintAdapter.getTtfEntity();
                            entity.setFontTypefaceId(ttfEntity == null?-1:ttfEntity.getTtfId());
                            entity.setFontTypefacePath(ttfEntity == null ? "" : ttfEntity.getFile_ttf());
                            entity.setPageLine((int) pageLineButton.getTag() == 1);
                            // The label must hold a whole number of centimetres, or the adaptive
                            // text, which is stored as -1. Any other non-numeric text makes
                            // Integer.valueOf throw inside the consumer.
                            String lengthText = pageLengthText.getText().toString().replace("cm", "");
                            int pageLength = lengthText.equalsIgnoreCase(getResources().getString(R.string.text_print_Adaptive)) ? -1 : Integer.valueOf(lengthText);
                            entity.setPageLength(pageLength);
                            entity.setFontSize(textPrintAdapter.getTextSize());
                            // The old record is deleted only after the new one is inserted, so a
                            // failed insert leaves the previous draft and its id unchanged.
                            if (PrintRecordDao.getInstance().insert(entity)) {
                                PrintRecordDao.getInstance().deleteVerticalFixedByTime(documentId);
                                documentId = fileDate;
                                ToastUtils.showText(getResources().getString(R.string.successfully_saved));
                                EventBus.getDefault().post(new MessageEvent(10126));
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.failed_saved));
                            }
                            // Posted whether or not the insert worked, and draftName is updated in
                            // both cases.
                            EventBus.getDefault().postSticky(new MessageEvent(10038, null));
                            draftName = name;
                            hideLoading();
                            // Closes only when quitting and the insert succeeded, which is the
                            // only case where documentId equals fileDate.
                            if ( isQuit && documentId == fileDate){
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
                        // Any error in the chain, including a failed parse of the length label,
                        // ends in a failed-save message and the dialog closing.
                        ToastUtils.showText(getResources().getString(R.string.failed_saved));
                        hideLoading();
                    }
                });
    }

    @Override
    public void onSoftKeyboardChanged(boolean isWaveState) {
        // Keyboard shown: the toolbar opens and the font panel closes, since both occupy the same
        // area.
        if (isWaveState) {
            showPanLayout.setVisibility(View.VISIBLE);
            auxiliaryLayout.setVisibility(View.VISIBLE);
            showPanIcon.setAlpha(1f);

            ttfButton.setSelected(false);
            ttfIcon.setAlpha(0.3f);
            ttfPanel.setVisibility(View.GONE);

        } else {
            // Keyboard hidden: the toolbar stays visible only while the font panel is selected,
            // and the cursor layouts are always hidden.
            if ( !ttfButton.isSelected()){
                showPanLayout.setVisibility(View.GONE);
                auxiliaryLayout.setVisibility(View.GONE);
            }
            cursorLeftRightLayout.setVisibility(View.GONE);
            cursorUpDownLayout.setVisibility(View.GONE);
            showPanIcon.setAlpha(0.3f);
        }
    }
}
