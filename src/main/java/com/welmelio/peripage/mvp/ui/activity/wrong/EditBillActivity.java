/*
 * Lets the user build and edit a bill as a list of text lines shown between a header image and a
 * footer image in a RecyclerView, then save it as a draft, keep a local copy, or print it. Text
 * typed into editText is added as a new row when send is pressed, or replaces the row last tapped;
 * clearing a tapped row while the keyboard is open deletes it, and the list is capped at 20 rows.
 * setupContent reads the bill or draft from the intent and starts a chain of image loads,
 * HeadImageCallback then FooterImageCallback then SaveImageCallback, that fills in the header, the
 * footer and exportFile. The fields items, editPosition, contentChanged, draftTime and
 * replaceOnSave are shared by the click handler, the text watcher and the save dialog, and decide
 * which popup appears and whether the screen closes.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityEditBillBinding;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EditBillPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BillContentAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDraftNamePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import com.welmelio.peripage.util.BitmapUtils;
import com.jess.arms.di.component.AppComponent;
import app.di.DaggerEditBillComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.storage.BillRepository;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.EditBillView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditBillActivity extends BaseBindingActivity<EditBillPresenter, ActivityEditBillBinding> implements EditBillView, CallbackView{
    CommonPresenter commonPresenter;

    /**
     * Read from the intent; used only to pick the analytics label reported when printing.
     */
    private boolean showStickerDraft;
    private String draftName;
    /**
     * Zero until a draft exists; showSaveDialog asks for a name only while it is 0, and saveDraft
     * uses it to find and delete the previous draft thumbnail.
     */
    private long draftTime;

    private EditText editText;


    BillContentAdapter contentAdapter;
    RecyclerView recyclerView;
    private LinearLayout sendLayout;
    ImageView headImage;
    ImageView footerImage;

    private Handler handler = new Handler();

    private ScrollView scrollView;
    private LinearLayout billLayout;

    private View rootView;
    private TextView titleText;
    private LinearLayout actionBarLayout, printLayout;
    private ImageView downloadButton,printButton;

    /**
     * The same list instance is handed to BillContentAdapter, so every change here must be
     * followed by notifyDataSetChanged; the elements are cast to String wherever they are read.
     */
    private List items;
    private BillInfoEntity billInfo;
    /**
     * Deleted in setupContent and rewritten by SaveImageCallback once the middle image arrives;
     * the adapter receives this same File.
     */
    File exportFile;

    /**
     * Set by each send press that gets past the 20-row limit and cleared only after a successful
     * saveDraft; back and close prompt for saving while it is true.
     */
    private boolean contentChanged = false;
    /**
     * True when saving was started from the close button; when a draft already exists this selects
     * the replace-hint popup instead of a silent save.
     */
    private boolean replaceOnSave = false;
    /**
     * -1 means send appends a new row; any other value is the index of the row loaded into
     * editText for editing.
     */
    private int editPosition = -1;
    /**
     * Null until the screen is opened from a draft or a first save succeeds; while null, saveDraft
     * stamps billInfo with the new save time.
     */
    private BillDraftInfoEntity draftInfo;

    /**
     * setupContent tells a draft from a bill by the runtime type of the "billData" extra, so both
     * starters use the same key.
     */
    public static void startWithDraft(Context context, BillDraftInfoEntity draftInfo) {
        Intent intent = new Intent(context,EditBillActivity.class);
        intent.putExtra("billData", draftInfo);
        intent.putExtra("show_sticker_draft", true);
        context.startActivity(intent);
    }

    /**
     * Passes a bill rather than a draft, so setupContent starts with an empty line list and
     * draftTime stays 0.
     */
    public static void startWithBill(Context context, BillInfoEntity billInfo, boolean isLocal){
        Intent intent = new Intent(context,EditBillActivity.class);
        intent.putExtra("billData", billInfo);
        intent.putExtra("isLocal", isLocal);
        intent.putExtra("show_sticker_draft", false);
        context.startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        titleText.setText(getString(R.string.editBill));
        titleText.setTextColor(getResources().getColor(R.color.color000000));

        rootView.setBackgroundResource(R.color.colorFFFFFF);
        actionBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injected graph, supplying the presenter and binding this activity as both
        // view interfaces.
        DaggerEditBillComponent
                .builder()
                .appComponent(appComponent)
                .editBillView(this)
                .callbackView(this)
                .build()
                .inject(this);
    }

    @Override
    public EditBillActivity getEditBillActivity() {
        return this;
    }
    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleText = binding.tvTitle;
        actionBarLayout = binding.llTimeTable;
        printLayout = binding.llTTImgPrint;
        downloadButton = binding.imgDownload;
        printButton = binding.imgTTPrint;

        scrollView = binding.svCanvas;
        recyclerView = binding.recyclerView;
        editText = binding.etContent;
        billLayout = binding.llCanvas;

        sendLayout = binding.llSend;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgDownload.setOnClickListener(this::onViewClick);
        binding.llSend.setOnClickListener(this::onViewClick);
        binding.imgTTSave.setOnClickListener(this::onViewClick);
        binding.llTTImgPrint.setOnClickListener(this::onViewClick);
    }
    @Override
    public void onCodeResult(int type) {
        if (type == 0) {
            int billId = billInfo.getBillId();
            File file = FileUtil.getBillFile(billId);
            if (file.exists()) {
                BillInfoEntity billInfoDb = BillRepository.getInstance().findBillInfoByBillId(billId);
                // A file alone is not enough: the bill counts as already collected only when the
                // repository also has a record with a non-zero id.
                if (billInfoDb != null && billInfoDb.getBillId() != 0) {
                    Logger.debug("already download");
                    ToastUtils.showText(getResources().getString(R.string.str_collection_success));
                    return;
                } else {
                    Logger.debug("file exists, but BillDb not found");
                }
            }
            Logger.debug("file is not exists");
            try {
                // If capturing or writing the image fails, the error is only printed and the
                // database insert below still runs.
                Bitmap bitmap = CommonUtil.getInstance().captureView(recyclerView);
                BitmapUtils.saveBitmap(file,bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Time 0 and localPic "true" are set for this local copy, while saveDraft sets a
            // timestamp and "false".
            billInfo.setTime(0);
            billInfo.setLocalPic("true");

            boolean isInsertSuccess = BillRepository.getInstance().insertBillInfo(billInfo);
            if (isInsertSuccess) {
                // The Boolean tag is what the imgDownload click reads to decide between collecting
                // and deleting.
                downloadButton.setTag(true);
                downloadButton.setImageResource(R.mipmap.nav_ic_export_a4_sel);
                ToastUtils.showText(getResources().getString(R.string.str_collection_success));
            } else {
                ToastUtils.showText(getResources().getString(R.string.str_collection_failed));
            }

            // Event 10095 is posted whether or not the insert succeeded.
            EventBus.getDefault().post(new MessageEvent(10095));
        } else if (1 == type) {
            showSaveDialog(replaceOnSave);
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityEditBillBinding createViewBinding() {
        return ActivityEditBillBinding.inflate(getLayoutInflater());
    }

    @Override
    public void keyBoardHide(int height) {
        editText.setCursorVisible(false);

    }

    @Override
    public void keyBoardShow(int height) {
        editText.setCursorVisible(true);

    }
    @Override
    public void onBackPressedSupport() {
        if (contentChanged) {
            showSaveDialog(true);
        } else {
            finish();
        }
    }

    private void setupContent() {
        items = new ArrayList<>();
        Intent intent = getIntent();
        // Defaults to false when the extra is absent.
        showStickerDraft = intent.getBooleanExtra("show_sticker_draft",false);
        Serializable serializable = intent.getSerializableExtra("billData");

        if (serializable instanceof BillDraftInfoEntity) {
            draftInfo = ((BillDraftInfoEntity) serializable);
            draftName = draftInfo.getName();
            draftTime = draftInfo.getTime();
            billInfo = draftInfo.getBillInfo();
            // A draft restores its saved lines; for a plain bill items stays as the empty list
            // created above.
            items = draftInfo.getItems();

        } else if (serializable instanceof BillInfoEntity) {
            billInfo = (BillInfoEntity) serializable;
        }

        File file = FileUtil.getBillFile(billInfo.getBillId());
        // Icon and tag both come from whether the bill file exists, so the tag is always a Boolean
        // when onViewClick casts it.
        downloadButton.setImageResource(file.exists()? R.mipmap.nav_ic_export_a4_sel : R.mipmap.nav_ic_export_a4_nor);
        downloadButton.setTag(file.exists());

        exportFile = FileUtil.getThemeBillFile(billInfo.getBillId());
        FileUtil.deleteFile(exportFile);

        contentAdapter = new BillContentAdapter(exportFile,billInfo, items);
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row loads its text into editText with the cursor at the end and shows
                // the keyboard, so the next send replaces that row.
                editPosition = position;
                editText.setSelected(true);
                editText.setText((CharSequence) items.get(position));
                editText.setSelection(((String) items.get(position)).length());
                CommonUtil.getInstance().showSoftInput(EditBillActivity.this,editText);
            }
        });

        // editText's selected flag follows keyboard visibility, and the text watcher deletes rows
        // only while it is set.
        KeyboardUtils.watch(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                editText.setSelected(true);
            }

            @Override
            public void keyBoardHide(int height) {
                editText.setSelected(false);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes the row under edit when its text is cleared while the keyboard is
                // showing. Example: with row 2 loaded, erasing all its text removes items[2],
                // returns to append mode and re-checks the 20-row dimming.
                if(editPosition!=-1){
                    if(editText.isSelected()){
                        if(editText.getText().toString().isEmpty()){
                            try{
                                items.remove(editPosition);
                                contentAdapter.notifyDataSetChanged();
                                editPosition = -1;
                                sendLayout.setAlpha(items.size() >= 20 ? 0.3f : 1f);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(contentAdapter);

        // The header and footer views are built in code at full width with FIT_XY; their real
        // heights are set by the image callbacks from each bitmap's aspect ratio.
        headImage = new ImageView(this);
        headImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headImage.setScaleType(ImageView.ScaleType.FIT_XY);
        footerImage = new ImageView(this);
        footerImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerImage.setScaleType(ImageView.ScaleType.FIT_XY);

        String headImg = billInfo.getHead_img();
        String footerImg = billInfo.getTail_img();
        String saveImg = billInfo.getMiddle_img();
        // Any of the three image URLs being empty or ending in "null" skips the load chain; the
        // loading dialog is shown only when the chain starts, and SaveImageCallback or a
        // destroyed-activity check in HeadImageCallback hides it.
        if (TextUtils.isEmpty(headImg) || headImg.endsWith("null") ||
                TextUtils.isEmpty(footerImg) || footerImg.endsWith("null") ||
                TextUtils.isEmpty(saveImg) ||saveImg.endsWith("null")){
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
        }else {
            showLoading();
            ImageLoader2.loadBitMap(this, headImg,
                    new HeadImageCallback(this, footerImg, saveImg));
        }
        // These load the images straight into the views as well, whichever branch ran above.
        ImageLoader2.loadImageSafe(null, headImg, headImage);
        ImageLoader2.loadImageSafe(null, footerImg, footerImage);

        scrollView.setVerticalScrollBarEnabled(false);//是否显示垂直滚动条
        scrollView.setHorizontalScrollBarEnabled(false);//是否显示水平滚动条
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocusFromTouch();
        editText.setText("");
        // After a 500 ms delay the keyboard is shown and the presenter starts listening for
        // soft-key changes; onDestroy removes this if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.getInstance().showSoftInput(EditBillActivity.this,editText);
                presenter.setSoftKeyListener();
            }
        }, 500L);

    }

    /**
     * Saves billInfo and items as a draft keyed by the current time. Example: saving at time T
     * stamps billInfo with T if no draft exists yet, reloads the draft by T and copies its time
     * back, deletes the thumbnail stored under the old draftTime, writes a JPEG thumbnail of the
     * list under T and sets draftTime to T. On failure it shows a toast, hides the loading dialog
     * and returns, leaving contentChanged and the screen as they were.
     */
    private void saveDraft(final boolean replace,String draftName) {
        long time = System.currentTimeMillis();
        if(draftInfo == null){
            billInfo.setTime(time);//草稿箱里没有该条数据
        }
        billInfo.setLocalPic("false");
        boolean draftResult = BillRepository.getInstance().saveDraft(time,draftName, billInfo, items);
        if(draftResult){
            // The draft is looked up by the same time value it was saved with.
            draftInfo = BillRepository.getInstance().findFirstDraftByTime(time);
            billInfo.setTime(draftInfo.getTime());

            File lastDraftFile = FileUtil.getBillDraftFile(draftTime);
            if (lastDraftFile.exists()){
                lastDraftFile.delete();
            }

            File currentDraftFile = FileUtil.getBillDraftFile(time);
            Bitmap bitmap = BitmapUtils.getRecyclerViewBitmap(recyclerView);
            BitmapUtils.saveBitmapFile(bitmap, currentDraftFile, Bitmap.CompressFormat.JPEG, false);
            draftTime = time;

            this.draftName = draftName;
            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
        }else{
            ToastUtils.showText(getResources().getString(R.string.failed_saved));
            hideLoading();
            return;
        }
        hideLoading();

        // These run only after a successful save, so a failed save keeps the unsaved flag and
        // leaves the editor open.
        contentChanged = false;
        // Sticky event 10038 is posted only after a successful save.
        EventBus.getDefault().postSticky(new MessageEvent(10038, null));

        if (replace) {
            finish();
        }

    }
    /**
     * With no draft yet (draftTime 0) it asks for a name: confirm saves, cancel closes only when
     * replace is true. With a draft and replaceOnSave set, a popup that cannot be dismissed saves
     * on option 1 and closes on any other. Otherwise it saves at once under the current name.
     */
    private void showSaveDialog(final boolean replace) {
        if (draftTime == 0) {
            CustomDraftNamePopup draftNamePopup = new CustomDraftNamePopup(EditBillActivity.this, draftName, replace, new CustomDraftNamePopup.DraftNameCallback() {
                @Override
                public void onConfirm(String editName) {
                   saveDraft(replace,editName);
                }

                @Override
                public void onCancel() {
                    if (replace) {
                        finish();
                    }
                }
            });
            new XPopup.Builder(EditBillActivity.this)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(draftNamePopup).show();
        } else if (replaceOnSave){
            CustomReplaceHintPopup replaceHintPopup = new CustomReplaceHintPopup(EditBillActivity.this, true, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    if (1 == position) {
                        saveDraft(replace,draftName);
                    } else {
                        finish();
                    }
                }
            });
            new XPopup.Builder(EditBillActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(replaceHintPopup)
                    .show();
        }else {
            saveDraft(replace,draftName);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK
                && CommonUtil.getInstance().isBluetoothEnabled(EditBillActivity.this)) {
            if(!DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()){
                printCapture();
            }else {
                CustomA4SelectPaperPopup a4SelectPaperPopup =  new CustomA4SelectPaperPopup( EditBillActivity.this, false,new ItemClickListener(){

                    @Override
                    public void onCustomItemClick(boolean flag) {
                        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                        if (connectedDevice != null){
                            // The stored popup choice defaults to 0 when a4DeviceType is 2 (its
                            // own default) and to 3 otherwise; choice 1 maps to 0, choice 2 to 1
                            // and anything else to 2. Example: with neither preference stored the
                            // choice is 0, so 2 is applied to the device before paper type 0 is
                            // sent.
                            int a4PaperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup",
                                    PreferencesUtils.getInt("a4DeviceType", 2) == 2? 0 : 3);
                            int a9PaperTypeForA4 = 2;
                            if (a4PaperTypePopup == 1) {
                                a9PaperTypeForA4 = 0;
                            } else if (a4PaperTypePopup == 2) {
                                a9PaperTypeForA4 = 1;
                            }
                            connectedDevice.setA9576(a9PaperTypeForA4);
                            DeviceManager.getInstance().applyA9InchesDefault(a9PaperTypeForA4);
                            DeviceManager.getInstance().sendPaperType(0);
                        }
                        printCapture();
                    }
                });

                new XPopup.Builder(EditBillActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(a4SelectPaperPopup)
                        .show();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyclerView.setNestedScrollingEnabled(false);
        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close: {
                // Closing with unsaved changes sets replaceOnSave before asking for permission, so
                // an existing draft goes through the replace-hint popup; without changes the
                // screen closes at once.
                if (contentChanged) {
                    replaceOnSave = true;
                    PermissionHelper.getInstance().notifyGranted(EditBillActivity.this, new ItemClickListener(){
                        @Override
                        public void onCustomItemClick(boolean flag) {
                            if (flag) {
                                onCodeResult(1);
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
            break;
            case R.id.imgDownload: {
                // A true tag means a local copy exists: the record and file are deleted and the
                // icon reset, with event 10095 posted; otherwise a copy is made through
                // onCodeResult(0) once permission is granted.
                boolean isSave = (boolean) downloadButton.getTag();
                if(isSave){
                    try {
                        BillRepository.getInstance().deleteByBillId(billInfo.getBillId());
                        File file = FileUtil.getBillFile(billInfo.getBillId());
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    downloadButton.setTag(false);
                    downloadButton.setImageResource(R.mipmap.nav_ic_export_a4_nor);
                    EventBus.getDefault().post(new MessageEvent(10095));
                }else{
                    PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener(){
                        @Override
                        public void onCustomItemClick(boolean flag) {
                            if (flag) {
                                onCodeResult(0);
                            }
                        }
                    });
                }
            }
            break;
            case R.id.llSend:
                // At 20 rows sending is refused, even when editing an existing row.
                if (items.size() >= 20) {
                    sendLayout.setAlpha(0.3f);
                    ToastUtils.showText(getResources().getString(R.string.str_over_max_20_hint));
                    return;
                }

                String str = editText.getText().toString();
                if(editPosition == -1){
                    // Leading newline runs are checked from longest to shortest so only one
                    // replace applies; if nothing remains, no row is added.
                    if(str.startsWith("\n\n\n")){
                        str = str.replace("\n\n\n","");
                    }else if(str.startsWith("\n\n")){
                        str = str.replace("\n\n","");
                    }else if(str.startsWith("\n")){
                        str = str.replace("\n","");
                    }

                    if (!TextUtils.isEmpty(str)){
                        items.add(str);
                        contentAdapter.notifyDataSetChanged();
                        // The 100 ms delay lets the new row lay out before scrolling. Example:
                        // recyclerView 2000 px tall, footer 200 px and scrollView 1000 px gives
                        // scrollTo(0, 800).
                        recyclerView.scrollToPosition(items.size());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, recyclerView.getHeight() - footerImage.getHeight()-scrollView.getHeight());
                            }
                        }, 100L);
                    }
                }else{
                    try {
                        // In edit mode non-empty text replaces the row at the same index; an empty
                        // send changes nothing here, since clearing is handled by the text
                        // watcher.
                        if(!str.isEmpty()){
                            items.remove(editPosition);
                            items.add(editPosition,str);
                            contentAdapter.notifyDataSetChanged();
                            // Rows below the edited one are subtracted at imageHeight each.
                            // Example: 5 rows, editing index 1 and imageHeight 100 subtracts 300
                            // more than the append case.
                            scrollView.scrollTo(0, recyclerView.getHeight() - footerImage.getHeight()-scrollView.getHeight()-(items.size()-editPosition-1)*contentAdapter.imageHeight);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Returning to append mode before setText("") means afterTextChanged sees -1 and
                // does not delete the row just written.
                editPosition = -1;

                editText.setText("");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                contentChanged = true;
                sendLayout.setAlpha(items.size() < 20 ? 1f : 0.3f);
                break;
            case R.id.imgTTSave:
                // Clearing replaceOnSave makes a save of an existing draft happen without the
                // replace popup, and leaves the screen open.
                replaceOnSave = false;
                PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener(){
                    @Override
                    public void onCustomItemClick(boolean flag) {
                        if (flag) {
                            onCodeResult(1);
                        }
                    }
                });
                break;
            case R.id.llTTImgPrint: {
                int printerType = CommonUtil.getInstance().getPrinterType();
                // Printer types 2 and 0 report an analytics event, the first with a label that
                // depends on showStickerDraft; other types report nothing.
                if (printerType == 2) {
                    EventReporter.getInstance().reportLanguageEvent(showStickerDraft ? "A4_草稿箱_模版工厂_打印" : "A4_模版工厂_打印");
                } else if (printerType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("PF_模版_打印");
                }
                CommonUtil.getInstance().checkPrinterConnection(this,2,new ItemClickListener(){
                    @Override
                    public void onCustomItemClick(int close) {
                        // -1 means no printer is connected, so a connect prompt is shown;
                        // otherwise the same paper-type path as onActivityResult runs.
                        if (close == -1){
                            DeviceManager.getInstance().showConnectPrompt(EditBillActivity.this);
                        } else {
                            if (!DeviceManager.getInstance().isCurrentA40Series() && !DeviceManager.getInstance().isNewPpgDevice()) {
                                printCapture();
                            } else {
                                CustomA4SelectPaperPopup a4SelectPaperPopup = new CustomA4SelectPaperPopup(EditBillActivity.this, false, new ItemClickListener(){
                                    @Override
                                    public void onCustomItemClick(boolean flag) {
                                        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                                        if (connectedDevice != null) {
                                            int a4PaperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup",
                                                    PreferencesUtils.getInt("a4DeviceType", 2) == 2? 0 : 3);
                                            int a9PaperTypeForA4 = 2;
                                            if (a4PaperTypePopup == 1) {
                                                a9PaperTypeForA4 = 0;
                                            } else if (a4PaperTypePopup == 2) {
                                                a9PaperTypeForA4 = 1;
                                            }
                                            connectedDevice.setA9576(a9PaperTypeForA4);
                                            DeviceManager.getInstance().applyA9InchesDefault(a9PaperTypeForA4);
                                            DeviceManager.getInstance().sendPaperType(0);
                                        }
                                        printCapture();
                                    }
                                });

                                new XPopup.Builder(EditBillActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .enableDrag(false)
                                        .asCustom(a4SelectPaperPopup)
                                        .show();
                            }
                        }
                    }
                });

            }
            break;
            default:
                break;
        }
    }

    /**
     * Captures billLayout, writes it as a PNG temp file, gives ImageEnhancer a mutable copy and
     * BitmapCache the original, then opens PrintActivity; nothing happens when the capture is null
     * or recycled.
     */
    private void printCapture() {
        Bitmap bitmap = BitmapUtils.getViewBitmap(billLayout);
        if (bitmap != null && !bitmap.isRecycled()) {
            File printImgTempFile = FileUtil.createPrintTempFile();
            BitmapUtils.saveBitmap(bitmap, printImgTempFile, Bitmap.CompressFormat.PNG);
            ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
            BitmapCache.getInstance().setSource(bitmap, true);
            PrintActivity.start(this, 1, 4, false, true, 2);
        }
    }
}
