/*
 * Lets the user pick one of seven barcode formats, type content and turn it into a barcode bitmap
 * for an editor item. The item arrives as an EditorContentBean in an action_get_add_barcode
 * MessageEvent, which also restores its format, content and height. A later action_get_height_id
 * event can update the height. selectType keeps the selected tab, the format field, the input hint
 * and the length filter in step. Confirming sizes the bitmap from the height and input length and
 * builds it on a background AsyncTask. On success it writes the result into the same bean and
 * posts it back as action_bar_code_finish.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.google.zxing.BarcodeFormat;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddBarCodeBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddBarCodePresenter;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import app.di.EditorAddBarCodeComponent;
import contract.EditorAddBarCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加条形码
 */
public class EditorAddBarCodeFragment extends BaseBindingFragment<EditorAddBarCodePresenter, FragmentEditorAddBarCodeBinding> implements EditorAddBarCodeView {
    private EditText etCode;
    private TextView tvCode39, tvCode128, tvItf, tvCodabar, tvUpca, tvEan8, tvEan13;
    /**
     * Format used for the next generation; selectType keeps it in step with the selected tab.
     */
    private BarcodeFormat barcodeFormat = BarcodeFormat.CODE_39;
    private String barcodeName = "CODE39"; //CODE39

    /**
     * Height received by event, used both to size the bitmap width and, at three quarters, as the
     * bitmap height.
     */
    private double height;
    /**
     * Received through action_get_add_barcode; confirm and the type tabs write into it, so it must
     * arrive before they are used.
     */
    private EditorContentBean editorContent;

    public static EditorAddBarCodeFragment newInstance() {
        return new EditorAddBarCodeFragment();
    }


