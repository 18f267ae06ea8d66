/*
 * Builds the input panel for a QR code element. An event tagged "action_get_add_qrcode" supplies
 * the element, uses its emoji height as the square pixel size, and pre-fills its current text. The
 * user chooses text or URL mode and types. On confirm, a QR bitmap is rendered, the text and
 * bitmap are stored on the same object, and it is posted as "action_qr_code_finish". Close instead
 * posts a cancel code under "action_fuction_id". All four buttons route through onOptionClick,
 * which branches on the clicked view's id.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddQrcodeBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddQRCodePresenter;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;

import app.di.DaggerEditorAddQRCodeComponent;

import contract.EditorAddQRCodeView;

public class EditorAddQRCodeFragment extends BaseBindingFragment<EditorAddQRCodePresenter, FragmentEditorAddQrcodeBinding> implements EditorAddQRCodeView {

    private TextView textModeView;
    private TextView urlModeView;
    private EditText inputEdit;
    private EditorContentBean content;
    /**
     * This holds the QR edge length in pixels, copied from the element's emoji height. It is 0
     * until the event arrives and is truncated to int when rendering, so 120.8 gives a 120×120
     * bitmap.
     */
    private double qrSize;

    public static EditorAddQRCodeFragment newInstance() {
        EditorAddQRCodeFragment fragment = new EditorAddQRCodeFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        inputEdit = binding.etCode;
        textModeView = binding.tvText;
        urlModeView = binding.tvUrl;
    }

    @Override
    protected void initData() {
        // The close, confirm and both mode buttons share one handler, which tells them apart by
        // view id.
        binding.close.setOnClickListener(this::onOptionClick);
        binding.imgSure.setOnClickListener(this::onOptionClick);
        binding.tvText.setOnClickListener(this::onOptionClick);
        binding.tvUrl.setOnClickListener(this::onOptionClick);

    }

    @Override
    public void initData(Bundle state) {
        // The panel starts in text mode: the field is cleared, allows multiple lines, and has its
        // cursor at position 0.
        textModeView.setSelected(true);
        urlModeView.setSelected(false);
        inputEdit.setText("");
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputEdit.setSingleLine(false);
        inputEdit.setSelection(inputEdit.getEditableText().length());
    }

    @Override
    protected FragmentEditorAddQrcodeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorAddQrcodeBinding.inflate(getLayoutInflater());
    }

    public void onOptionClick(View view){
        int id = view.getId();
        // Close hides the keyboard and posts the cancel code; the input text is left as it is.
        if (id == R.id.close) { //关闭
            CommonUtil.getInstance().hideSoftKeyboard(activity);
            EventBus.getDefault()
                    .post(new MessageEvent("action_fuction_id", "EDITOR_ADD_QRCODE_CANCEL"));
        } else if (id == R.id.imgSure){
            String content = inputEdit.getText().toString();
            // Empty input is rejected with a toast and nothing is posted, so the keyboard stays
            // open.
            if (TextUtils.isEmpty(content)){
                ToastUtils.showText(getResources().getString(R.string.editor_text_null));
                return;
            }
            CommonUtil.getInstance().hideSoftKeyboard(activity);
            // The local variable content shadows the field here; the field is reached as
            // this.content. The input is cleared before rendering.
            inputEdit.setText("");
            try {
                // Width and height are both qrSize, and no logo is passed.
                Bitmap bitmap = BarcodeUtils.createQrCodeWithLogo(content, (int)qrSize, (int) qrSize, null);
                this.content.setQrCodeContent(content);
                this.content.setQrCodeBitmap(bitmap);
                EventBus.getDefault()
                        .post(new MessageEvent("action_qr_code_finish", this.content));
            }catch (Exception ex){
                ToastUtils.showText(ex.getMessage());
            }

        }else if(id == R.id.tvText){
            // Mode buttons act only when switching modes, so tapping the current mode keeps the
            // typed text.
            if (!textModeView.isSelected()){
                textModeView.setSelected(true);
                urlModeView.setSelected(false);
                inputEdit.setText("");
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                inputEdit.setSingleLine(false);
                inputEdit.setSelection(inputEdit.getEditableText().length());
            }

        } else if(id == R.id.tvURL){
            if (!urlModeView.isSelected()){
                textModeView.setSelected(false);
                urlModeView.setSelected(true);
                // URL mode pre-fills the scheme and places the cursor after it, with the URI
                // keyboard variation.
                inputEdit.setText("https://");
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                inputEdit.setSingleLine(false);
                inputEdit.setSelection(inputEdit.getEditableText().length());
            }
        }
    }

    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent event){
        String tagId = event.getTagId();
        switch (tagId) {
            case "action_get_add_qrcode":
                Object object = event.getMessage();
                if(object instanceof EditorContentBean){
                    content = (EditorContentBean)object;
                    // The QR size comes from the element's emoji height, so it matches the
                    // element's current on-canvas height.
                    qrSize = content.getEmojiHeight();
                    inputEdit.setFocusable(true);
                    inputEdit.setFocusableInTouchMode(true);
                    // Focus is requested so the user can edit the pre-filled text straight away.
                    inputEdit.requestFocus();
                    inputEdit.setText(content.getQrCodeContent());
                    // The whole existing text is selected, so typing replaces it instead of
                    // appending.
                    inputEdit.setSelection(0, content.getQrCodeContent().length());


                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEditorAddQRCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMembers(this);
    }
}
