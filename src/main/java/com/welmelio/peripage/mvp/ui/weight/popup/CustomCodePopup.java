/*
 * Shows a bottom popup where the user types content and picks either a text or URL QR code, or one
 * of seven barcode symbologies, then draws the matching bitmap and hands it to the listener. The
 * constructor's codeMode flag decides the layout, and onCreate wires the chips and replays a click
 * on the preselected one. Chip clicks route through onClick to setCodeView or setBarcodeView;
 * these update selectedId, hint, input type and input filters. On confirm, onClick maps selectedId
 * to a format number and checks length and content. It then builds the bitmap, stores the text in
 * preferences, and reports the number and bitmap before dismissing.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.util.BarcodeUtil;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import callback.OnSelectListener;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 文本码，url码及条码弹框窗口
 */
public class CustomCodePopup extends BaseBottomPopupView implements View.OnClickListener {

    private EditText etCode;
    /**
     * Set to false at the end of the first onClick that is not cut short by an early return. Until
     * then, selecting a barcode chip keeps the text in the field, so the preselecting click fired
     * from onCreate does not wipe initialText.
     */
    private boolean isFirstClick = true;

    private TextView tvText;
    private TextView tvUrl;

    private HorizontalScrollView scrollView;
    private TextView tvCode39;
    private TextView tvCodabar;
    private TextView tvItf;
    private TextView tvCode128;
    private TextView tvUpcA;
    private TextView tvEan8;
    private TextView tvEan13;
    /**
     * True selects the QR layout with the text and URL chips; false selects the barcode layout
     * with seven symbology chips. It decides which view fields are looked up; the other group
     * stays null.
     */
    private boolean isCodeMode;
    /**
     * Holds a layout id rather than a format number. It is llTextCode or llUrlCode in QR mode and
     * one of the tv..._1 chip ids in barcode mode. Each chip click overwrites it, and
     * getBarcodeSelectedPosition and getCodeSelectedPosition read it back.
     */
    private int selectedId;
    /**
     * -1 means no size was given; the confirm handler then uses the current display width and two
     * thirds of it for the height.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    /**
     * A value of 0 is replaced by 25 when the barcode is drawn.
     */
    private int barcodeMargin;
    private String initialText;

    /**
     * May be null, in which case confirming still builds and stores the code but reports nothing.
     */
    private OnSelectListener selectListener;

    //设置视图宽高，点击确定后按该宽高直接生成码图
    public CustomCodePopup(Context context,
                           boolean codeMode, int initialId, int viewWidth, int viewHeight,
                           int barcodeMargin, String initialText, OnSelectListener selectListener) {
        // The width and height given here are used as-is for the bitmap, so neither falls back to
        // display-derived values.
        super(context);
        this.isCodeMode = codeMode;
        this.selectedId = initialId;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.barcodeMargin = barcodeMargin;
        this.initialText = initialText;
        this.selectListener = selectListener;
    }

    //未设置视图宽高，点击确定后按默认宽高比例直接生成码图
    public CustomCodePopup(Context context,
                           boolean codeMode, int initialId, OnSelectListener selectListener) {
        // viewWidth and viewHeight keep -1, and barcodeMargin keeps 0, so the confirm handler
        // derives the size and uses the default margin.
        super(context);
        this.isCodeMode = codeMode;
        this.selectedId = initialId;
        this.selectListener = selectListener;
    }




    @Override
    protected void onCreate() {
        super.onCreate();
        etCode = findViewById(R.id.etCode);
        // Places the cursor at the end, then selects the whole prefilled text so the first
        // keystroke replaces it.
        if(!TextUtils.isEmpty(initialText)){
            etCode.setText(initialText);
            etCode.setSelection(etCode.getText().length());
            etCode.selectAll();
        }

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.imgSure).setOnClickListener(this);