    /**
     * 生成条形码
     */
    private void generateBarCode(final BarcodeFormat barcodeFormat, final String content, final int width, final int height, final int margin) {
        // The bitmap is built off the main thread; onPostExecute runs back on the main thread,
        // where the result is stored, posted or reported by toast.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return BarcodeUtils.createCodeBitmap(barcodeFormat,
                        content, width, height, margin);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // Content, bitmap and width are stored only on success; the height passed in
                    // is not written to the bean.
                    editorContent.setBarCodeContent(content);
                    editorContent.setBarCodeBitmap(bitmap);
                    editorContent.setBarCodeWidth(width);
                    EventBus.getDefault().post(new MessageEvent("action_bar_code_finish", editorContent));
                } else {
                    // A null bitmap leaves the bean's content and bitmap unchanged and only shows
                    // a toast.
                    ToastUtils.showText(getResources().getString(R.string.barcode_generation_failed));
                }
            }
        }.execute();
    }


    /**
     * Clears every tab first, so exactly one is selected for positions 0 to 6. Any other position
     * leaves none selected and the format unchanged, but still clears the text.
     */
    private void selectType(int position) {
        tvCode39.setSelected(false);
        tvCode128.setSelected(false);
        tvItf.setSelected(false);
        tvCodabar.setSelected(false);
        tvUpca.setSelected(false);
        tvEan8.setSelected(false);
        tvEan13.setSelected(false);
        if (position == 0) {
            tvCode39.setSelected(true);
            // 39码
            barcodeFormat = BarcodeFormat.CODE_39;
            etCode.setHint(R.string.barcode3993Digits);
            // setFilters replaces the whole filter list, so each branch installs only its own
            // limit: 80 characters for CODE_39, CODE_128 and ITF, 12 for UPC-A, 8 for EAN-8 and 13
            // for EAN-13.
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        } else if (position == 1) {
            tvCode128.setSelected(true);
            // 128码
            barcodeFormat = BarcodeFormat.CODE_128;
            etCode.setHint(R.string.barcode128digits);
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        } else if (position == 2) {
            tvItf.setSelected(true);
            // ITF 码
            barcodeFormat = BarcodeFormat.ITF;
            etCode.setHint(R.string.barcodeItfDigits);
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        } else if (position == 3) {
            tvCodabar.setSelected(true);
            // CODABAR
            barcodeFormat = BarcodeFormat.CODABAR;
            // Any length filter from the previously chosen type is removed.
            etCode.setHint(R.string.barcodeCodabarDigits);
            etCode.setFilters(new InputFilter[0]);
        } else if (position == 4) {
            tvUpca.setSelected(true);
            // UPC-A
            barcodeFormat = BarcodeFormat.UPC_A;
            etCode.setHint(R.string.barcodeUpcADigits);
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (position == 5) {
            tvEan8.setSelected(true);
            // EAN-8
            barcodeFormat = BarcodeFormat.EAN_8;
            etCode.setHint(R.string.barcodeEAN8NumDigits);
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else if (position == 6) {
            tvEan13.setSelected(true);
            // EAN-13
            barcodeFormat = BarcodeFormat.EAN_13;
            etCode.setHint(R.string.barcodeEAN13NumDigits);
            etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
        // Clearing the input on every switch drops content typed under the previous format's
        // length and hint.
        etCode.setText("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keyboard input is limited to ASCII digits and letters; the length filters from
        // selectType apply on top of this.
        String contents = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        etCode.setKeyListener(DigitsKeyListener.getInstance(contents));
        // Starts on CODE_39 before any event arrives; etCode must already be bound by initView.
        selectType(0);
    }

    @Override
    protected void initView() {
        tvCode39 = binding.tvCode39;
        tvCode128 = binding.tvCode128;
        tvItf = binding.tvItf;
        tvCodabar = binding.tvCodabar;
        tvUpca = binding.tvUpca;
        tvEan8 = binding.tvEan8;
        tvEan13 = binding.tvEan13;
        etCode = binding.etCode;

    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onClick);
        binding.imgSure.setOnClickListener(this::onClick);
        binding.tvCode39.setOnClickListener(this::onClick);
        binding.tvCode128.setOnClickListener(this::onClick);
        binding.tvItf.setOnClickListener(this::onClick);
        binding.tvCodabar.setOnClickListener(this::onClick);
        binding.tvUpca.setOnClickListener(this::onClick);
        binding.tvEan8.setOnClickListener(this::onClick);
        binding.tvEan13.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentEditorAddBarCodeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The passed inflater and container are unused; inflation uses the fragment's own inflater
        // with no parent.
        return FragmentEditorAddBarCodeBinding.inflate(getLayoutInflater());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                CommonUtil.getInstance().hideSoftInput(activity);
                // Cancel only hides the keyboard and posts the cancel id; the typed text and the
                // bean stay as they are.
                EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_BARCODE_CANCEL"));
                break;
            case R.id.imgSure:
                String strBarCode = etCode.getText().toString();
                // Empty input shows a toast and returns before the keyboard is hidden or anything
                // is generated.
                if (TextUtils.isEmpty(strBarCode)) {
                    ToastUtils.showText(getResources().getString(R.string.editor_text_null));
                    return;
                }
                CommonUtil.getInstance().hideSoftInput(activity);
                // The input is cleared at once; the content travels on in strBarCode.
                etCode.setText("");
                try {
                    // The format is recorded in the bean before generation, so it stays changed
                    // even if the bitmap fails.
                    editorContent.setBarCodeType(barcodeFormat);
                    // Width comes from the height plus 40 and twice the content length, with a
                    // floor of 200. For example, height 120 and "12345" give computeMinWidth(160,
                    // 10), and any result below 200 becomes 200.
                    int width = BarcodeUtils.computeMinWidth((int) (height + 40), strBarCode.length() * 2);
                    width = Math.max(200, width);
                    int margin = BGAQRCodeUtil.dp2px(activity, 16);
                    // The cast binds before the multiplication, so a height of 101.7 gives 101 * 3
                    // / 4 = 75 in integer arithmetic.
                    generateBarCode(barcodeFormat, strBarCode, width, (int) height * 3 / 4, margin);
                } catch (Exception e) {
                    // Any exception above is shown as a toast with its message, and no bitmap task
                    // is started.
                    ToastUtils.showText(e.getMessage());
                }
                break;
            // Each tab calls selectType with its position and records a display name in both
            // barcodeName and the bean. The bean must already be set before any tab is clicked.
            case R.id.tvCODE39:
                selectType(0);
                barcodeName = "CODE39";
                editorContent.setBarCodeName("CODE39");
                break;
            case R.id.tvCODE128:
                selectType(1);
                barcodeName = "CODE128";
                editorContent.setBarCodeName("CODE128");
                break;
            case R.id.tvITF:
                selectType(2);
                barcodeName = "ITF";
                editorContent.setBarCodeName("ITF");
                break;
            case R.id.tvCODABAR:
                selectType(3);
                barcodeName = "CODABAR";
                editorContent.setBarCodeName("CODABAR");
                break;
            case R.id.tvUPCA:
                selectType(4);
                barcodeName = "UPC-A";
                editorContent.setBarCodeName("UPC-A");
                break;
            case R.id.tvEAN8:
                selectType(5);
                barcodeName = "EAN-8";
                editorContent.setBarCodeName("EAN-8");
                break;
            case R.id.tvEAN13:
                selectType(6);
                barcodeName = "EAN-13";
                editorContent.setBarCodeName("EAN-13");
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent messageEvent) {
        // Only the two tags below are handled; others fall through untouched.
        String TAG = messageEvent.getTagId();
        Object object = messageEvent.getMessage();
        switch (TAG) {
            case "action_get_height_id":
                if (object instanceof Integer) {
                    // Only Integer messages update the height; other payloads are ignored.
                    height = (int) object;
                }
                break;
            case "action_get_add_barcode":
                if (object instanceof EditorContentBean) {
                    editorContent = (EditorContentBean) object;
                    // The bean's emoji height replaces any value from an earlier
                    // action_get_height_id event.
                    height = editorContent.getEmojiHeight();

                    // Maps the bean's format to its tab position; a format outside the seven
                    // leaves the earlier tab and format in place.
                    if (editorContent.getBarCodeType().equals(BarcodeFormat.CODE_39)) {
                        selectType(0);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.CODE_128)) {
                        selectType(1);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.ITF)) {
                        selectType(2);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.CODABAR)) {
                        selectType(3);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.UPC_A)) {
                        selectType(4);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.EAN_8)) {
                        selectType(5);
                    } else if (editorContent.getBarCodeType().equals(BarcodeFormat.EAN_13)) {
                        selectType(6);
                    }
                    etCode.setFocusable(true);
                    etCode.setFocusableInTouchMode(true);
                    etCode.requestFocus();
                    // The content is set after selectType, which clears the input and would
                    // otherwise erase it.
                    etCode.setText(editorContent.getBarCodeContent());
                    // Selecting the whole restored text lets the next keystroke replace it.
                    etCode.setSelection(0, editorContent.getBarCodeContent().length());
                }
                break;
        }

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects its fields.
        EditorAddBarCodeComponent.builder().appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }
}
