/*
 * Builds and edits a label as a horizontal strip of items (text, emoji, barcode, QR code, time) in
 * contentContainer, while contentList keeps one EditorContentBean per child at the same index.
 * Nine editing fragments share one frame, switched by showFragment, and exchange data with this
 * activity through EventBus tags that onEventCallback routes to apply and update methods. Four
 * settings beans are shared state, which most edits re-post after a one-shot layout pass so
 * borders, background and length follow the new width. Labels load from a local draft or the
 * presenter, save as EditorBean JSON plus two captured bitmaps, or print via PlpPrintActivity.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPlpEditorBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.PlpFragmentEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorSettingLengthBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorSettingOrientationBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.LaBelDetailBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpContentBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpEditorPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddBarCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddEmojiFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddQRCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTextFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorAddTimeFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorBackgroundFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorLengthFragment;
import com.welmelio.peripage.mvp.ui.fragment.plp.EditorSettingFragment;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.plp.PlpTapVerticalView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEditorBottomPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomEditorSavePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpCloseBuyHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomReplaceHintPopup;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberFormatUtil;
import com.welmelio.peripage.util.PhoneMaskUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.PrintSizeUtil;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import callback.GetBitmapCallback;
import callback.BleCommandCallback;
import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.PlpEditorView;
import app.di.PlpEditorComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;
import com.lxj.xpopup.interfaces.OnSelectListener;
import app.session.AppSession;
import app.storage.PlpDraftDao;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标签编辑页面
 */