        // The initial id is matched against container ids in QR mode and against chip ids without
        // the _1 suffix in barcode mode. performClick then runs onClick, which applies the
        // selection, hint and filters exactly as a real tap would.
        if (isCodeMode) {
            tvText = findViewById(R.id.tvText);
            tvUrl = findViewById(R.id.tvURL);

            tvText.setOnClickListener(this);
            tvUrl.setOnClickListener(this);
            // An initialId that matches neither container leaves both chips unselected; confirming
            // then reports the text-code position.
            if (selectedId == R.id.llTextCode) {
                tvText.performClick();
            } else if (selectedId == R.id.llUrlCode) {
                tvUrl.performClick();
            }

        } else {
            scrollView = findViewById(R.id.scrollView);

            tvCode39 = findViewById(R.id.tvCODE39_1);
            tvCodabar = findViewById(R.id.tvCODABAR_1);
            tvItf = findViewById(R.id.tvITF_1);
            tvCode128 = findViewById(R.id.tvCODE128_1);
            tvUpcA = findViewById(R.id.tvUPC_A_1);
            tvEan8 = findViewById(R.id.tvEAN_8_1);
            tvEan13 = findViewById(R.id.tvEAN_13_1);

            tvCode39.setOnClickListener(this);
            tvCodabar.setOnClickListener(this);
            tvItf.setOnClickListener(this);
            tvCode128.setOnClickListener(this);
            tvUpcA.setOnClickListener(this);
            tvEan8.setOnClickListener(this);
            tvEan13.setOnClickListener(this);
            if (selectedId == R.id.tvCODE39) {
                tvCode39.performClick();
            } else if (selectedId == R.id.tvCODABAR) {
                tvCodabar.performClick();
            } else if (selectedId == R.id.tvITF) {
                tvItf.performClick();
            } else if (selectedId == R.id.tvCODE128) {
                // Queued on the scroll view's message queue so it runs after the pending layout,
                // when getRight returns a real position. Scrolling to the chip's right edge brings
                // this chip, near the end of the row, into view.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int scrollX = tvCode128.getRight();
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
                tvCode128.performClick();
            } else if (selectedId == R.id.tvUPC_A) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int scrollX = tvUpcA.getRight();
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
                tvUpcA.performClick();
            } else if (selectedId == R.id.tvEAN_8) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int scrollX = tvEan8.getRight();
                        scrollView.scrollTo(scrollX, 0);
                    }
                });

                tvEan8.performClick();
            } else if (selectedId == R.id.tvEAN_13) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int scrollX = tvEan13.getRight();
                        scrollView.scrollTo(scrollX, 0);
                    }
                });

                tvEan13.performClick();
            }
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * The layout chosen here must contain the ids that onCreate looks up for the same mode, or
     * findViewById returns null.
     */
    @Override
    protected int getImplLayoutId() {
        return isCodeMode ? R.layout.dialog_layout_code : R.layout.dialog_layout_barcode;
    }


    @Override
    protected int getMaxWidth() {
        // Lets the bottom popup span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view are dropped before any work is done. When this returns,
        // isFirstClick is left unchanged.
        if (ClickUtils.isFastClick(id)) {
            return;
        }
        String barcodeValue = "";
        switch (id) {
            case R.id.imgSure:
                // The text is passed through CommonUtil's filterText before validation. A value
                // that is empty or whitespace-only after that shows a prompt and keeps the popup
                // open.
                String mValue = etCode.getText().toString().replaceAll("", "");

                mValue = CommonUtil.getInstance().filterText(mValue);

                if (TextUtils.isEmpty(mValue.trim())) {
                    ToastUtils.showText(getResources().getString(R.string.please_input));
                    return;
                }
                // In QR mode this still yields 4, because selectedId holds a container id, but
                // only barcode checks use it.
                int barcodeSelectedPosition = getBarcodeSelectedPosition();
                // Fills in missing dimensions on the first confirm and keeps them in the fields.
                // For example, a 1080-pixel-wide display gives a height of 1080/3*2 = 720. The
                // integer division truncates first, so 1000 gives 333*2 = 666.
                if(viewWidth==-1){
                    Display defaultDisplay = AppManager.getAppManager().getCurrentActivity().getWindowManager().getDefaultDisplay();
                    viewWidth=defaultDisplay.getWidth();
                }
                if(viewHeight==-1){
                    viewHeight=viewWidth/3*2;
                }

                // Length limits per format number: CODE_39, ITF and CODE_128 allow 1 to 80
                // characters and CODABAR 2 to 80. UPC_A needs exactly 11 digits, EAN_8 exactly 7
                // and EAN_13 exactly 12, the counts without the check digit. These match the
                // LengthFilter caps set in setBarcodeView, except CODABAR, whose field is capped
                // at 50.
                if (!isCodeMode) {
                    //做条码的长度验证
                    if (barcodeSelectedPosition == 2) {
                        if (mValue.length() < 1 || mValue.length() > 80) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 1) {
                        if (mValue.length() < 2 || mValue.length() > 80) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 8) {
                        if (mValue.length() < 1 || mValue.length() > 80) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 4) {
                        if (mValue.length() < 1 || mValue.length() > 80) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 14) {
                        if (mValue.length() != 11) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 6) {
                        if (mValue.length() != 7) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    } else if (barcodeSelectedPosition == 7) {
                        if (mValue.length() != 12) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                    }
                }
                Bitmap bitmap = null;
                // Two paths build the same kinds of bitmap. In the label-editing activity, the raw
                // input is drawn for non-EAN/UPC formats and saved to preferences after the bitmap
                // succeeds. Otherwise the input is saved first, and for EAN/UPC the formatted
                // value replaces mValue before drawing.
                if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
                    if (isCodeMode) {
                        if (tvUrl.isSelected()) {
                            if (!CommonUtil.getInstance().isUrl(mValue)) {
                                ToastUtils.showText(getContext().getString(R.string.please_enter_the_correct_url));
                                return;
                            }
                        }
                        // The QR bitmap is square, using viewWidth for both sides; viewHeight is
                        // ignored.
                        bitmap = BarcodeUtils.createQrCodeWithLogo(mValue, viewWidth, viewWidth, null);
                    } else {
                        // Lowercase a to d are let through by the CODABAR input filter, so they
                        // are uppercased before validation and drawing. For example, "a123b"
                        // becomes "A123B".
                        if (barcodeSelectedPosition == 1) {
                            mValue = mValue.toUpperCase();
                        }
                        // Content checks go beyond length. ITF must have an even digit count, so
                        // "1234" passes and "123" is refused. CODABAR must also be longer than two
                        // characters.
                        if (!isValidContent(mValue, barcodeSelectedPosition)) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                        BarcodeFormat barcodeFormat = getBarcodeFormat(barcodeSelectedPosition);
                        try {
                            //UPC_A,EAN8,EAN13 需先转换内容再生成条码
                            if (barcodeSelectedPosition == 14) {
                                if (mValue.length() != 12) {
                                    barcodeValue = BarcodeUtil.formatBarcode(mValue, barcodeSelectedPosition);
                                }
                            } else if (barcodeSelectedPosition != 6 && barcodeSelectedPosition != 7) {
                                barcodeValue = mValue;
                            } else {
                                barcodeValue = BarcodeUtil.formatBarcode(mValue, barcodeSelectedPosition);
                            }
                            // Any exception from formatting or drawing is shown as the generic
                            // barcode error, and the popup stays open.
                            bitmap = BarcodeUtils.createBarcode(barcodeValue, barcodeFormat, viewWidth,viewHeight, true, barcodeMargin != 0 ? barcodeMargin : 25);
                        } catch (Exception e) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            e.printStackTrace();
                            return;
                        }
                    }
                    // The listener must never receive a missing or recycled bitmap, so both cases
                    // end here with an error toast.
                    if (bitmap == null || bitmap.isRecycled()) {
                        ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                        return;
                    }
                    // Both branches store the same value under the same key; for CODABAR this is
                    // the uppercased text.
                    if (isCodeMode) {
                        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", mValue);
                    } else {
                        //保存文本扫码结果
                        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", mValue);
                    }
                } else {
                    //保存文本扫码结果
                    if (isCodeMode) {
                        // In URL mode the text must pass CommonUtil's isUrl check before anything
                        // is saved or drawn.
                        if (tvUrl.isSelected()) {
                            if (!CommonUtil.getInstance().isUrl(mValue)) {
                                ToastUtils.showText(getContext().getString(R.string.please_enter_the_correct_url));
                                return;
                            }
                        }
                        // Saved before the bitmap is built, so a failed QR draw still leaves the
                        // text in preferences.
                        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", mValue);
                        bitmap = BarcodeUtils.createQrCodeWithLogo(mValue, viewWidth, viewWidth, null);
                    } else {
                        if (barcodeSelectedPosition == 1) {
                            mValue = mValue.toUpperCase();
                        }
                        if (!isValidContent(mValue, barcodeSelectedPosition)) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            return;
                        }
                        // Stored before the EAN/UPC formatting below, so preferences keep the
                        // typed digits rather than the converted value.
                        PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", mValue);
                        BarcodeFormat barcodeFormat = getBarcodeFormat(barcodeSelectedPosition);
                        try {
                            //UPC_A,EAN8,EAN13 需先转换内容再生成条码
                            if (barcodeSelectedPosition == 14) {
                                if (mValue.length() != 12) {
                                    barcodeValue = BarcodeUtil.formatBarcode(mValue, barcodeSelectedPosition);
                                }
                                // mValue takes the converted value here, because the draw call
                                // below uses mValue rather than barcodeValue.
                                mValue = barcodeValue;
                            } else if (barcodeSelectedPosition == 6
                                    || barcodeSelectedPosition == 7) {
                                barcodeValue = BarcodeUtil.formatBarcode(mValue, barcodeSelectedPosition);
                                mValue = barcodeValue;
                            }
                            bitmap = BarcodeUtils.createBarcode(mValue, barcodeFormat, viewWidth,viewHeight, true, barcodeMargin != 0 ? barcodeMargin : 25);
                        } catch (Exception e) {
                            ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (bitmap == null || bitmap.isRecycled()) {
                        ToastUtils.showText(getResources().getString(R.string.str_barcode_error_tips));
                        return;
                    }
                }
                // QR mode reports getCodeSelectedPosition, which may also write a preference.
                // Barcode mode reports the format number used for drawing. The popup closes only
                // after a bitmap exists.
                if (this.selectListener != null) {
                    this.selectListener.onSelect(isCodeMode ? getCodeSelectedPosition() : barcodeSelectedPosition, bitmap);
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.tvText:
            case R.id.tvURL:
                setCodeView(id);
                break;
            case R.id.tvCODABAR_1:
            case R.id.tvCODE39_1:
            case R.id.tvITF_1:
            case R.id.tvCODE128_1:
            case R.id.tvUPC_A_1:
            case R.id.tvEAN_8_1:
            case R.id.tvEAN_13_1:
                // A chip change after the first click clears the field. New input filters apply
                // only to later edits, so leftover text could break the new format's rules.
                if (!isFirstClick) {
                    etCode.setText("");
                }
                setBarcodeView(id);
                break;
        }
        // Reached only when no branch returned early, so a failed confirm before any chip click
        // keeps the flag set.
        if (isFirstClick) {
            isFirstClick = false;
        }
    }

    //是否是合法的输入文本
    private boolean isValidContent(String content, int currentBarcodeSelectPosition) {
        // Format numbers follow BarcodeFormat ordinals as mapped in getBarcodeFormat. Any number
        // not listed, including 4 for CODE_128, falls through to the Latin-1 check.
        if (currentBarcodeSelectPosition == 2) {
            return BarcodeUtil.isCode39Text(content);
        } else if (currentBarcodeSelectPosition == 1) {
            // The length test adds to the earlier minimum of 2, so a two-character entry such as
            // "A1" still fails here.
            return BarcodeUtil.isCodabarText(content) && content.length() > 2;
        } else if (currentBarcodeSelectPosition == 8) {
            return BarcodeUtil.isNumericText(content) && (content.length() % 2) == 0;
        } else if (currentBarcodeSelectPosition == 14) {
            return BarcodeUtil.isUpcText(content);
        } else if (currentBarcodeSelectPosition == 6) {
            return BarcodeUtil.isEan8Text(content);
        } else if (currentBarcodeSelectPosition == 7) {
            return BarcodeUtil.isEan13Text(content);
        } else {
            return BarcodeUtil.isLatin1Text(content);
        }
    }

    //获取条码格式
    private BarcodeFormat getBarcodeFormat(int currentBarcodeSelectPosition) {
        // Starts at CODE_128, so 4 and any unmapped number both draw CODE_128.
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
        switch (currentBarcodeSelectPosition) {
            case 1:
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case 2:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case 6:
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 7:
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case 8:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 14:
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
        }
        return barcodeFormat;
    }

    //创建一个输入法过滤器
    private InputFilter createInputFilter(int currentBarcodeSelectPosition) {
        // Each returned filter vets the whole inserted chunk. If any character is outside the
        // allowed set, it returns "" and the entire insertion is dropped; returning null keeps it.
        // For example, pasting "AB#1" into the CODE_39 field inserts nothing. The filter never
        // removes text that is already there.
        if (currentBarcodeSelectPosition == 2) {
            // CODE_39 allows uppercase A to Z, digits and + - * / % $ .; lowercase letters are
            // refused because they are not converted on confirm.
            return new InputFilter() {

                private boolean isLetter(char c) {
                    return c >= 'A' && c <= 'Z';
                }

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }

                private boolean isSymbol(char c) {
                    String s = String.valueOf(c);
                    return "+-*/%$.".contains(s);
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c) && !isLetter(c) && !isSymbol(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else if (currentBarcodeSelectPosition == 1) {
            // CODABAR allows A to D in either case, digits and - . / : + $; the lowercase letters
            // are uppercased on confirm.
            return new InputFilter() {

                private boolean isLetter(char c) {
                    return c >= 'A' && c <= 'D' || c >= 'a' && c <= 'd';
                }

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }

                private boolean isSymbol(char c) {
                    String s = String.valueOf(c);
                    return "-./:+$".contains(s);
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c) && !isLetter(c) && !isSymbol(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else if (currentBarcodeSelectPosition == 8) {
            // ITF, UPC_A, EAN_8 and EAN_13 each get a digits-only filter of the same form. The
            // exact count is set by the LengthFilter added after it in setBarcodeView.
            return new InputFilter() {

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }


                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else if (currentBarcodeSelectPosition == 14) {
            return new InputFilter() {

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }


                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else if (currentBarcodeSelectPosition == 6) {
            return new InputFilter() {

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }


                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else if (currentBarcodeSelectPosition == 7) {
            return new InputFilter() {

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }


                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        } else {
            // Used for CODE_128 and any other number: ASCII letters of both cases, digits and + _
            // * / % $. This set is narrower than the Latin-1 check applied on confirm.
            return new InputFilter() {
                private boolean isLetter(char c) {
                    return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
                }

                private boolean isDigit(char c) {
                    return c >= '0' && c <= '9';
                }

                private boolean isSymbol(char c) {
                    String s = String.valueOf(c);
                    return "+_*/%$".contains(s);
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int i = start;
                    while (i < end) {
                        char c = source.charAt(i);
                        if (!isDigit(c) && !isLetter(c) && !isSymbol(c)) {
                            return "";
                        }
                        i++;
                    }
                    return null;
                }
            };
        }
    }

    /**
     * 为EditText设置Hint  主要用于hint字体大小的设置
     */
    private void setHintWithSize(EditText editText, String hintText, int textSize) {
        // The span sets the hint's size in density-independent pixels because of the true flag. It
        // affects only the hint, not the text the user enters.
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        editText.setHint(new SpannedString(ss));//注意，这里设置的是SpannedString
    }



    /**
     * Maps the chip id to a format number with the same rules as getBarcodeSelectedPosition, so
     * both must be changed together. It then highlights only that chip and installs a hint and
     * input filters that match the format.
     */
    public void setBarcodeView(int id) {
        int barcodeSelectedPosition = 4;
        selectedId = id;
        if (selectedId == R.id.tvCODE39_1) {
            barcodeSelectedPosition = 2;
        } else if (selectedId == R.id.tvCODABAR_1) {
            barcodeSelectedPosition = 1;
        } else if (selectedId == R.id.tvITF_1) {
            barcodeSelectedPosition = 8;
        } else if (selectedId == R.id.tvUPC_A_1) {
            barcodeSelectedPosition = 14;
        } else if (selectedId == R.id.tvEAN_8_1) {
            barcodeSelectedPosition = 6;
        } else if (selectedId == R.id.tvEAN_13_1) {
            barcodeSelectedPosition = 7;
        }
        // Saves the chosen format only when the popup's context is the label-editing activity,
        // whereas the confirm handler checks AppManager's current activity.
        if(getContext() instanceof BusinessLabelEditActivity){
            PreferencesUtils.putInt("KEY_NAME_LABEL_BARCODE_FORMAT", barcodeSelectedPosition);
        }
        tvCode39.setSelected(id == R.id.tvCODE39_1);
        tvCodabar.setSelected(id == R.id.tvCODABAR_1);
        tvItf.setSelected(id == R.id.tvITF_1);
        tvCode128.setSelected(id == R.id.tvCODE128_1);
        tvUpcA.setSelected(id == R.id.tvUPC_A_1);
        tvEan8.setSelected(id == R.id.tvEAN_8_1);
        tvEan13.setSelected(id == R.id.tvEAN_13_1);
        //      setEditText
        String hintStr = "";
        // The length cap counts the characters the user types, which excludes the check digit the
        // formatting step adds for UPC_A (11), EAN_8 (7) and EAN_13 (12).
        int maxLength = 80;
        if (id == R.id.tvCODE39_1) {
            hintStr = getResources().getString(R.string.barcode3993Digits);
            maxLength = 80;
        } else if (id == R.id.tvCODABAR_1) {
            hintStr = getResources().getString(R.string.barcodeCodabarDigits);
            maxLength = 50;
        } else if (id == R.id.tvITF_1) {
            hintStr = getResources().getString(R.string.barcodeItfDigits);
            maxLength = 80;
        } else if (id == R.id.tvCODE128_1) {
            hintStr = getResources().getString(R.string.barcode128digits);
            maxLength = 80;
        } else if (id == R.id.tvUPC_A_1) {
            hintStr = getResources().getString(R.string.barcodeUpcADigits);
            maxLength = 11;
        } else if (id == R.id.tvEAN_8_1) {
            hintStr = getResources().getString(R.string.barcodeEAN8NumDigits);
            maxLength = 7;
        } else if (id == R.id.tvEAN_13_1) {
            hintStr = getResources().getString(R.string.barcodeEAN13NumDigits);
            maxLength = 12;
        } else {
            hintStr = "";
            // Reached only for an id outside the seven chips; it then allows a single character
            // with no hint.
            maxLength = 1;
        }
        setHintWithSize(etCode, hintStr, 14);
        // Filters run in array order, so the character filter judges an insertion before the
        // LengthFilter trims it to the remaining room.
        InputFilter[] inputFilters = new InputFilter[]{createInputFilter(barcodeSelectedPosition),
                new InputFilter.LengthFilter(maxLength)};
        etCode.setFilters(inputFilters);
    }

    /**
     * Switches between the text and URL chips, adjusting the field's text and keyboard type. It
     * stores a container id so onCreate's preselection and getCodeSelectedPosition use the same
     * ids.
     */
    public void setCodeView(int id) {
        tvText.setSelected(id == R.id.tvText);
        tvUrl.setSelected(id == R.id.tvURL);
        selectedId = id == R.id.tvURL ? R.id.llUrlCode : R.id.llTextCode;
        String inputStr = etCode.getText().toString();
        String showStr;
        if (id == R.id.tvText) {
            if (inputStr.equals("http://") || inputStr.equals("https://")) {
                showStr = "";
            } else {
                showStr = inputStr;
            }
        } else {
            if (!inputStr.startsWith("http://") && !inputStr.startsWith("https://")) {
                showStr = "http://" + inputStr;
            } else {
                showStr = inputStr;
            }
        }
        etCode.setText(showStr);

        // Text mode uses a multi-line text keyboard and URL mode a URI keyboard.
        int defaultInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        if (!(id == R.id.tvText)) {
            defaultInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
        }
        etCode.setInputType(defaultInputType);
        // setInputType can turn single-line mode on for the URI variation, so multi-line is forced
        // back afterwards.
        etCode.setSingleLine(false);
        etCode.setSelection(etCode.getEditableText().length());//将光标定位在最后
    }


    //位置值与 BarcodeFormat 的序号一致
    private int getBarcodeSelectedPosition() {
        // CODE_128 has no branch and gets the default 4, which is BarcodeFormat.CODE_128's
        // ordinal. The same default also covers QR mode, where selectedId holds a container id.
        int barcodeSelectedPosition = 4;
        if (selectedId == R.id.tvCODE39_1) {
            barcodeSelectedPosition = 2;
        } else if (selectedId == R.id.tvCODABAR_1) {
            barcodeSelectedPosition = 1;
        } else if (selectedId == R.id.tvITF_1) {
            barcodeSelectedPosition = 8;
        } else if (selectedId == R.id.tvUPC_A_1) {
            barcodeSelectedPosition = 14;
        } else if (selectedId == R.id.tvEAN_8_1) {
            barcodeSelectedPosition = 6;
        } else if (selectedId == R.id.tvEAN_13_1) {
            barcodeSelectedPosition = 7;
        }
        return barcodeSelectedPosition;
    }


    /**
     * Returns the number reported to the listener in QR mode. For the label-editing activity it is
     * 11 for text or 17 for URL, and that value is also saved under the QR format key. Elsewhere
     * it is 1 for URL and 0 for text.
     */
    private int getCodeSelectedPosition() {
        int codeSelectedPosition = 0;
        if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
            if (selectedId == R.id.llUrlCode) {
                codeSelectedPosition = 17;
            } else {
                codeSelectedPosition = 11;
            }
            PreferencesUtils.putInt("KEY_NAME_LABEL_QRCODE_FORMAT", codeSelectedPosition);
        } else {
            // Outside the label-editing activity no preference is written, so only the returned
            // number carries the choice.
            if (selectedId == R.id.llUrlCode) {
                codeSelectedPosition = 1;
            }
        }
        return codeSelectedPosition;
    }
}