public class PlpEditorActivity extends BaseBindingActivity<PlpEditorPresenter, ActivityPlpEditorBinding>
        implements PlpEditorView, CallbackView, View.OnClickListener {
    /**
     * Nine fragments created together in showLabelPreview and added to the same frame.
     * showFragment hides every one of them and then shows one by tag, so none may be null when it
     * runs; onDestroy drops the references.
     */
    private EditorSettingFragment settingFragment;
    private Fragment frameFragment;
    private Fragment lengthFragment;
    private Fragment backgroundFragment;
    private Fragment addTextFragment;
    private Fragment addEmojiFragment;
    private Fragment addBarCodeFragment;
    private Fragment addTimeFragment;
    private Fragment addQrCodeFragment;
    /**
     * Set in applyFrame to the side layout's height times the frame bitmap's width over its
     * height, which is the on-screen width of the scaled side image.
     */
    private int leftFrameWidth;
    private int rightFrameWidth;
    /**
     * Read from the intent with default 1. showLabelSaved combines it with labelDetailId to choose
     * publish or edit, and showLabelMessage sets it to 2 once a new label has been published.
     */
    private int labelFrom;
    /**
     * Server id of the label, -1 when absent. Both 0 and -1 are treated as a label that has never
     * been saved, so close, back and save first ask for a title through CustomEditorSavePopup.
     */
    private int labelDetailId;
    private String labelTitle = "";
    /**
     * Local draft id from the intent, where -1 means none. Any other value makes showLabelPreview
     * read the label from PlpDraftDao instead of asking the presenter.
     */
    private long labelDetailDeId;
    /**
     * Set only by the EDITOR_SAVE_LABEL action; when true, a successful save result finishes the
     * activity.
     */
    private boolean finishAfterSave;

    /**
     * Bean of the item being added or edited. Many methods reassign it, and addTextContentItem and
     * addBitmapItem fill in the bean already held here instead of creating one, so their callers
     * set it first.
     */
    private EditorContentBean currentContent = new EditorContentBean();
    /**
     * Parallel to contentContainer: entry i describes child view i. Adding, shifting and removing
     * update both so the index stays shared, and the load loops depend on this when they insert at
     * i.
     */
    private List<EditorContentBean> contentList = new ArrayList<>();
    /**
     * 长度设置
     */
    private EditorSettingLengthBean lengthSetting;
    /**
     * 边框设置
     */
    private EditorFrameBean frameSetting;
    /**
     * 方向设置
     */
    private EditorSettingOrientationBean orientationSetting;
    /**
     * 背景设置
     */
    private EditorBGBean backgroundSetting;
    /**
     * Last text view created, tapped or walked over; onClick and applyOrientation overwrite it
     * while looping over the children.
     */
    private PlpTapVerticalView currentTextView;
    /**
     * Index of the selected item in both contentContainer and contentList. Each add sets it to the
     * new last child, onClick sets it to the tapped child, and the shift methods move it by one.
     */
    private int selectedIndex = 0;
    /**
     * True after a save succeeds; any item tap sets it back to false. Close and back finish
     * without a prompt while it is true.
     */
    private boolean isSaved;
    /**
     * Parts of the time string assembled by finishTimeEdit.
     */
    private String timeText;
    private String yearText;
    private String monthText;
    private String dayText;
    private String hourText;
    private String minuteText;
    /**
     * Views taken from the binding in initView. Every method that lays out, measures or captures
     * the label reads them, so initView must run before any of those.
     */
    private LinearLayout labelLayout;
    private LinearLayout leftFrameLayout;
    private LinearLayout middleFrameLayout;
    private LinearLayout rightFrameLayout;
    private HorizontalScrollView labelScrollView;
    private LinearLayout backgroundLayout;
    private LinearLayout middleRepeatLayout;
    private ScrollView scrollView;
    private LinearLayout contentContainer;
    private LinearLayout outerLayout;
    private View titleBarView;
    private LinearLayout footerLayout;
    private LinearLayout buyHintLayout;
    private TextView buyPaperText;
    private LinearLayout coverLayout;
    private ImageView closeImage;
    private TextView toolbarTitleText;
    private TextView connectionStatusText;
    private TextView addInfoView;
    private LinearLayout editPanel;
    private ImageView removeIcon;
    private ImageView shiftLeftButton;
    private ImageView shiftRightButton;
    private TextView paperTypeText;
    /**
     * Handles third-party login results and the prompt shown when saving without a user id.
     */
    CommonPresenter commonPresenter;

    /**
     * 跳转到打印预览
     */
    private void printLabel() {
        // Captures the label view and hands it to the print screen. The background is swapped to
        // ellipse_rectangle_black_5 for the capture so the bitmap carries that outline, then set
        // back to ellipse_rectangle_dotted_black_5 for editing.
        View labelView = labelLayout;
        labelView.setBackgroundResource(R.drawable.ellipse_rectangle_black_5);

        // A null or recycled capture returns here, before any file is written or the print screen
        // is opened.
        Bitmap bitmap = BitmapUtils.captureView(labelView);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        labelView.setBackgroundResource(R.drawable.ellipse_rectangle_dotted_black_5);
        // One timestamp names the preview file and is also passed to PlpPrintActivity, so that
        // screen can locate the file; success tells it whether writing the JPEG worked.
        long timeMillis = System.currentTimeMillis();
        boolean success = BitmapUtils.saveBitmap(bitmap, FileUtil.getPrintPreviewFile(timeMillis), Bitmap.CompressFormat.JPEG, false);
        // The captured bitmap is kept in ImageEnhancer as well as written to disk.
        ImageEnhancer.setCachedBitmap(bitmap);

        PlpPrintActivity.launch(this, timeMillis, success, lengthSetting.getLengthSize());

    }

    /**
     * Rebuilds the editor from a locally stored draft: each content entry becomes a view plus a
     * bean at index i, then frame, orientation, background and length settings are restored and
     * broadcast to the fragments. showLabelDetail does the same for a label fetched from the
     * server.
     */
    private void restoreLabel(GetUserPlpLabelBean label) {
        // Becomes true when any emoji is present. The emoji load callback then posts the
        // orientation, and the delayed runnable below skips posting it a second time.
        boolean updateFont = false;
        for (int i = 0; i < label.getContent().size(); ++i) {
            PlpContentBean item = label.getContent().get(i);
            String type = item.getType();

            if ("text".equals(type)) {
                currentContent = new EditorContentBean();
                currentContent.setType(type);
                currentContent.setTextContent(item.getText());
                currentContent.setTextFontURL(item.getStyle().getFontUrl());
                String fontId = item.getStyle().getFontId();
                // An empty font id is stored as -1; any other value must parse as an integer or
                // Integer.valueOf throws.
                currentContent.setTextFontID(TextUtils.isEmpty(fontId) ? -1 :
                        Integer.valueOf(fontId));
                currentContent.setTextSize(item.getStyle().getFontSize());
                currentContent.setTextAlign(item.getStyle().getTextAlign());
                currentContent.setTextBold(item.getStyle().isBold());
                currentContent.setTextStrikeThru(item.getStyle().isTextStrikeThru());
                currentContent.setTextItalic(item.getStyle().isItalic());
                currentContent.setTextUnderline(item.getStyle().isDecration());
                // currentContent was set just above because addTextContentItem reads and fills it.
                // Stored text holds a literal backslash-n, which is turned back into a real
                // newline for display.
                addTextContentItem(currentContent.getTextContent().replace("\\n", "\n"),
                        "text");
                updateTextItem(currentContent);
                // Inserted at i after the view is added, keeping list index and child index equal.
                contentList.add(i, currentContent);
            } else if ("emjo".equals(type)) {
                updateFont = true;
                currentContent = new EditorContentBean();
                currentContent.setEmojiID(item.getEmjoId());
                currentContent.setEmojiURI(item.getIcon_uri());
                currentContent.setEmojiWidth(item.getWidth());
                currentContent.setEmojiSize(item.getEmjoSize());
                currentContent.setEmojiContentState(true);
                // The emoji starts as an empty ImageView; its width is the emoji size as a percent
                // of dp_76, and the bitmap arrives later in the callback.
                addBitmapItem(null, "emjo");
                contentList.add(i, currentContent);
                //获取图片
                int finalVI = i;
                // The callback finds the view and bean by the captured index finalVI, so it
                // expects no item to be moved or removed before the image finishes loading. After
                // storing the bitmap it re-posts the orientation so applyOrientation can rotate
                // the emoji.
                ImageLoader2.loadBitMap(this, currentContent.getEmojiURI(), new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        ((ImageView) contentContainer.getChildAt(finalVI)).setImageBitmap(bitmap);
                        contentList.get(finalVI).setEmojiBitmap(bitmap);
                        orientationSetting.setRotate(label.isRotate());
                        EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation", orientationSetting));
                    }
                });
            } else if ("code".equals(type)) {
                EditorContentBean barcodeContent = new EditorContentBean();
                barcodeContent.setBarCodeName(item.getCodeName());
                barcodeContent.setBarCodeContent(item.getCodeValue());
                currentContent = barcodeContent;

                BarcodeFormat finalFormat = null;
                int QR_WIDTH = 0;
                // Minimum barcode width from the container height plus 50 and the number of
                // characters; addBitmapItem repeats this calculation for the view's own width.
                QR_WIDTH = BarcodeUtils.computeMinWidth(contentContainer.getHeight() + 50, currentContent.getBarCodeContent().length());

                // Format names match case-insensitively. A name outside this list leaves
                // finalFormat null, and that null is passed to createCodeBitmap.
                if ("CODE39".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.CODE_39;
                } else if ("CODE128".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.CODE_128;
                } else if ("ITF".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.ITF;
                } else if ("CODABAR".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.CODABAR;
                } else if ("UPC-A".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.UPC_A;
                } else if ("EAN-8".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.EAN_8;
                } else if ("EAN-13".equalsIgnoreCase(currentContent.getBarCodeName())) {
                    finalFormat = BarcodeFormat.EAN_13;
                }

                // The bar height is 76 dp minus 10 px. The top margin is 16 dp, converted by
                // BGAQRCodeUtil.dp2px.
                int length = (int) (getResources().getDimension(R.dimen.dp_76) - 10);

                int headTopMargin = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(this, 16);
                Bitmap qrBitmap = BarcodeUtils.createCodeBitmap(finalFormat, currentContent.getBarCodeContent(),
                        QR_WIDTH, length, headTopMargin);
                currentContent.setBarCodeBitmap(qrBitmap);

                addBitmapItem(qrBitmap, "code");
                contentList.add(i, currentContent);

                // Sends the restored barcode bean to the barcode fragment.
                EventBus.getDefault().post(new MessageEvent("action_get_add_barcode", contentList.get(i)));

            } else if ("time".equals(type)) {
                EditorContentBean tmpContent = new EditorContentBean();
                tmpContent.setTime(item.getTime());
                currentContent = tmpContent;

                // The number of slashes plus colons picks the date type. YYYY/MM/DD hh:mm has two
                // slashes and one colon, giving 3 and YMDHM; MM/DD gives 1 and MD. Other counts
                // leave the date type unset.
                int time1Count = PhoneMaskUtils.countOccurrences(currentContent.getTime(), "/");
                int time2Count = PhoneMaskUtils.countOccurrences(currentContent.getTime(), ":");
                int finalTimeCount = time1Count + time2Count;
                if (finalTimeCount == 1) {
                    currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_MD");
                } else if (finalTimeCount == 2) {
                    currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_YMD");
                } else if (finalTimeCount == 3) {
                    currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_YMDHM");
                }

                // Splitting on whitespace gives one token for a date alone, or two for a date
                // followed by a time.
                String[] split = currentContent.getTime().split("\\s+");
                List<String> timeContent = new ArrayList();
                for (String l : split) {
                    timeContent.add(l);
                }

                int yy = 0;
                int mm = 0;
                int dd = 0;
                int hh = 0;
                int mi = 0;
                // A single token with one separator is read as month and day, taking parts 0 and
                // 1. For example, an MD string such as "05/12" stores 5 as the month and 12 as
                // the day.
                if (timeContent.size() == 1) {
                    if (finalTimeCount == 1) {
                        String datePart = timeContent.get(0);
                        String[] dateSplit;
                        if (datePart.contains("-")) {
                            dateSplit = datePart.split("-");
                        } else {
                            dateSplit = datePart.split("\\/");
                        }
                        List<String> ymdhmList = new ArrayList<>();
                        for (String m : dateSplit) {
                            ymdhmList.add(m);
                        }
                        mm = Integer.parseInt(ymdhmList.get(0));
                        dd = Integer.parseInt(ymdhmList.get(1));
                    } else {
                        // One token with a separator count other than 1 is read as year, month and
                        // day, split on a dash if present and otherwise on a slash.
                        String datePart = timeContent.get(0);
                        String[] dateSplit;
                        if (datePart.contains("-")) {
                            dateSplit = datePart.split("-");
                        } else {
                            dateSplit = datePart.split("\\/");
                        }
                        List<String> ymdhmList = new ArrayList<>();
                        for (String m : dateSplit) {
                            ymdhmList.add(m);
                        }
                        yy = Integer.parseInt(ymdhmList.get(0));
                        mm = Integer.parseInt(ymdhmList.get(1));
                        dd = Integer.parseInt(ymdhmList.get(2));
                    }
                } else {
                    // Two tokens: the first is year, month and day, the second is hours and
                    // minutes split on the colon. For YYYY/MM/DD hh:mm the five fields are read in
                    // that order.
                    String datePart = timeContent.get(0);
                    String[] dateSplit;
                    if (datePart.contains("-")){
                        dateSplit = datePart.split("-");
                    }else {
                        dateSplit = datePart.split("\\/");
                    }
                    List<String> ymdList = new ArrayList<>();
                    for (String m : dateSplit) {
                        ymdList.add(m);
                    }
                    yy = Integer.parseInt(ymdList.get(0));
                    mm = Integer.parseInt(ymdList.get(1));
                    dd = Integer.parseInt(ymdList.get(2));

                    String timePart = timeContent.get(1);
                    String[] hhmmSplit = timePart.split("\\:");
                    List<String> hhmmList = new ArrayList<>();
                    for (String m : hhmmSplit) {
                        hhmmList.add(m);
                    }
                    hh = Integer.parseInt(hhmmList.get(0));
                    mi = Integer.parseInt(hhmmList.get(1));
                }

                // Fields the format lacks stay 0, for example year, hour and minute for an MD
                // time.
                currentContent.setTimeYear(yy);
                currentContent.setTimeMonth(mm);
                currentContent.setTimeDay(dd);
                currentContent.setTimeHour(hh);
                currentContent.setTimeMinute(mi);

                // Time items are shown through the text-view path, with the time string as their
                // text.
                addTextContentItem(currentContent.getTime(), "time");
                contentList.add(i, currentContent);

                EventBus.getDefault().post(new MessageEvent("action_get_add_time", contentList.get(i)));

            } else if ("erweima".equals(type)) {
                EditorContentBean tmpContent = new EditorContentBean();
                tmpContent.setQrCodeContent(item.getErweimaValue());
                currentContent = tmpContent;

                // The QR code is drawn as a square of dp_76 pixels without a logo; addBitmapItem
                // also gives this type a square dp_76 view.
                int height = (int) getResources().getDimension(R.dimen.dp_76);

                Bitmap bitmap = BarcodeUtils.createQrCodeWithLogo(currentContent.getQrCodeContent(), height, height, null);
                currentContent.setQrCodeBitmap(bitmap);
                addBitmapItem(bitmap, "erweima");
                contentList.add(i, currentContent);
            }

            // This runs inside the loop, so it repeats once per entry; with no content entries it
            // is not reached.
            showFragment("EditorSettingFragment");
            setPanelState(0);
        }
        // The frame fields are copied, then the three images are fetched in a chain, left, then
        // middle, then right, so action_get_setting_frame goes out only after the right image
        // arrives. applyFrame ignores the event while any of the three bitmaps is still null.
        frameSetting.setId(label.getBorderid());
        frameSetting.setLeft_img_uri(label.getBorderleftimg());
        frameSetting.setRight_img_uri(label.getBorderrightimg());
        frameSetting.setMiddle_img_uri(label.getBrderrepeatimg());
        frameSetting.setLeft_width(label.getBorderleft());
        frameSetting.setRight_width(label.getBorderright());
        frameSetting.setBottom_margin(label.getBorderbottom());
        frameSetting.setTop_margin(label.getBordertop());
        //获取左右边界的图片
        ImageLoader2.loadBitMap(this, frameSetting.getLeft_img_uri(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                try {
                    frameSetting.setBitmap_left_img_uri(bitmap);
                    ImageLoader2.loadBitMap(PlpEditorActivity.this, frameSetting.getMiddle_img_uri(), new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            try {
                                frameSetting.setBitmap_middle_img_uri(bitmap);
                                ImageLoader2.loadBitMap(PlpEditorActivity.this, frameSetting.getRight_img_uri(), new GetBitmapCallback() {
                                    @Override
                                    public void onGetBitmap(Bitmap bitmap) {
                                        try {
                                            frameSetting.setBitmap_right_img_uri(bitmap);
                                            MessageEvent messageEvent = new MessageEvent("action_get_setting_frame", frameSetting);
                                            EventBus.getDefault().post(messageEvent);
                                        } catch (Exception e) {
                                            // A failure inside a step hides the loading dialog,
                                            // and the frame event is then not posted from this
                                            // chain.
                                            hideLoading();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                hideLoading();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
        });

        // Copied to an effectively final local so the anonymous runnable can read it.
        boolean finalUpdateFont = updateFont;
        // After 800 ms on the title view's handler, the orientation is posted (unless an emoji
        // callback already does so), and the background bean, carrying only the restored id, is
        // posted under action_get_label_detail.
        toolbarTitleText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!finalUpdateFont) {
                    orientationSetting.setRotate(label.isRotate());
                    EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation", orientationSetting));
                }

                //设置背景 id
                backgroundSetting.setId(label.getBackId());
                MessageEvent messageEvent = new MessageEvent("action_get_label_detail", backgroundSetting);
                EventBus.getDefault().post(messageEvent);
            }
        }, 800L);

        // Length settings are restored and labelLayout's minimum width is derived from the stored
        // size; action_setting_length_finish then reaches applyLength with lengthSetting itself as
        // the model.
        lengthSetting.setLengthType(label.isChangeLabelLength());
        lengthSetting.setLengthSize(label.getLabelWidth());
        lengthSetting.setLengAlignType(label.getLabelAlign());
        labelLayout.setMinimumWidth(PrintSizeUtil.calcRowCount(labelLayout, lengthSetting.getLengthSize()));
        MessageEvent lengthEvent = new MessageEvent("action_setting_length_finish", lengthSetting);
        EventBus.getDefault().post(lengthEvent);
        hideLoading();
    }

    /**
     * Adds a text view for the bean in currentContent, using that bean's stored text size. Unlike
     * addTextItem it neither inserts into contentList nor opens an editor; the load loops do the
     * insert. The method is synchronized on the activity.
     */
    public synchronized void addTextContentItem(String str, String type) {
        currentContent.setType(type);
        currentContent.setTextContent(str);
        currentTextView = new PlpTapVerticalView(this);
        currentTextView.setBannerText(currentContent);
        // The id equals the child count before adding, so it matches the new view's index when
        // created.
        currentTextView.setId(contentContainer.getChildCount());
        currentTextView.setTextSize(currentContent.getTextSize());
        if (orientationSetting.isRotate()) {
            currentTextView.setTextOrientation(1);
        } else {
            currentTextView.setTextOrientation(0);
        }
        // The text is as wide as its content and fills the label height.
        LinearLayout.LayoutParams childItemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        currentTextView.setLayoutParams(childItemParams);
        currentTextView.setOnClickListener(this);
        contentContainer.addView(currentTextView);
        // The new view becomes the selection, and the shift buttons are set for a last-position
        // item.
        selectedIndex = contentContainer.getChildCount() - 1;
        updateShiftButtons();
        // A one-shot listener: it removes itself first so it runs after the next layout only, when
        // labelLayout has its new width, then calcColumnCount measures that width into
        // lengthSetting and the result is posted to the length fragment.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
            }
        });
    }

    /**
     * Routes the toolbar and panel buttons to onViewClick; label items use onClick instead,
     * through this activity as their OnClickListener.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onViewClick);
        binding.tvAddInfo.setOnClickListener(this::onViewClick);
        binding.tvRemove.setOnClickListener(this::onViewClick);
        binding.tvShiftLeft.setOnClickListener(this::onViewClick);
        binding.tvShiftRight.setOnClickListener(this::onViewClick);
        binding.imgCloseBuyHint.setOnClickListener(this::onViewClick);
        binding.tvBuyPaper.setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View view) {
        // Repeated taps within ClickUtils' interval are dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int i = view.getId();
        // Close: an empty label or one already saved finishes at once. Otherwise a label without a
        // server id (0 or -1) asks for a title; an existing one asks whether to replace it, and
        // choosing position 1 posts EDITOR_SAVE_LABEL so handleAction saves and then finishes.
        if (i == R.id.imgClose) {
            // 关闭编辑页
            if (contentList.size() == 0) {
                finish();
            } else {
                if (isSaved) {
                    finish();
                } else {
                    if (labelDetailId == 0 || labelDetailId == -1) {
                        CustomEditorSavePopup savePopup = new CustomEditorSavePopup(PlpEditorActivity.this, "", true);
                        new XPopup.Builder(PlpEditorActivity.this).dismissOnTouchOutside(false).hasShadowBg(Boolean.TRUE).asCustom(savePopup).show();
                    } else {
                        CustomReplaceHintPopup hintPopup = new CustomReplaceHintPopup(PlpEditorActivity.this, true,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String str) {
                                        if (position == 1) {
                                            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SAVE_LABEL", labelTitle));
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                        new XPopup.Builder(PlpEditorActivity.this).dismissOnTouchOutside(false).asCustom(hintPopup).show();
                    }
                }
            }
        } else if (i == R.id.imgCloseBuyHint) {
            // 关闭购买标签纸提示
            CustomPlpCloseBuyHintPopup tipPopup = new CustomPlpCloseBuyHintPopup(PlpEditorActivity.this,
                    new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String str) {
                            // The preference is cleared whichever option is selected, so the hint
                            // stays hidden on later visits.
                            PreferencesUtils.putBoolean("KEY_NAME_PLP_SHOW_PAPER_BUY", false);
                            buyHintLayout.setVisibility(View.GONE);
                        }
                    });
            new XPopup.Builder(PlpEditorActivity.this).
                    hasBlurBg(false).hasStatusBar(false).dismissOnTouchOutside(false).asCustom(tipPopup).show();
        } else if (i == R.id.tvAddInfo) {
            // State 2 keeps the add button's space but hides it while the add-item popup is open.
            setPanelState(2);
            CustomEditorBottomPopup bottomPopup = new CustomEditorBottomPopup(PlpEditorActivity.this);
            new XPopup.Builder(PlpEditorActivity.this).hasBlurBg(false).hasStatusBar(false).dismissOnTouchOutside(false).asCustom(bottomPopup).show();
        } else if (i == R.id.tvShiftLeft) {
            shiftItemLeft();
        } else if (i == R.id.tvShiftRight) {
            shiftItemRight();
        } else if (i == R.id.tvRemove) {
            removeCurrentItem();
        } else if (i == R.id.tvBuyPaper) {
            ToastUtils.showText("去购买标签纸");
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
    public void onBackPressedSupport() {
        // Back follows the same rules as the close button: empty content leaves normally, a saved
        // label finishes, and unsaved work prompts either to replace an existing label or to name
        // a new one.
        if (contentList.size() == 0) {
            super.onBackPressedSupport();
        } else if (isSaved) {
            super.finish();
        } else {
            if (labelDetailId != 0 && labelDetailId != -1) {
                CustomReplaceHintPopup hintPopup = new CustomReplaceHintPopup(this, true,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String str) {
                                if (position == 1) {
                                    EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_SAVE_LABEL", labelTitle));
                                } else {
                                    finish();
                                }
                            }
                        });
                new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(hintPopup).show();
            } else {
                CustomEditorSavePopup savePopup = new CustomEditorSavePopup(this, "", true);
                new XPopup.Builder(this).dismissOnTouchOutside(false).hasShadowBg(Boolean.TRUE).asCustom(savePopup).show();
            }
        }
    }

    /**
     * Creates the nine fragments, adds them to one frame under the tags that showFragment matches,
     * then decides how to fill the label: as a new label, from a local draft, or from the server.
     */
    @Override
    public void showLabelPreview(ArrayList fontList, ArrayList emojiList, ArrayList frameList, ArrayList backgroundList) {
        try {

            showLoading();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            settingFragment = EditorSettingFragment.newInstance();
            frameFragment = EditorFragment.newInstance();
            lengthFragment = EditorLengthFragment.newInstance();
            backgroundFragment = EditorBackgroundFragment.newInstance();
            addTextFragment = EditorAddTextFragment.newInstance();
            addEmojiFragment = EditorAddEmojiFragment.newInstance();
            addBarCodeFragment = EditorAddBarCodeFragment.newInstance();
            addTimeFragment = EditorAddTimeFragment.newInstance();
            addQrCodeFragment = EditorAddQRCodeFragment.newInstance();
            // All fragments are added in one transaction; showFragment then hides all but the
            // setting fragment in a second one.
            transaction.add(R.id.frameLayout_editor_setting, settingFragment, "EditorSettingFragment");
            transaction.add(R.id.frameLayout_editor_setting, frameFragment, "EditorFrameFragment");
            transaction.add(R.id.frameLayout_editor_setting, lengthFragment, "EditorLengthFragment");
            transaction.add(R.id.frameLayout_editor_setting, backgroundFragment, "EditorBackgroundFragment");
            transaction.add(R.id.frameLayout_editor_setting, addTextFragment, "EditorAddTextFragment");
            transaction.add(R.id.frameLayout_editor_setting, addEmojiFragment, "EditorAddEmojiFragment");
            transaction.add(R.id.frameLayout_editor_setting, addBarCodeFragment, "EditorAddBarCodeFragment");
            transaction.add(R.id.frameLayout_editor_setting, addTimeFragment, "EditorAddTimeFragment");
            transaction.add(R.id.frameLayout_editor_setting, addQrCodeFragment, "EditorAddQRCodeFragment");
            transaction.commit();
            showFragment("EditorSettingFragment");
            hideLoading();

            // New label: intent id and draft id both -1 and labelFrom 1. The orientation is posted
            // so fragments start from the default, and the add-item popup opens straight away.
            if (labelDetailId == -1 && labelDetailDeId == -1 && labelFrom == 1) {
                //新建
                EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation", orientationSetting));
                //默认打开添加信息界面
                setPanelState(2);
                CustomEditorBottomPopup messagePopup = new CustomEditorBottomPopup(PlpEditorActivity.this);
                new XPopup.Builder(PlpEditorActivity.this).hasBlurBg(false).hasStatusBar(false).dismissOnTouchOutside(false).asCustom(messagePopup).show();
            } else {
                //如果存在根据id获取数据展示
                if (labelDetailDeId != -1) {
                    showLoading();
                    // A draft id other than -1 loads from the local store on this thread; a
                    // missing row shows loadFailed and leaves the editor empty.
                    GetUserPlpLabelBean label = PlpDraftDao.getInstance().findLabelWithContent(labelDetailDeId);
                    if (label != null) {
                        restoreLabel(label);
                    } else {
                        ToastUtils.showText(getResources().getString(R.string.loadFailed));
                    }
                } else {
                    // Otherwise the presenter fetches the label by id, and the result comes back
                    // in showLabelDetail.
                    presenter.getLabelDetail(labelDetailId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the editor from a server label. The same per-type steps as restoreLabel run, with
     * these differences: the title is stored, a null parse result skips items and settings, and
     * the delayed runnable waits 1000 ms.
     */
    @Override
    public void showLabelDetail(LaBelDetailBean bean) {
        if (bean == null) {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            return;
        }
        String show_content = bean.getContent();
        labelTitle = bean.getTitle();

        // The content may arrive as a JSON string wrapped in quotes; the outer pair is stripped,
        // so "{...}" becomes {...} before Gson parses it.
        if (show_content.startsWith("\"") && show_content.endsWith("\"")) {
            show_content = show_content.substring(1, show_content.length() - 1);
        }
        Gson gson = new Gson();
        // When Gson returns null, the frame chain below still runs with the current frameSetting,
        // and the minimum width uses the current lengthSetting.
        EditorBean label = gson.fromJson(show_content, EditorBean.class);
        boolean flag = false;
        if (label != null) {
            //获取内容
            if (label.getContent() != null) {
                // Child i and list entry i are created together for each entry, as in
                // restoreLabel.
                for (int i = 0; i < label.getContent().size(); i++) {
                    EditorBean.ContentBean item = (EditorBean.ContentBean) label.getContent().get(i);
                    String type = item.getType();

                    if ("text".equals(type)) {
                        //加载文本
                        currentContent = new EditorContentBean();
                        currentContent.setType(type);
                        currentContent.setTextContent(item.getText());
                        currentContent.setTextFontURL(item.getStyle().getFontUrl());
                        String fontId = item.getStyle().getFontId();
                        currentContent.setTextFontID(TextUtils.isEmpty(fontId) ? -1 :
                                Integer.valueOf(fontId));
                        currentContent.setTextSize(item.getStyle().getFontSize());
                        currentContent.setTextAlign(item.getStyle().getTextAlign());
                        currentContent.setTextBold(item.getStyle().isBold());
                        currentContent.setTextStrikeThru(item.getStyle().isTextStrikeThru());
                        currentContent.setTextItalic(item.getStyle().isItalic());
                        currentContent.setTextUnderline(item.getStyle().isDecration());
                        // The text branch matches restoreLabel: bean first, then the view, then
                        // the insert at i.
                        addTextContentItem(currentContent.getTextContent().replace("\\n", "\n"), "text");
                        updateTextItem(currentContent);
                        contentList.add(i, currentContent);
                    } else {
                        if ("emjo".equals(type)) {
                            //加载表情
                            flag = true;
                            currentContent = new EditorContentBean();
                            currentContent.setEmojiID(item.getEmjoId());
                            currentContent.setEmojiURI(item.getIcon_uri());
                            currentContent.setEmojiWidth(item.getWidth());
                            currentContent.setEmojiSize(item.getEmjoSize());
                            currentContent.setEmojiContentState(true);
                            addBitmapItem(null, "emjo");
                            contentList.add(i, currentContent);
                            //获取图片
                            int finalI = i;
                            ImageLoader2.loadBitMap(this, currentContent.getEmojiURI(), new GetBitmapCallback() {
                                @Override
                                public void onGetBitmap(Bitmap bitmap) {
                                    ((ImageView) contentContainer.getChildAt(finalI)).setImageBitmap(bitmap);
                                    contentList.get(finalI).setEmojiBitmap(bitmap);
                                    orientationSetting.setRotate(label.isRotate());
                                    EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation",
                                            orientationSetting));
                                }
                            });
                        } else if ("code".equals(type)) {
                            //加载条形码
                            currentContent = new EditorContentBean();
                            currentContent.setBarCodeName(item.getCodeName());
                            currentContent.setBarCodeContent(item.getCodeValue());

                            BarcodeFormat finalFormat = null;
                            int QR_WIDTH = 0;
                            // Barcode width and format follow the same rules as in restoreLabel.
                            QR_WIDTH = BarcodeUtils.computeMinWidth(contentContainer.getHeight() + 50, currentContent.getBarCodeContent().length());

                            if ("CODE39".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.CODE_39;
                            } else if ("CODE128".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.CODE_128;
                            } else if ("ITF".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.ITF;
                            } else if ("CODABAR".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.CODABAR;
                            } else if ("UPC-A".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.UPC_A;
                            } else if ("EAN-8".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.EAN_8;
                            } else if ("EAN-13".equalsIgnoreCase(currentContent.getBarCodeName())) {
                                finalFormat = BarcodeFormat.EAN_13;
                            }

                            int length = (int) (getResources().getDimension(R.dimen.dp_76) - 10);

                            int headTopMargin = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(this, 16);
                            Bitmap qrBitmap = BarcodeUtils.createCodeBitmap(finalFormat, currentContent.getBarCodeContent(),
                                    QR_WIDTH, length, headTopMargin);
                            currentContent.setBarCodeBitmap(qrBitmap);
                            addBitmapItem(qrBitmap, "code");
                            contentList.add(i, currentContent);
                            EventBus.getDefault().post(new MessageEvent("action_get_add_barcode", contentList.get(i)));
                        } else if ("time".equals(type)) {
                            EditorContentBean tmpContent = new EditorContentBean();
                            tmpContent.setTime(item.getTime());
                            currentContent = tmpContent;

                            // Date type from the separator count, as in restoreLabel: 1 is MD, 2
                            // is YMD, 3 is YMDHM.
                            int time1Count = PhoneMaskUtils.countOccurrences(currentContent.getTime(), "/");
                            int time2Count = PhoneMaskUtils.countOccurrences(currentContent.getTime(), ":");
                            int finalTimeCount = time1Count + time2Count;
                            if (finalTimeCount == 1) {
                                currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_MD");
                            } else if (finalTimeCount == 2) {
                                currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_YMD");
                            } else if (finalTimeCount == 3) {
                                currentContent.setTimeDateType("EDITOR_ADD_TIME_DATE_YMDHM");
                            }

                            String[] split = currentContent.getTime().split("\\s+");
                            List<String> timeContent = new ArrayList();
                            for (String l : split) {
                                timeContent.add(l);
                            }
                            int yy = 0;
                            int mm = 0;
                            int dd = 0;
                            int hh = 0;
                            int mi = 0;
                            if (timeContent.size() == 1) {
                                if (finalTimeCount == 1) {
                                    String datePart = timeContent.get(0);
                                    String[] dateSplit;
                                    if (datePart.contains("-")) {
                                        dateSplit = datePart.split("-");
                                    } else {
                                        dateSplit = datePart.split("\\/");
                                    }
                                    List<String> ymdhmList = new ArrayList<>();
                                    for (String m : dateSplit) {
                                        ymdhmList.add(m);
                                    }
                                    mm = Integer.parseInt(ymdhmList.get(0));
                                    dd = Integer.parseInt(ymdhmList.get(1));
                                } else {
                                    String datePart = timeContent.get(0);
                                    String[] dateSplit;
                                    if (datePart.contains("-")) {
                                        dateSplit = datePart.split("-");
                                    } else {
                                        dateSplit = datePart.split("\\/");
                                    }
                                    List<String> ymdhmList = new ArrayList<>();
                                    for (String m : dateSplit) {
                                        ymdhmList.add(m);
                                    }
                                    yy = Integer.parseInt(ymdhmList.get(0));
                                    mm = Integer.parseInt(ymdhmList.get(1));
                                    dd = Integer.parseInt(ymdhmList.get(2));
                                }
                            } else {
                                String datePart = timeContent.get(0);
                                String[] dateSplit;
                                if (datePart.contains("-")) {
                                    dateSplit = datePart.split("-");
                                } else {
                                    dateSplit = datePart.split("\\/");
                                }
                                List<String> ymdList = new ArrayList<>();
                                for (String m : dateSplit) {
                                    ymdList.add(m);
                                }
                                yy = Integer.parseInt(ymdList.get(0));
                                mm = Integer.parseInt(ymdList.get(1));
                                dd = Integer.parseInt(ymdList.get(2));
                                String timePart = timeContent.get(1);
                                String[] hhmmSplit = timePart.split("\\:");
                                List<String> hhmmList = new ArrayList<>();
                                for (String m : hhmmSplit) {
                                    hhmmList.add(m);
                                }
                                hh = Integer.parseInt(hhmmList.get(0));
                                mi = Integer.parseInt(hhmmList.get(1));
                            }
                            currentContent.setTimeYear(yy);
                            currentContent.setTimeMonth(mm);
                            currentContent.setTimeDay(dd);
                            currentContent.setTimeHour(hh);
                            currentContent.setTimeMinute(mi);
                            addTextContentItem(currentContent.getTime(), "time");
                            contentList.add(i, currentContent);
                            EventBus.getDefault().post(new MessageEvent("action_get_add_time", contentList.get(i)));
                        } else if ("erweima".equals(type)) {
                            //加载二维码
                            currentContent = new EditorContentBean();
                            currentContent.setQrCodeContent(item.getErweimaValue());
                            int height = (int) getResources().getDimension(R.dimen.dp_76);
                            Bitmap bitmap = BarcodeUtils.createQrCodeWithLogo(currentContent.getQrCodeContent(), height, height, null);
                            currentContent.setQrCodeBitmap(bitmap);
                            addBitmapItem(bitmap, "erweima");
                            contentList.add(i, currentContent);
                        }
                    }
                    showFragment("EditorSettingFragment");
                    setPanelState(0);
                }
            }
            frameSetting.setId(label.getBorderid());
            frameSetting.setLeft_img_uri(label.getBorderleftimg());
            frameSetting.setRight_img_uri(label.getBorderrightimg());
            frameSetting.setMiddle_img_uri(label.getBrderrepeatimg());
            frameSetting.setLeft_width(label.getBorderleft());
            frameSetting.setRight_width(label.getBorderright());
            frameSetting.setBottom_margin(label.getBorderbottom());
            frameSetting.setTop_margin(label.getBordertop());
        }
        //获取左右边界的图片
        ImageLoader2.loadBitMap(this, frameSetting.getLeft_img_uri(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                try {
                    frameSetting.setBitmap_left_img_uri(bitmap);
                    ImageLoader2.loadBitMap(PlpEditorActivity.this, frameSetting.getMiddle_img_uri(), new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            try {
                                frameSetting.setBitmap_middle_img_uri(bitmap);
                                ImageLoader2.loadBitMap(PlpEditorActivity.this, frameSetting.getRight_img_uri(), new GetBitmapCallback() {
                                    @Override
                                    public void onGetBitmap(Bitmap bitmap) {
                                        try {
                                            frameSetting.setBitmap_right_img_uri(bitmap);
                                            MessageEvent messageEvent = new MessageEvent("action_get_setting_frame", frameSetting);
                                            EventBus.getDefault().post(messageEvent);
                                        } catch (Exception e) {
                                            hideLoading();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                hideLoading();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
        });
        // Orientation and background are sent after 1000 ms, and only when a label was parsed.
        if (label != null) {
            boolean finalFlag = flag;
            toolbarTitleText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!finalFlag) {
                        orientationSetting.setRotate(label.isRotate());
                        EventBus.getDefault().post(new PlpFragmentEvent("action_get_setting_orientation",
                                orientationSetting));
                    }
                    //设置背景 id
                    backgroundSetting.setId(label.getBackId());
                    MessageEvent messageEvent = new MessageEvent("action_get_label_detail", backgroundSetting);
                    EventBus.getDefault().post(messageEvent);
                }
            }, 1000);
            //加载长度设置
            lengthSetting.setLengthType(label.isChangeLabelLength());
            lengthSetting.setLengthSize(label.getLabelWidth());
            lengthSetting.setLengAlignType(label.getLabelAlign());
        }
        // Runs even when parsing failed, reapplying whatever length is already set.
        labelLayout.setMinimumWidth(PrintSizeUtil.calcRowCount(labelLayout, lengthSetting.getLengthSize()));
        MessageEvent lengthEvent = new MessageEvent("action_setting_length_finish", lengthSetting);
        EventBus.getDefault().post(lengthEvent);
        hideLoading();
    }

    @Override
    public void showLabelUpdated(String message) {
        // The save-result callback for editing an existing label. An empty message means success.
        if (TextUtils.isEmpty(message)) {
            isSaved = true;
            // The same event code 10157 is posted after a first publish in showLabelMessage.
            EventBus.getDefault().post(new MessageEvent(10157));
            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
            if (finishAfterSave) {
                finish();
            }
        } else {
            ToastUtils.showText(getResources().getString(R.string.failed_saved));
        }
    }

    /**
     * Chooses publish or edit for a finished upload. list holds two strings at 0 and 1, passed on
     * with the background id. Once showLabelMessage has set labelFrom to 2 and stored the id, the
     * next save calls editLabel with that id.
     */
    @Override
    public void showLabelSaved(String name, String remark, List list) {
        // Publish when labelDetailId is -1 and labelFrom is 1 or 2, or when labelFrom is 0
        // whatever the id; every other case edits.
        if (labelDetailId == -1 && labelFrom == 1) {
            presenter.publishLabel(name, remark,
                    (String) list.get(0), (String) list.get(1), backgroundSetting.getId());
        } else if (labelFrom == 0) {
            presenter.publishLabel(name, remark,
                    (String) list.get(0), (String) list.get(1), backgroundSetting.getId());
        } else {
            if (labelDetailId == -1 && labelFrom == 2) {
                presenter.publishLabel(name, remark,
                        (String) list.get(0), (String) list.get(1), backgroundSetting.getId());
            } else {
                presenter.editLabel(labelDetailId, name, remark,
                        (String) list.get(0), (String) list.get(1), backgroundSetting.getId());
            }
        }
    }

    @Override
    public void showLabelMessage(String title, String labelId) {
        // A non-empty id means publishing worked: the activity switches to edit mode with that id
        // so later saves update the same label. The id must parse as an integer.
        if (!TextUtils.isEmpty(labelId)) {
            labelFrom = 2;
            labelDetailId = Integer.valueOf(labelId);
            labelTitle = title;
            isSaved = true;
            //重新刷新我的标签列表
            EventBus.getDefault().post(new MessageEvent(10157));
            ToastUtils.showText(getResources().getString(R.string.successfully_saved));
            if (finishAfterSave) {
                finish();
            }
        } else {
            ToastUtils.showText(getResources().getString(R.string.failed_saved));
        }
    }

    @Override
    public void onThirdPartyLogin(String openId, String nickName, int sex,
                                  String headImageUrl, int type) {
        // Forwards the third-party account to commonPresenter.login after the base handling.
        super.onThirdPartyLogin(openId, nickName, sex, headImageUrl, type);
        commonPresenter.login(openId, nickName, sex, headImageUrl, type);
    }

    private void clearChildBackground(int childIdx) {
        // getChildAt returns null for an out-of-range index, so a selection past the end returns
        // here without error.
        if (contentContainer.getChildAt(childIdx) == null) {
            return;
        }
        contentContainer.getChildAt(childIdx).setBackground(null);
    }

    private void showFragment(String tag) {
        // Only the fragment layer is toggled here. The cover layout is hidden, and the
        // add flows set it visible again.
        coverLayout.setVisibility(View.GONE);
        // Hides all nine fragments and shows the one whose tag matches; an unmatched tag leaves
        // every fragment hidden. The tags are those given in showLabelPreview.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(settingFragment);
        transaction.hide(frameFragment);
        transaction.hide(lengthFragment);
        transaction.hide(backgroundFragment);
        transaction.hide(addTextFragment);
        transaction.hide(addEmojiFragment);
        transaction.hide(addBarCodeFragment);
        transaction.hide(addTimeFragment);
        transaction.hide(addQrCodeFragment);
        if ("EditorSettingFragment".equals(tag)) {
            transaction.show(settingFragment);
        } else if ("EditorFrameFragment".equals(tag)) {
            transaction.show(frameFragment);
        } else if ("EditorLengthFragment".equals(tag)) {
            transaction.show(lengthFragment);
        } else if ("EditorBackgroundFragment".equals(tag)) {
            transaction.show(backgroundFragment);
        } else if ("EditorAddTextFragment".equals(tag)) {
            transaction.show(addTextFragment);
        } else if ("EditorAddEmojiFragment".equals(tag)) {
            transaction.show(addEmojiFragment);
        } else if ("EditorAddBarCodeFragment".equals(tag)) {
            transaction.show(addBarCodeFragment);
        } else if ("EditorAddTimeFragment".equals(tag)) {
            transaction.show(addTimeFragment);
        } else if ("EditorAddQRCodeFragment".equals(tag)) {
            transaction.show(addQrCodeFragment);
        }
        transaction.commit();
    }

    private void openItemEditor() {
        // Opens the fragment for the selected item's type and sends it the bean to edit. A type
        // matching none of the five opens nothing.
        String type = contentList.get(selectedIndex).getType();
        if ("text".equals(type)) {
            showFragment("EditorAddTextFragment");
            EventBus.getDefault().post(new MessageEvent("action_get_add_text", contentList.get(selectedIndex)));
        } else if ("emjo".equals(type)) {
            showFragment("EditorAddEmojiFragment");
            EventBus.getDefault().post(new MessageEvent("action_get_add_emoji", contentList.get(selectedIndex)));
        } else if ("code".equals(type)) {
            showFragment("EditorAddBarCodeFragment");
            EventBus.getDefault().post(new MessageEvent("action_get_add_barcode", contentList.get(selectedIndex)));
        } else if ("time".equals(type)) {
            showFragment("EditorAddTimeFragment");
            EventBus.getDefault().post(new MessageEvent("action_get_add_time", contentList.get(selectedIndex)));
        } else if ("erweima".equals(type)) {
            showFragment("EditorAddQRCodeFragment");
            EventBus.getDefault().post(new MessageEvent("action_get_add_qrcode", contentList.get(selectedIndex)));
        }
    }

    /**
     * Starts the editor without a local draft; -1 as draft id sends loading to the server path or
     * to a new label.
     */
    public static void launch(Context context, int labelFrom, int labelId) {
        launchWithDeId(context, labelFrom, labelId, -1L);
    }

    public static void launchWithDeId(Context context, int labelFrom, int labelId, long deId) {
        Intent intent = new Intent(context, PlpEditorActivity.class);
        // These keys are read back in initData(Bundle), where missing values default to 1, -1 and
        // -1.
        intent.putExtra("plp_label_from", labelFrom);
        intent.putExtra("plp_label_detail_id", labelId);
        intent.putExtra("plp_label_detail_de_id", deId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // References are dropped after the base teardown, and StorageConfig.quality is reset to
        // 70, the value applyFrame also sets.
        super.onDestroy();
        settingFragment = null;
        frameFragment = null;
        lengthFragment = null;
        backgroundFragment = null;
        addTextFragment = null;
        addEmojiFragment = null;
        addBarCodeFragment = null;
        addTimeFragment = null;
        addQrCodeFragment = null;
        currentContent = null;
        contentList = null;
        lengthSetting = null;
        frameSetting = null;
        orientationSetting = null;
        backgroundSetting = null;
        currentTextView = null;
        StorageConfig.quality = 70;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as both the label editor view and the
        // callback view.
        PlpEditorComponent.builder().appComponent(appComponent).labelDetailView(this).callbackView(this).build().inject(this);
    }

    @Override
    protected ActivityPlpEditorBinding createViewBinding() {
        return ActivityPlpEditorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches binding views in fields; initData(Bundle) and every layout method rely on these
        // being set first.
        titleBarView = binding.title;
        buyHintLayout = binding.llBuyPaper;
        buyPaperText = binding.tvBuyPaper;
        paperTypeText = binding.tvPlpPaperType;
        coverLayout = binding.llCover;
        closeImage = binding.imgClose;
        toolbarTitleText = binding.toolbarTitle;
        connectionStatusText = binding.tvDeviceStatus;
        addInfoView = binding.tvAddInfo;
        editPanel = binding.llSettingInfo;
        removeIcon = binding.tvRemove;
        shiftLeftButton = binding.tvShiftLeft;
        shiftRightButton = binding.tvShiftRight;
        outerLayout = binding.llView;
        labelLayout = binding.container;
        leftFrameLayout = binding.containerFrameLeftImg;
        middleFrameLayout = binding.containerFrameMiddleImg;
        rightFrameLayout = binding.containerFrameRightImg;
        contentContainer = binding.containerFrame;
        scrollView = binding.scrollView;
        labelScrollView = binding.horizontalScrollView;
        backgroundLayout = binding.llParentBg;
        middleRepeatLayout = binding.llFrameMiddleBg;
        footerLayout = binding.llContentView;
    }

    public CommonPresenter getCommonPresenter() {
        return commonPresenter;
    }

    /**
     * 滑动到首尾
     */
    private void scrollLabelToEdge() {
        // Posting to the handler defers the scroll until pending layout work has run, so
        // fullScroll sees the new width. Language id 18 scrolls to the left end, every other
        // language to the right end.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    labelScrollView.fullScroll(View.FOCUS_LEFT);
                } else {
                    labelScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }
        });
    }

    /**
     * 左移
     */
    private void shiftItemLeft() {
        // Moves the selected item one place left in both the container and contentList, relying on
        // updateShiftButtons to make the left button clickable only when an item lies to its left.
        // Example: A, B, C with C selected at 2 become A, C, B with selectedIndex 1.
        View childAt = contentContainer.getChildAt(selectedIndex);
        currentContent = contentList.get(selectedIndex);
        contentList.remove(currentContent);
        contentContainer.removeView(childAt);
        selectedIndex--;
        contentContainer.addView(childAt, selectedIndex);
        contentList.add(selectedIndex, currentContent);
        updateShiftButtons();
    }

    /**
     * Mirror of shiftItemLeft, clickable only when an item lies to the right. A, B, C with A
     * selected at 0 become B, A, C with selectedIndex 1.
     */
    private void shiftItemRight() {
        View childAt = contentContainer.getChildAt(selectedIndex);
        currentContent = contentList.get(selectedIndex);
        contentList.remove(currentContent);
        contentContainer.removeView(childAt);
        selectedIndex++;
        contentContainer.addView(childAt, selectedIndex);
        contentList.add(selectedIndex, currentContent);
        updateShiftButtons();
    }

    /**
     * Deletes the selected item's view and bean, returns to the setting panel and fragment, and
     * hides the keyboard. selectedIndex is left as it was.
     */
    private void removeCurrentItem() {
        setPanelState(0);
        showFragment("EditorSettingFragment");
        clearChildBackground(selectedIndex);
        contentContainer.removeView(contentContainer.getChildAt(selectedIndex));
        currentContent = contentList.get(selectedIndex);
        contentList.remove(currentContent);
        // After layout the narrower width is measured into lengthSetting, and frame and background
        // are re-posted so their tiles are rebuilt for it.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
        CommonUtil.getInstance().hideKeyboard(this);
    }

    /**
     * 保存或打印标签
     *
     * @param isPrint
     * @param title
     */
    private void saveOrPrintLabel(boolean isPrint, String title) {
        // Saving or printing an empty label only shows a toast.
        if (contentList.size() == 0) {
            if (isPrint == false) {
                ToastUtils.showText(getResources().getString(R.string.plp_no_info2save));
            } else {
                ToastUtils.showText(getResources().getString(R.string.plp_no_info2print));
            }
            return;
        }
        //保存功能
        if (isPrint == false) {
            // Saving needs a user id; without one the not-logged-in prompt appears and nothing is
            // saved. Printing skips this check.
            if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                commonPresenter.onUnLoggedClick(PlpEditorActivity.this);
                return;
            }
        }
        showLoading();
        // Converts each bean into an EditorBean.ContentBean, copying only the fields of its type;
        // the load paths read the same fields back.
        List<EditorBean.ContentBean> contentBeans = new ArrayList();
        EditorBean label = new EditorBean();
        for (int i = 0; i < contentList.size(); i++) {
            EditorBean.ContentBean contentBean = new EditorBean.ContentBean();
            contentBean.setType(contentList.get(i).getType());
            if ("text".equals(contentList.get(i).getType())) {
                EditorBean.ContentBean.StyleBean styleBean = new EditorBean.ContentBean.StyleBean();
                contentBean.setText(contentList.get(i).getTextContent());
                styleBean.setBold(contentList.get(i).getTextBold());
                styleBean.setDecration(contentList.get(i).getTextUnderline());
                styleBean.setFontSize(contentList.get(i).getTextSize());
                styleBean.setItalic(contentList.get(i).getTextItalic());
                styleBean.setTextAlign(contentList.get(i).getTextAlign());
                styleBean.setTextStrikeThru(contentList.get(i).isTextStrikeThru());
                // The font id is written as a string, so -1 becomes "-1", which the load paths
                // parse back to -1.
                styleBean.setFontId(contentList.get(i).getTextFontID() + "");
                styleBean.setFontUrl(contentList.get(i).getTextFontURL());
                contentBean.setStyle(styleBean);
            } else if ("emjo".equals(contentList.get(i).getType())) {
                contentBean.setEmjoSize(contentList.get(i).getEmojiSize());
                contentBean.setEmjoId(contentList.get(i).getEmojiID());
                contentBean.setIcon_uri(contentList.get(i).getEmojiURI());
            } else if ("code".equals(contentList.get(i).getType())) {
                contentBean.setCodeValue(contentList.get(i).getBarCodeContent());
                contentBean.setCodeName(contentList.get(i).getBarCodeName());
            } else if ("time".equals(contentList.get(i).getType())) {
                contentBean.setTime(contentList.get(i).getTime());
            } else if ("erweima".equals(contentList.get(i).getType())) {
                contentBean.setErweimaValue(contentList.get(i).getQrCodeContent());
            }
            contentBeans.add(contentBean);
        }
        // Frame, length, background and orientation settings go into the same EditorBean as the
        // content.
        label.setBorderid(frameSetting.getId());
        label.setBorderleft(frameSetting.getLeft_width());
        label.setBorderright(frameSetting.getRight_width());
        label.setBordertop(frameSetting.getTop_margin());
        label.setBorderbottom(frameSetting.getBottom_margin());
        label.setBorderleftimg(frameSetting.getLeft_img_uri());
        label.setBorderrightimg(frameSetting.getRight_img_uri());
        label.setBrderrepeatimg(frameSetting.getMiddle_img_uri());
        label.setChangeLabelLength(lengthSetting.isLengthType());
        label.setLabelWidth(lengthSetting.getLengthSize());
        label.setLabelAlign(lengthSetting.getLengAlignType());
        label.setBackId(backgroundSetting.getId());
        label.setRotate(orientationSetting.isRotate());
        label.setContent(contentBeans);
        Gson gson = new Gson();
        // Two captures are taken, of labelLayout and of outerLayout. The print path records both
        // file paths in imgsList in that order, and the save path uploads them as files 0 and 1.
        Bitmap labelBitmap = BitmapUtils.viewToBitmap(labelLayout);
        Bitmap coverBitmap = BitmapUtils.viewToBitmap(outerLayout);
        if (isPrint) {
            // Both PNG files share one timestamp in their names.
            long creationDate = System.currentTimeMillis();
            File labelBitmapFile = FileUtil.getLabelImageFile(creationDate);
            File coverBitmapFile = FileUtil.getCoverImageFile(creationDate);
            BitmapUtils.writeBitmapToFile(labelBitmap,
                    labelBitmapFile, Bitmap.CompressFormat.PNG);
            BitmapUtils.writeBitmapToFile(coverBitmap,
                    coverBitmapFile, Bitmap.CompressFormat.PNG);
            List<String> list = new ArrayList<>();
            list.add(labelBitmapFile.getPath());
            list.add(coverBitmapFile.getPath());
            label.setImgsList(list);

            // The preference is cleared and then written with the new label under plpPrintEntity
            // before printLabel opens the print screen.
            PreferencesUtils.put("plpPrintEntity", null);
            PreferencesUtils.put("plpPrintEntity", label);
            printLabel();

            hideLoading();
        } else {
            // Saving asks for confirmation first; cancelling hides the loading dialog and uploads
            // nothing.
            List<Bitmap> bitmapList = new ArrayList();
            bitmapList.add(labelBitmap);
            bitmapList.add(coverBitmap);
            // The JSON is produced before the dialog opens, so it reflects the label as it was at
            // this point.
            String newContent = gson.toJson(label);
            DialogUtils.getInstance().showSelectDialog(PlpEditorActivity.this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean flag) {
                    if (flag) {
                        for (int j = 0; j < bitmapList.size(); j++) {
                            try {
                                // Each capture is written at index j to a temporary file; a
                                // failure is printed and the loop goes on to the next bitmap.
                                File file = FileUtil.getTempLabelFile(j);
                                FileOutputStream fos = new FileOutputStream(file);
                                bitmapList.get(j).compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        List<File> fileList = new ArrayList<>();
                        Map<String, File> fileMap = new ArrayMap<>();
                        // On API levels above Q the draft folder sits under the internal cache,
                        // otherwise under the external cache. Files whose names contain
                        // plpTempLabel0 and plpTempLabel1 are taken as the two uploads.
                        File[] drafts = new File((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                                ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "plpDraft/").listFiles();
                        for (int i = 0; i < drafts.length; i++) {
                            if (!drafts[i].isDirectory()) {
                                if (drafts[i].getName().contains("plpTempLabel0")) {
                                    fileMap.put("0", drafts[i]);
                                } else if (drafts[i].getName().contains("plpTempLabel1")) {
                                    fileMap.put("1", drafts[i]);
                                }
                            }
                        }
                        // Order matters: entry 0 is the labelLayout capture and entry 1 the
                        // outerLayout capture. A file not found leaves null in its slot.
                        fileList.add(fileMap.get("0"));
                        fileList.add(fileMap.get("1"));
                        // The title and JSON are uploaded together with the two files.
                        presenter.uploadFile(title, newContent, fileList);
                    } else {
                        hideLoading();
                    }
                }
            });
        }
    }

    private void applyAlignment(String align) {
        // Sets the content gravity from the alignment name, case-insensitively; empty or unknown
        // names keep the current gravity.
        if (TextUtils.isEmpty(align)) {
            return;
        }

        if ("LEFT".equalsIgnoreCase(align)) {
            contentContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if ("CENTER".equalsIgnoreCase(align)) {
            contentContainer.setGravity(Gravity.CENTER);
        } else if ("RIGHT".equalsIgnoreCase(align)) {
            contentContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Enables the shift buttons for the selected position: both off for a single item, only left
     * for the last item, only right for the first, and both for an item in between. With three
     * items, index 2 enables left, 0 enables right and 1 enables both.
     */
    private void updateShiftButtons() {
        shiftLeftButton.setSelected(false);
        shiftRightButton.setSelected(false);
        shiftLeftButton.setClickable(false);
        shiftRightButton.setClickable(false);
        int childCount = contentContainer.getChildCount();
        // A lone item cannot move, so both stay disabled.
        if (selectedIndex == 0 && childCount == 1) {
            return;
        }
        if (selectedIndex == childCount - 1) {
            shiftLeftButton.setSelected(true);
            shiftLeftButton.setClickable(true);
        } else if (selectedIndex == 0 && selectedIndex < childCount) {
            shiftRightButton.setSelected(true);
            shiftRightButton.setClickable(true);
        } else {
            shiftLeftButton.setSelected(true);
            shiftRightButton.setSelected(true);
            shiftLeftButton.setClickable(true);
            shiftRightButton.setClickable(true);
        }
    }

    /**
     * 0 shows the add button, 1 shows the edit panel, 2 hides both while keeping the add button's
     * space; any other value leaves both gone.
     */
    private void setPanelState(int state) {
        addInfoView.setVisibility(View.GONE);
        editPanel.setVisibility(View.GONE);
        if (state == 0) {
            addInfoView.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.GONE);
        } else if (state == 1) {
            addInfoView.setVisibility(View.GONE);
            editPanel.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            addInfoView.setVisibility(View.INVISIBLE);
            editPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Of PlpFragmentEvent tags only the orientation change is handled, on the main thread; other
     * tags fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallback(PlpFragmentEvent event) {
        String fragmentTag = event.getTagId();
        Object msg = event.getMessage();
        switch (fragmentTag) {
            case "action_get_setting_orientation":
                if (msg instanceof EditorSettingOrientationBean) {
                    applyOrientation((EditorSettingOrientationBean) msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置背景图
     *
     * @param backgroundBean
     */
    private void applyBackground(EditorBGBean backgroundBean) {
        // The bean is stored even when null; a later post of a null backgroundSetting fails the
        // instanceof check in onEventCallback and is skipped.
        backgroundSetting = backgroundBean;
        // No bean or no image URI clears the background.
        if (backgroundBean == null || TextUtils.isEmpty(backgroundBean.getBg_uri())) {
            backgroundLayout.setBackground(null);
            hideLoading();
            return;
        }
        ImageLoader2.loadBitMap(this, backgroundBean.getBg_uri(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                try {
                    int axisX = outerLayout.getWidth();
                    int bitmapWidth = bitmap.getWidth();
                    // Tile count is the ceiling of outer width over bitmap width: 1000 px with a
                    // 300 px tile gives (1000 + 299) / 300 = 4 tiles, drawn at x = 0, 300, 600 and
                    // 900.
                    int tileCount = (axisX + bitmapWidth - 1) / bitmapWidth;
                    int bitmapHeight = bitmap.getHeight();
                    // The canvas is as wide as middleFrameLayout and as tall as the tile, so tiles
                    // beyond that width are clipped.
                    Bitmap bg = Bitmap.createBitmap(middleFrameLayout.getWidth(),
                            bitmapHeight,
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bg);
                    for (int i = 0; i < tileCount; i++) {
                        int left = i * bitmapWidth;
                        canvas.drawBitmap(bitmap, left, 0, null);
                    }
                    backgroundLayout.setBackground(new BitmapDrawable(bg));
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });
    }

    /**
     * 修改条形码内容
     *
     * @param contentBean
     */
    private void updateBarCodeItem(EditorContentBean contentBean) {
        showFragment("EditorSettingFragment");
        setPanelState(0);
        // Puts the new barcode bitmap into the selected view, which must be an ImageView. After
        // layout the length, frame and background are refreshed and the strip scrolls to its edge.
        clearChildBackground(selectedIndex);
        ((ImageView) contentContainer.getChildAt(selectedIndex)).setImageBitmap(contentBean.getBarCodeBitmap());
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
                //滑动到右侧
                scrollLabelToEdge();
            }
        });
    }

    /**
     * 更新二维码
     *
     * @param contentBean
     */
    private void updateQrCodeItem(EditorContentBean contentBean) {
        // Shows the new QR bitmap in the selected ImageView.
        showFragment("EditorSettingFragment");
        setPanelState(0);
        clearChildBackground(selectedIndex);
        ((ImageView) contentContainer.getChildAt(selectedIndex)).setImageBitmap(contentBean.getQrCodeBitmap());
        // These events go out immediately rather than after a layout pass, and the length size is
        // not re-measured here.
        MessageEvent m1 = new MessageEvent("action_get_setting_length", lengthSetting);
        EventBus.getDefault().post(m1);
        MessageEvent m2 = new MessageEvent("action_get_setting_frame", frameSetting);
        EventBus.getDefault().post(m2);
        MessageEvent m3 = new MessageEvent("action_get_setting_bg", backgroundSetting);
        EventBus.getDefault().post(m3);
        //滑动到右侧
        scrollLabelToEdge();
    }

    /**
     * 修改方向
     *
     * @param orientationBean
     */
    private void applyOrientation(EditorSettingOrientationBean orientationBean) {
        // Applies text direction and emoji rotation to the items. Emoji rotation starts from the
        // stored unrotated bitmap, so repeated toggles do not add up. Views are matched to beans
        // by index, relying on the list mirroring the container.
        orientationSetting = orientationBean;
        for (int index = 0; index < contentContainer.getChildCount(); ++index) {
            View childAt = contentContainer.getChildAt(index);
            if (childAt instanceof PlpTapVerticalView) {
                currentTextView = (PlpTapVerticalView) childAt;
                if (orientationBean.isRotate()) {
                    currentTextView.setTextOrientation(1);
                } else {
                    currentTextView.setTextOrientation(0);
                }
            } else if (childAt instanceof ImageView) {
                ImageView image = (ImageView) childAt;
                if (orientationBean.isRotate()) {
                    //如果是表情才用设置
                    if ("emjo".equals(contentList.get(index).getType())) {
                        Bitmap bitmap = contentList.get(index).getEmojiBitmap();
                        // Rotated layout turns each emoji by -90 degrees; other image types keep
                        // their picture unchanged.
                        image.setImageBitmap(BitmapUtils.rotate(bitmap, -90));
                    }
                } else {
                    //如果是表情才用设置
                    if ("emjo".equals(contentList.get(index).getType())) {
                        Bitmap bitmap = contentList.get(index).getEmojiBitmap();
                        // When unrotated and an emoji bitmap is still missing, the method returns
                        // here, so later children and the layout refresh below are not processed.
                        if (bitmap == null) {
                            return;
                        }
                        image.setImageBitmap(BitmapUtils.rotate(bitmap, 0));
                    } else {
                        // Non-emoji images get their view rotation reset to 0.
                        image.setRotation(0f);
                    }
                }
            }
        }

        // Clearing the middle frame tiles lets the frame event posted after layout rebuild them
        // for the new width.
        middleRepeatLayout.removeAllViews();
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
    }

    /**
     * 修改时间
     *
     * @param timeBean
     */
    private void finishTimeEdit(EditorContentBean timeBean) {
        // Applies an edited time: rebuilds the display string from the bean's parts, pushes it
        // into the selected text view, then refreshes sizes after layout.
        showFragment("EditorSettingFragment");
        setPanelState(0);
        clearChildBackground(selectedIndex);
        currentTextView = (PlpTapVerticalView) contentContainer.getChildAt(selectedIndex);
        // Each part goes through NumberFormatUtil.format before being joined with slashes and a
        // colon.
        yearText = NumberFormatUtil.format(timeBean.getTimeYear());
        monthText = NumberFormatUtil.format(timeBean.getTimeMonth());
        dayText = NumberFormatUtil.format(timeBean.getTimeDay());
        hourText = NumberFormatUtil.format(timeBean.getTimeHour());
        minuteText = NumberFormatUtil.format(timeBean.getTimeMinute());

        // The date type is read from currentContent before it is replaced by timeBean. YMDHM gives
        // YYYY/MM/DD hh:mm, YMD gives YYYY/MM/DD and MD gives MM/DD; any other type leaves
        // timeText as it was.
        if ("EDITOR_ADD_TIME_DATE_YMDHM".equals(currentContent.getTimeDateType())) {
            timeText = yearText + "/" + monthText + "/" + dayText + " " + hourText + ":" + minuteText;
        } else if ("EDITOR_ADD_TIME_DATE_YMD".equals(currentContent.getTimeDateType())) {
            timeText = yearText + "/" + monthText + "/" + dayText;
        } else if ("EDITOR_ADD_TIME_DATE_MD".equals(currentContent.getTimeDateType())) {
            timeText = monthText + "/" + dayText;
        }
        // Both time and text content are set, since saving reads the time and the view shows the
        // text.
        currentContent = timeBean;
        currentContent.setTime(timeText);
        currentContent.setTextContent(timeText);
        currentTextView.setBannerText(currentContent);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
                //滑动到右侧
                scrollLabelToEdge();
            }
        });
    }

    private void updateEmojiItem(EditorContentBean emojiBean) {
        // Resizes and redraws the selected emoji from its bean. Height stays full; width is the
        // emoji size as a percent of dp_76, so size 50 with dp_76 at 152 px gives 76 px.
        currentContent = emojiBean;
        ImageView childAt = (ImageView) contentContainer.getChildAt(selectedIndex);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
        //高度不变保持最大
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        int dimension = (int) getResources().getDimension(R.dimen.dp_76);
        layoutParams.width = (int) (currentContent.getEmojiSize() * 0.01f * dimension);
        childAt.setLayoutParams(layoutParams);
        // In rotated layout the image is turned -90 degrees from the stored bitmap.
        if (orientationSetting.isRotate()) {
            // 如果为横向则变成竖向
            childAt.setImageBitmap(BitmapUtils.rotate(currentContent.getEmojiBitmap(), -90));
        } else {
            childAt.setImageBitmap(currentContent.getEmojiBitmap());
        }

        // Frame and background are re-posted at once, without a layout pass, and length is not
        // re-measured here.
        MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
        EventBus.getDefault().post(messageEvent3);
        MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
        EventBus.getDefault().post(messageEvent4);
    }

    /**
     * 显示文字处理
     *
     * @param textBean
     */
    private void updateTextItem(EditorContentBean textBean) {
        // Applies a text bean to the selected view, which must be a PlpTapVerticalView. The
        // newline count caps the size: one newline limits it to 30, two or more to 20. Example:
        // size 45 with two newlines is stored and shown as 20.
        currentContent = textBean;
        currentTextView = (PlpTapVerticalView) contentContainer.getChildAt(selectedIndex);
        int timeCount = PhoneMaskUtils.countOccurrences(currentContent.getTextContent(), "\n");
        // A single line uses the size as given and sends no slider event.
        if (timeCount == 0) {
            //一行的
            currentTextView.setTextSize(currentContent.getTextSize());
        } else if (timeCount == 1) {
            //两行的 最大取30
            if (currentContent.getTextSize() > 30) {
                currentContent.setTextSize(30);
                currentTextView.setTextSize(currentContent.getTextSize());
            } else {
                currentTextView.setTextSize(currentContent.getTextSize());
            }
            // The slider event tells the text fragment the size in use, which may be the capped
            // one.
            MessageEvent messageE2 = new MessageEvent("action_text_seekbar_val", currentContent);
            EventBus.getDefault().post(messageE2);
        } else if (timeCount >= 2) {
            //大于两行的 最大取20
            if (currentContent.getTextSize() > 20) {
                currentContent.setTextSize(20);
                currentTextView.setTextSize(currentContent.getTextSize());
            } else {
                currentTextView.setTextSize(currentContent.getTextSize());
            }
            MessageEvent messageE2 = new MessageEvent("action_text_seekbar_val", currentContent);
            EventBus.getDefault().post(messageE2);
        }

        //设置字体
        String textFontURL = currentContent.getTextFontURL();
        // An empty font URL keeps the current typeface. The default marker chooses monospace;
        // otherwise the font file is looked up by font id and applied only if it exists on disk.
        if (!TextUtils.isEmpty(textFontURL)) {
            if ("EDITOR_ADD_TEXT_FONT_DEFAULT".equals(textFontURL)) {
                currentTextView.setTypeface(Typeface.MONOSPACE);
            } else {
                // 按照 FontID 读取字体文件
                File file = FileUtil.getFontFile(currentContent.getTextFontID());
                if (file != null && file.exists()) {
                    Typeface typeface = Typeface.createFromFile(file);
                    currentTextView.setTypeface(typeface);
                }
            }
        }
        currentTextView.setBannerText(currentContent);
    }

    private void updateEmojiContent(EditorContentBean contentBean) {
        // An emoji whose content state is false is removed first; the reset steps below then run
        // for the index that remains.
        if (!contentBean.isEmojiContentState()) {
            //如果是false 删除当前item
            removeCurrentItem();
        }
        showFragment("EditorSettingFragment");
        setPanelState(0);
        clearChildBackground(selectedIndex);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
    }

    /**
     * Handles every MessageEvent on the main thread. Events without a tag carry a numeric code
     * about the device connection; tagged events come from fragments and popups, with their
     * payload in the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallback(MessageEvent event) {
        String fragmentTag = event.getTagId();

        if (TextUtils.isEmpty(fragmentTag)) {
            int eventCode = event.getEventCode();
            // dp_4 is the gap between the status icon and its text.
            int margin = (int) getResources().getDimension(R.dimen.dp_4);
            // 10001 carries a ConnectResultEntity: success shows the connected text and icon,
            // failure the not-connected ones. With language id 18 the icon goes on the right,
            // otherwise on the left.
            if (eventCode == 10001) {
                ConnectResultEntity result = (ConnectResultEntity) event.getMessage();
                Logger.info("连接结果:" + result.isConnectSuccess());
                int lang = LanguageManager.getInstance().getCurrentLanguageId();
                // 已连接
                if (result.isConnectSuccess()) {
                    connectionStatusText.setText(getResources().getString(R.string.plp_Device_Connected));
                    connectionStatusText.setTextColor(getResources().getColor(R.color.color00564B));
                    if (lang == 18) {
                        DashedBorderHelper.setDrawableRight(this, margin, R.mipmap.plp_editor_ic_connection_nor, connectionStatusText);
                    } else {
                        DashedBorderHelper.setDrawableLeft(this, margin, R.mipmap.plp_editor_ic_connection_nor, connectionStatusText);
                    }
                    // 未连接
                } else {
                    connectionStatusText.setText(getResources().getString(R.string.plp_Device_Not_Connected));
                    connectionStatusText.setTextColor(getResources().getColor(R.color.colorBA0000));
                    if (lang == 18) {
                        DashedBorderHelper.setDrawableRight(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
                    } else {
                        DashedBorderHelper.setDrawableLeft(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
                    }

                }
                // 连接断开
            } else if (eventCode == 10003) {
                // 10003 sets the not-connected text, colour and icon.
                connectionStatusText.setText(getResources().getString(R.string.plp_Device_Not_Connected));
                connectionStatusText.setTextColor(getResources().getColor(R.color.colorBA0000));
                int lang = LanguageManager.getInstance().getCurrentLanguageId();
                if (lang == 18) {
                    DashedBorderHelper.setDrawableRight(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
                } else {
                    DashedBorderHelper.setDrawableLeft(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
                }
            }
        } else {
            // Branches that read the message check its type first, so a wrong type or null is
            // ignored.
            Object msg = event.getMessage();
            switch (fragmentTag) {
                case "action_get_setting_frame":
                    if (msg instanceof EditorFrameBean) {
                        applyFrame((EditorFrameBean) msg);
                    }
                    break;
                case "action_get_setting_bg":
                    if (msg instanceof EditorBGBean) {
                        applyBackground((EditorBGBean) msg);
                    }
                    break;
                case "action_cancel":
                    showFragment("EditorSettingFragment");
                    setPanelState(0);
                    break;
                case "action_text_add_new_text":
                    if (msg instanceof String) {
                        addNewText((String) msg);
                    }
                    break;
                case "action_set_text_content":
                    if (msg instanceof EditorContentBean) {
                        updateTextItem((EditorContentBean) msg);
                    }
                    break;
                case "action_enoji_finish":
                    if (msg instanceof EditorContentBean) {
                        updateEmojiContent((EditorContentBean) msg);
                    }
                    break;
                case "action_set_emoji_content":
                    if (msg instanceof EditorContentBean) {
                        updateEmojiItem((EditorContentBean) msg);
                    }
                    break;
                case "action_time_finish":
                    if (msg instanceof EditorContentBean) {
                        finishTimeEdit((EditorContentBean) msg);
                    }
                    break;
                case "action_qr_code_finish":
                    if (msg instanceof EditorContentBean) {
                        updateQrCodeItem((EditorContentBean) msg);
                    }
                    break;
                case "action_bar_code_finish":
                    if (msg instanceof EditorContentBean) {
                        updateBarCodeItem((EditorContentBean) msg);
                    }
                    break;
                case "action_text_finish":
                    if (msg instanceof String) {
                        finishTextEdit((String) msg);
                    }
                    break;
                case "action_fuction_id":
                    if (msg instanceof String) {
                        String msgObject = (String) msg;
                        // The message is the action name, and the optional object is a title; a
                        // non-string object leaves the title empty.
                        Object object = event.getObject();
                        String title = "";
                        if (object instanceof String) {
                            title = (String) object;
                        }
                        handleAction(msgObject, title);
                    }
                    break;
                case "action_setting_length_finish":
                    if (msg instanceof EditorSettingLengthBean) {
                        applyLength((EditorSettingLengthBean) msg);
                    }
                    break;
                // Re-posts frame and background with the current settings.
                case "action_load_text":
                    MessageEvent messageEvent = new MessageEvent("action_get_setting_frame", frameSetting);
                    EventBus.getDefault().post(messageEvent);
                    MessageEvent backgroundEvent = new MessageEvent("action_get_setting_bg", backgroundSetting);
                    EventBus.getDefault().post(backgroundEvent);
                    break;

            }
        }

    }

    /**
     * 处理回调
     *
     * @param msg
     * @param email
     */
    private void handleAction(String msg, String email) {
        // Carries out an action name sent by fragments or popups; the second argument is used as
        // the title when saving.
        switch (msg) {
            case "EDITOR_CANCEL":
                //取消
                setPanelState(0);
                break;
            case "EDITOR_SETTING_BACKGROUND":
                //换一换
                setPanelState(2);
                showFragment("EditorBackgroundFragment");
                break;
            // Adds a time item with no text yet, which opens the time fragment, and shows
            // coverLayout during entry. Cancelling removes the item while its time is still null.
            case "EDITOR_ADD_TIME":
                //添加时间
                addTextItem(null, "time");
                contentContainer.getChildAt(selectedIndex).setBackground(null);
                setPanelState(2);
                coverLayout.setVisibility(View.VISIBLE);
                break;
            // Adds an emoji with the placeholder image from resources, highlights it and opens the
            // edit panel.
            case "EDITOR_ADD_EMOJI":
                //设置添加表情默认图片
                addEmojiItem(((BitmapDrawable) getResources().getDrawable(R.mipmap.plp_editor_pic_addemoji_nor)).getBitmap(), "emjo");
                contentContainer.getChildAt(selectedIndex).setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke_ff1744));
                setPanelState(1);
                //滑动到右侧
                scrollLabelToEdge();
                break;
            // Barcode and QR items start empty through addEmojiItem with the keyboard raised;
            // their cancel actions remove them while the content is still empty.
            case "EDITOR_ADD_BAR_CODE":
                //添加条形码
                addEmojiItem(null, "code");
                contentContainer.getChildAt(selectedIndex).setBackground(null);
                setPanelState(2);
                CommonUtil.getInstance().showKeyboard(this);
                coverLayout.setVisibility(View.VISIBLE);
                break;
            case "EDITOR_ADD_QR_CODE":
                //添加二维码
                addEmojiItem(null, "erweima");
                contentContainer.getChildAt(selectedIndex).setBackground(null);
                setPanelState(2);
                CommonUtil.getInstance().showKeyboard(this);
                coverLayout.setVisibility(View.VISIBLE);
                break;
            // Adds a text item with the default notes text, highlighted, with the keyboard raised.
            case "EDITOR_ADD_TEXT":
                //添加文本
                addTextItem(getString(R.string.notes_text), "text");
                contentContainer.getChildAt(selectedIndex).setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke_ff1744));
                setPanelState(1);
                CommonUtil.getInstance().showKeyboard(this);
                //滑动到右侧
                scrollLabelToEdge();
                break;
            case "EDITOR_SETTING_FRAME":
                //边框设置
                setPanelState(2);
                showFragment("EditorFrameFragment");
                break;
            // Opening the length fragment re-sends length, frame and background so it starts from
            // the current values.
            case "EDITOR_SETTING_LENGTH":
                //长度设置
                setPanelState(2);
                showFragment("EditorLengthFragment");
                //重新刷新界面
                MessageEvent message = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(message);
                MessageEvent messageEvent1 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent1);
                MessageEvent backgroundEvent = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(backgroundEvent);
                break;
            // Cancel removes a barcode item whose content was never filled, otherwise only clears
            // its highlight.
            case "EDITOR_ADD_BARCODE_CANCEL":
                //条形码取消
                setPanelState(0);
                showFragment("EditorSettingFragment");
                if (TextUtils.isEmpty(currentContent.getBarCodeContent())) {
                    removeCurrentItem();
                } else {
                    clearChildBackground(selectedIndex);
                }
                break;
            case "EDITOR_ADD_QRCODE_CANCEL":
                //二维码取消
                setPanelState(0);
                showFragment("EditorSettingFragment");
                if (TextUtils.isEmpty(currentContent.getQrCodeContent())) {
                    removeCurrentItem();
                } else {
                    clearChildBackground(selectedIndex);
                }
                break;
            case "EDITOR_CANCEL_SAVE_LABEL":
                //保存取消
                finish();
                break;
            // Save from the close or back prompt; the activity finishes after a successful result.
            case "EDITOR_SAVE_LABEL":
                //保存标签后关闭
                finishAfterSave = true;
                saveOrPrintLabel(false, email);
                break;
            // Unhighlights the current emoji and adds another one.
            case "EDITOR_ADD_EMOJI_ADD_NEW_EMOJI":
                //继续添加新表情
                clearChildBackground(selectedIndex);
                addEmojiItem(((BitmapDrawable) getResources().getDrawable(R.mipmap.plp_editor_pic_addemoji_nor)).getBitmap(), "emjo");
                break;
            case "EDITOR_ADD_TIME_CANCEL":
                //添加时间取消
                setPanelState(0);
                showFragment("EditorSettingFragment");
                //没有时间值时删除此条目
                if (currentContent.getTime() == null) {
                    removeCurrentItem();
                } else {
                    clearChildBackground(selectedIndex);
                }
                break;
            case "EDITOR_SETTING_FRAME_FINISH":
            case "EDITOR_SETTING_BACKGROUND_CANCEL":
            case "EDITOR_SETTING_BACKGROUND_FINISH":
                //返回设置页
                setPanelState(0);
                showFragment("EditorSettingFragment");
                break;
            // An id of -1 from the print selector brings up the Bluetooth tip, where choice 1
            // opens DeviceActivity and 2 asks the system to turn Bluetooth on. Any other id prints
            // with the current title.
            case "EDITOR_SETTING_PRINT":
                // 功能：打印操作、蓝牙重连
                CommonUtil.getInstance().showPrintSelect(this, 12, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int id) {
                        if (id == -1) {
                            CommonUtil.getInstance().showBluetoothTip(PlpEditorActivity.this,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int id) {
                                            if (id == 1) {
                                                DeviceActivity.startWithType(PlpEditorActivity.this, 1);
                                            } else if (id == 2) {
                                                //直接触发系统蓝牙开关
                                                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                startActivityForResult(intent, 1005);
                                            }
                                        }
                                    });
                        } else {
                            saveOrPrintLabel(true, labelTitle);
                        }
                    }
                });

                break;
            // Saving needs a user id. A label without a server id asks for a title first; an
            // existing label saves straight away under labelTitle. The return leaves handleAction
            // entirely.
            case "EDITOR_SETTING_SAVE":
                //保存标签
                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                    commonPresenter.onUnLoggedClick(PlpEditorActivity.this);
                    return;
                }
                if (labelDetailId == 0 || labelDetailId == -1) {
                    CustomEditorSavePopup savePopup = new CustomEditorSavePopup(PlpEditorActivity.this, "", false);
                    new XPopup.Builder(PlpEditorActivity.this).dismissOnTouchOutside(false).hasShadowBg(Boolean.TRUE).asCustom(savePopup).show();
                } else {
                    saveOrPrintLabel(false, labelTitle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Like the other layout refreshes but without re-posting the frame: applyFrame calls this, and
     * posting the frame event here would start applyFrame again.
     */
    private void relayoutItems() {
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
    }

    /**
     * 添加图片类条目（表情、条形码、二维码）
     *
     * @param bitmap
     * @param type
     */
    public synchronized void addEmojiItem(Bitmap bitmap, String type) {
        // Adds an image item with a fresh bean, selects it and opens its editor. Used for new
        // emoji, barcode and QR items; the emoji size defaults to 100 percent.
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        imageView.setId(contentContainer.getChildCount());
        int widthVal;
        // Code items, both "code" and "erweima" since the match is by substring, wrap their width.
        // Other items are square at the container height, which is 0 before the first layout.
        if (type.contains("code")) {
            widthVal = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            widthVal = contentContainer.getHeight();
        }
        // Height is the container's current height, which is 0 before the container has been laid
        // out; applyFrame later sets fitted heights.
        int heightVal = contentContainer.getHeight();
        LinearLayout.LayoutParams childItemParams = new LinearLayout.LayoutParams(widthVal, heightVal);
        imageView.setLayoutParams(childItemParams);
        imageView.setPaddingRelative(8, 8, 8, 8);
        imageView.setOnClickListener(this);
        contentContainer.addView(imageView);
        selectedIndex = contentContainer.getChildCount() - 1;
        updateShiftButtons();
        currentContent = new EditorContentBean();
        currentContent.setType(type);
        currentContent.setEmojiBitmap(bitmap);
        currentContent.setEmojiHeight(heightVal);
        // 默认为 100%
        currentContent.setEmojiSize(100f);
        // The bean is inserted at the new selection, the last index, keeping the list in step with
        // the container.
        contentList.add(selectedIndex, currentContent);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });

        // Opens the fragment for this type straight away with the new bean.
        openItemEditor();

    }

    /**
     * Sets up the status bar, connection status and paper type, creates the four settings beans,
     * reads the intent, then builds the fragments and starts loading through showLabelPreview.
     */
    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(titleBarView).statusBarDarkFont(true)
                .keyboardEnable(true).fitsSystemWindows(false).init();

        // 初始化连接设备状态
        int margin = (int) getResources().getDimension(R.dimen.dp_4);
        // The initial connection state comes from DeviceManager; later changes arrive as events
        // 10001 and 10003.
        int lang = LanguageManager.getInstance().getCurrentLanguageId();
        if (DeviceManager.getInstance().isConnected()) {
            connectionStatusText.setText(getResources().getString(R.string.plp_Device_Connected));
            connectionStatusText.setTextColor(getResources().getColor(R.color.color00B88B));
            if (lang == 18) {
                DashedBorderHelper.setDrawableRight(this, margin, R.mipmap.plp_editor_ic_connection_nor, connectionStatusText);
            } else {
                DashedBorderHelper.setDrawableLeft(this, margin, R.mipmap.plp_editor_ic_connection_nor, connectionStatusText);
            }

        } else {
            connectionStatusText.setText(getResources().getString(R.string.plp_Device_Not_Connected));
            connectionStatusText.setTextColor(getResources().getColor(R.color.colorBA0000));
            if (lang == 18) {
                DashedBorderHelper.setDrawableRight(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
            } else {
                DashedBorderHelper.setDrawableLeft(this, margin, R.mipmap.plp_editor_ic_info_nor, connectionStatusText);
            }
        }

        // 处理纸张类型
        int paperType = PreferencesUtils.getInt("KEY_NAME_PLP_PAPER_TYPE", 0);
        // Stored paper type 1 selects the separator paper text and selected style; any other
        // value, including the default 0, shows continuous paper.
        paperTypeText.setText(paperType == 1 ?
                R.string.str_separator_paper : R.string.str_continuous_paper);
        paperTypeText.setSelected(paperType == 1);

        // The settings beans must exist before showLabelPreview, because the load paths and posted
        // events read them.
        lengthSetting = new EditorSettingLengthBean();
        frameSetting = new EditorFrameBean();
        orientationSetting = new EditorSettingOrientationBean();
        backgroundSetting = new EditorBGBean();
        Intent intent = getIntent();
        // Defaults are labelFrom 1 and both ids -1, the combination showLabelPreview treats as a
        // new label.
        labelFrom = intent.getIntExtra("plp_label_from", 1);

        labelDetailId = intent.getIntExtra("plp_label_detail_id", -1);
        labelDetailDeId = intent.getLongExtra("plp_label_detail_de_id", -1L);
        showLabelPreview(null, null, null, null);

        presenter.setSoftKeyListener(this, scrollView);
    }


    /**
     * Adds a default text item after unhighlighting the current selection, then highlights the new
     * one and raises the keyboard.
     */
    private void addNewText(String txt) {
        clearChildBackground(selectedIndex);
        addTextItem(getString(R.string.notes_text), "text");
        contentContainer.getChildAt(selectedIndex).setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke_ff1744));
        setPanelState(1);
        CommonUtil.getInstance().showKeyboard(this);
        //滑动到右侧
        scrollLabelToEdge();
    }

    /**
     * Closes text editing; an item left with empty text is removed before the layout refresh.
     */
    private void finishTextEdit(String text) {
        showFragment("EditorSettingFragment");
        setPanelState(0);
        clearChildBackground(selectedIndex);
        //文本为空时删除此条目
        if (TextUtils.isEmpty(currentContent.getTextContent())) {
            removeCurrentItem();
        }
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
    }

    /**
     * Adds a new text or time item with a fresh bean at text size 60, selects it, inserts the bean
     * at the last index and opens its editor.
     */
    public synchronized void addTextItem(String str, String type) {
        currentContent = new EditorContentBean();
        currentContent.setType(type);
        currentContent.setTextContent(str);
        currentTextView = new PlpTapVerticalView(this);
        currentTextView.setBannerText(currentContent);
        currentTextView.setId(contentContainer.getChildCount());
        currentTextView.setTextSize(60);
        if (orientationSetting.isRotate()) {
            currentTextView.setTextOrientation(1);
        } else {
            currentTextView.setTextOrientation(0);
        }
        LinearLayout.LayoutParams childItemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        currentTextView.setLayoutParams(childItemParams);
        currentTextView.setOnClickListener(this);
        contentContainer.addView(currentTextView);
        selectedIndex = contentContainer.getChildCount() - 1;
        updateShiftButtons();
        contentList.add(selectedIndex, currentContent);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
            }
        });
        openItemEditor();
    }

    /**
     * Adds an ImageView for the bean already in currentContent, sized by type; the caller inserts
     * the bean into contentList. For code, width comes from computeMinWidth and the barcode
     * content length, so that content must be set. Emoji width is the size percent of dp_76; other
     * types, such as erweima, get a dp_76 square.
     */
    public synchronized void addBitmapItem(Bitmap bitmap, String type) {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        imageView.setId(contentContainer.getChildCount());
        int height = (int) getResources().getDimension(R.dimen.dp_76);
        int width;
        if (type.contains("code")) {
            width = BarcodeUtils.computeMinWidth(contentContainer.getHeight() + 50,
                    currentContent.getBarCodeContent().length());
        } else if (type.contains("emjo")) {
            width = (int) (currentContent.getEmojiSize() * 0.01f * height);
        } else {
            width = height;
        }
        LinearLayout.LayoutParams childItemParams = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(childItemParams);
        imageView.setPaddingRelative(8, 8, 8, 8);
        imageView.setOnClickListener(this);
        contentContainer.addView(imageView);
        selectedIndex = contentContainer.getChildCount() - 1;
        updateShiftButtons();
        // The bean in currentContent records the type, bitmap and view height.
        currentContent.setType(type);
        currentContent.setEmojiBitmap(bitmap);
        currentContent.setEmojiHeight(height);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                EventBus.getDefault().post(lengthEvent);
                MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                EventBus.getDefault().post(messageEvent3);
                MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                EventBus.getDefault().post(messageEvent4);
            }
        });
    }

    /**
     * 打印、第三方登录结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1010 prints when the result is OK and the user is logged in; 1008 and 1012
        // complete LINE and Google sign-in.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            //打印跳转
            if (resultCode == RESULT_OK) {
                if (CommonUtil.getInstance().isLogin()) {
                    // While the device reports busy, feeding, upgrading or voice mode, its status
                    // is queried first: 01 shows the busy toast, 03 the exit-voice-mode toast, 04
                    // posts event 10140 with 2, and any other status prints.
                    if (DeviceManager.getInstance().isBusy() ||
                            DeviceManager.getInstance().isFeeding() ||
                            DeviceManager.getInstance().isUpgrading() ||
                            DeviceManager.getInstance().isVoiceMode()) {
                        DeviceManager.getInstance().queryStatus(new BleCommandCallback() {
                            @Override
                            public void onResult(String status) {
                                if ("01".equals(status)) {
                                    ToastUtils.showText(getResources().getString(R.string.str_device_busy));
                                } else if ("03".equals(status)) {
                                    ToastUtils.showText(getResources().getString(R.string.str_p10_exit_voice_mode));
                                } else if ("04".equals(status)) {
                                    EventBus.getDefault().post(new MessageEvent(10140, Integer.valueOf(2)));
                                } else {
                                    saveOrPrintLabel(true, labelTitle);
                                }
                            }
                        });
                    } else {
                        saveOrPrintLabel(true, labelTitle);
                    }

                }
            }
        } else if (requestCode == 1008) {
            // LINE 登录
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            // SUCCESS with a profile logs in with type 5, passing the display name, picture URL
            // and user id; CANCEL and every other code show a toast. If turning the picture URL
            // into a string throws, its path is used instead.
            Logger.debug("result = " + result.getResponseCode());
            switch (result.getResponseCode()) {
                case SUCCESS:
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String lineid = profile.getDisplayName();
                        String name = profile.getUserId();
                        String imgUrl = "";
                        try {
                            if (profile.getPictureUrl() != null) {
                                imgUrl = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                imgUrl = profile.getPictureUrl().getPath();
                            }
                        }
                        commonPresenter.login(lineid, imgUrl, 0, name, 5);
                    }
                    break;
                case CANCEL:
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {
            //google登录回调
            Logger.debug("setActivityResultGoogle");
            try {
                // getResult throws ApiException on a failed sign-in, which is caught and logged.
                // On success the display name, the photo URL or an empty string, and the account
                // id go to login with type 6.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                if (task == null) {
                    Logger.debug("task：null");
                }
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String name = account.getGivenName();
                String personName = account.getDisplayName();
                Uri personPhoto = account.getPhotoUrl();
                account.getEmail();
                String s = account.getId();
                Logger.info("Google登录成功: nickName = " + name + "，displayName = " + personName);
                commonPresenter.login(personName, personPhoto != null ? personPhoto.toString() : "", 0, s, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }


        }

    }

    /**
     * Handles a tap on a label item: marks the label unsaved, hides the keyboard, highlights the
     * tapped child, clears the highlight on every other child, and opens the editor for the tapped
     * one.
     */
    @Override
    public void onClick(View v) {
        isSaved = false;
        // 触发响应事件 -> 隐藏键盘
        CommonUtil.getInstance().hideKeyboard(this);

        // Text views are checked before images; a child of neither kind is skipped.
        for (int i = 0, childCount = contentContainer.getChildCount(); i < childCount; i++) {
            if (contentContainer.getChildAt(i) instanceof PlpTapVerticalView) {
                currentTextView = (PlpTapVerticalView) contentContainer.getChildAt(i);
                if (v == currentTextView) {
                    currentTextView.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke_ff1744));
                    selectedIndex = i;
                    currentContent = contentList.get(selectedIndex);
                    setPanelState(1);
                    openItemEditor();
                } else {
                    currentTextView.setBackground(null);
                }
            } else if (contentContainer.getChildAt(i) instanceof ImageView) {
                ImageView imageView = (ImageView) contentContainer.getChildAt(i);
                if (v == imageView) {
                    imageView.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_stroke_ff1744));
                    selectedIndex = i;
                    currentContent = contentList.get(selectedIndex);
                    setPanelState(1);
                    openItemEditor();
                } else {
                    imageView.setBackground(null);
                }
            }
        }
        // The shift buttons are updated even when the tap matched no child.
        updateShiftButtons();
    }

    /**
     * Applies frame images: side images scaled to their layout height, middle tiles repeated
     * across the content width, and image items resized to fit between the top and bottom margins.
     * The bean is stored first, but nothing is drawn until all three bitmaps are loaded.
     */
    private void applyFrame(EditorFrameBean model) {
        StorageConfig.quality = 70;
        frameSetting = model;
        if (frameSetting.getBitmap_left_img_uri() == null || frameSetting.getBitmap_middle_img_uri() == null || frameSetting.getBitmap_right_img_uri() == null) {
            return;
        }
        leftFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                leftFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap frameBitmap = frameSetting.getBitmap_left_img_uri();
                int btmWidth = frameBitmap.getWidth();
                int btmHeight = frameBitmap.getHeight();
                Matrix matrix;
                // A left width of 0 removes the left image and its minimum width.
                if (frameSetting.getLeft_width() != 0) {
                    float targetWidth = leftFrameLayout.getHeight() * btmWidth * 1.0f;
                    float originalWidth = btmHeight * 1.0f;
                    float targetHeight = leftFrameLayout.getHeight() * 1.0f;
                    float originalHeight = btmHeight * 1.0f;
                    // Both scale factors reduce to layout height over bitmap height, a uniform
                    // scale. A 20 by 100 bitmap in a 200 px layout scales by 2 to 40 by 200, and
                    // the minimum width is 20 × 200 / 100 = 40.
                    float scaleX = targetWidth / originalWidth / btmWidth;
                    float scaleY = targetHeight / originalHeight;
                    matrix = new Matrix();
                    matrix.postScale(scaleX, scaleY);
                    boolean isArabic = LanguageManager.getInstance().getCurrentLanguageId() == 18;
                    // Language id 18 also mirrors the image horizontally.
                    if (isArabic) {
                        matrix.preScale(-1f, 1f);
                    }
                    Bitmap bitmap = Bitmap.createBitmap(frameBitmap, 0, 0, btmWidth, btmHeight, matrix, false);
                    leftFrameWidth = leftFrameLayout.getHeight() * btmWidth / btmHeight;
                    leftFrameLayout.setMinimumWidth(btmWidth * leftFrameLayout.getHeight() / btmHeight);
                    leftFrameLayout.setBackground(new BitmapDrawable(bitmap));
                } else {
                    leftFrameLayout.setMinimumWidth(0);
                    leftFrameLayout.setBackground(null);
                }
            }
        });
        // The right side repeats the left-side steps with the right bitmap and width.
        rightFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rightFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Bitmap frameBitmap = frameSetting.getBitmap_right_img_uri();
                int btmWidth = frameBitmap.getWidth();
                int btmHeight = frameBitmap.getHeight();
                Matrix matrix;
                if (frameSetting.getRight_width() != 0) {
                    float targetWidth = rightFrameLayout.getHeight() * btmWidth * 1.0f;
                    float originalWidth = btmHeight * 1.0f;
                    float targetHeight = rightFrameLayout.getHeight() * 1.0f;
                    float originalHeight = btmHeight * 1.0f;
                    float scaleX = targetWidth / originalWidth / btmWidth;
                    float scaleY = targetHeight / originalHeight;
                    matrix = new Matrix();
                    matrix.postScale(scaleX, scaleY);
                    boolean isArabic = LanguageManager.getInstance().getCurrentLanguageId() == 18;
                    if (isArabic) {
                        matrix.preScale(-1f, 1f);
                    }
                    Bitmap bitmap = Bitmap.createBitmap(frameBitmap, 0, 0, btmWidth, btmHeight, matrix, false);

                    rightFrameWidth = rightFrameLayout.getHeight() * btmWidth / btmHeight;
                    rightFrameLayout.setMinimumWidth(btmWidth * rightFrameLayout.getHeight() / btmHeight);
                    rightFrameLayout.setBackground(new BitmapDrawable(bitmap));
                } else {
                    rightFrameLayout.setMinimumWidth(0);
                    rightFrameLayout.setBackground(null);
                }
            }
        });
        // Old middle tiles are removed before new ones are added after layout.
        middleRepeatLayout.removeAllViews();
        middleFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                middleFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //设置中间部分
                if (!"http://label-assets.example/resource/file/2.png"
                        .equals(frameSetting.getMiddle_img_uri())) {
                    // Reached only when the middle URI differs from the fixed address tested
                    // above; when it matches, no tiles are added.
                    Bitmap frameBitmap = frameSetting.getBitmap_middle_img_uri();
                    int btmWidth = frameBitmap.getWidth();
                    int btmHeight = frameBitmap.getHeight();

                    float targetWidth = middleFrameLayout.getHeight() * btmWidth * 1.0f;
                    float originalWidth = btmHeight * 1.0f;
                    float targetHeight = middleFrameLayout.getHeight() * 1.0f;
                    float originalHeight = btmHeight * 1.0f;
                    float scaleX = targetWidth / originalWidth / btmWidth;
                    float scaleY = targetHeight / originalHeight;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleX, scaleY);
                    boolean isArabic = LanguageManager.getInstance().getCurrentLanguageId() == 18;
                    if (isArabic) {
                        matrix.preScale(-1f, 1f);
                    }
                    Bitmap scaledImage = Bitmap.createBitmap(frameBitmap, 0, 0, btmWidth, btmHeight, matrix, false);
                    List<ImageView> imageViewList = new ArrayList<>();
                    btmWidth = scaledImage.getWidth();
                    btmHeight = scaledImage.getHeight();
                    // Tile count is the ceiling of content width over tile width: 500 px with 40
                    // px tiles gives (500 + 39) / 40 = 13 tiles, 520 px in all.
                    float containerWidth = contentContainer.getWidth() * 1f;
                    //重复次数
                    int repeatCount = (int) ((containerWidth + btmWidth - 1) / btmWidth);
                    for (int i = 0; i < repeatCount; i++) {
                        ImageView imageView = new ImageView(PlpEditorActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(btmWidth, btmHeight);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(scaledImage);
                        imageViewList.add(imageView);
                    }
                    for (ImageView imageView : imageViewList) {
                        middleRepeatLayout.addView(imageView);
                    }
                }
            }
        });

        // After layout, each emoji, QR and barcode view is given the container height minus both
        // frame margins: 200 px with margins 10 and 10 gives 180. Emoji width is its size percent
        // of that, so 80 gives 144; QR is square; barcode width wraps. Text and time keep their
        // size.
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (int i = 0; i < contentList.size(); ++i) {
                    if (!"text".equalsIgnoreCase(contentList.get(i).getType()) &&
                            !"time".equalsIgnoreCase(contentList.get(i).getType())) {
                        if ("emjo".equalsIgnoreCase(contentList.get(i).getType())) {
                            int height = contentContainer.getHeight() - frameSetting.getTop_margin() - frameSetting.getBottom_margin();
                            ImageView childAt = (ImageView) contentContainer.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = (int) (contentList.get(i).getEmojiSize() * 0.01f * height);
                            childAt.setLayoutParams(layoutParams);
                        } else if ("erweima".equalsIgnoreCase(contentList.get(i).getType())) {
                            int height = contentContainer.getHeight() - frameSetting.getTop_margin() - frameSetting.getBottom_margin();
                            ImageView childAt = (ImageView) contentContainer.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = height;
                            childAt.setLayoutParams(layoutParams);
                        } else if ("code".equalsIgnoreCase(contentList.get(i).getType())) {
                            int height = contentContainer.getHeight() - frameSetting.getTop_margin() - frameSetting.getBottom_margin();
                            ImageView childAt = (ImageView) contentContainer.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            layoutParams.height = height;
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            childAt.setLayoutParams(layoutParams);
                        }
                    }
                }
                // Then the new length is measured and the background refreshed.
                relayoutItems();
            }
        });
    }

    /**
     * Applies a length setting and returns to the setting panel. The branch is chosen by the type
     * held in the current lengthSetting, not by the model's type.
     */
    private void applyLength(EditorSettingLengthBean model) {
        showFragment("EditorSettingFragment");
        setPanelState(0);
        // Fixed length: the model replaces lengthSetting, and calcRowCount turns its size into the
        // minimum width of labelLayout.
        if (lengthSetting.isLengthType()) {
            lengthSetting = model;
            labelLayout.setMinimumWidth(PrintSizeUtil.calcRowCount(labelLayout, model.getLengthSize()));
            contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                    MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                    EventBus.getDefault().post(lengthEvent);
                    MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                    EventBus.getDefault().post(messageEvent3);
                    MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                    EventBus.getDefault().post(messageEvent4);
                }
            });

        } else {
            // Otherwise lengthSetting is kept, and an empty label gets the dp_118 minimum width.
            if (contentList.size() == 0) {
                //默认宽度 118dp
                labelLayout.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_118));
            } else {
                labelLayout.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            middleRepeatLayout.removeAllViews();
            contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    lengthSetting.setLengthSize(PrintSizeUtil.calcColumnCount(labelLayout));
                    MessageEvent lengthEvent = new MessageEvent("action_get_setting_length", lengthSetting);
                    EventBus.getDefault().post(lengthEvent);
                    MessageEvent messageEvent3 = new MessageEvent("action_get_setting_frame", frameSetting);
                    EventBus.getDefault().post(messageEvent3);
                    MessageEvent messageEvent4 = new MessageEvent("action_get_setting_bg", backgroundSetting);
                    EventBus.getDefault().post(messageEvent4);
                }
            });
        }
        // Alignment is taken from lengthSetting after the branch, which holds the model only in
        // the fixed-length case.
        applyAlignment(lengthSetting.getLengAlignType());
    }

}
