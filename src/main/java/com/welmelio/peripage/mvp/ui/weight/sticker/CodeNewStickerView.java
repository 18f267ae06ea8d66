/*
 * Shows a QR code or barcode for a template element, built from either of two template data
 * shapes. Each data-taking constructor stores its argument before initViews runs; initViews then
 * inflates the layout, finds the child views and binds whichever data is present, checking control
 * info first. Binding takes the bitmap size from the element's location, reformats some barcode
 * content, and generates the image with BarcodeUtils. Exceptions during generation are printed and
 * leave the image unchanged. The caption view is given the content but hidden.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.util.BarcodeUtil;
import com.welmelio.peripage.util.BarcodeUtils;

public class CodeNewStickerView extends LinearLayout {

    private ImageView codeImage;
    private TextView contentText;
    private LinearLayout rootView;
    private TemplateUrl.DataDTO.ContentDTO contentInfo;
    private TemplateUrl.ControlInfosDTO controlInfo;

    public CodeNewStickerView(Context context, TemplateUrl.DataDTO.ContentDTO controlInfo) {
        super(context);
        // Assigned before initViews because initViews chooses which bind method to call from this
        // field.
        this.contentInfo = controlInfo;
        initViews(context);
    }

    public CodeNewStickerView(Context context, TemplateUrl.ControlInfosDTO controlInfo) {
        super(context);
        this.controlInfo = controlInfo;
        initViews(context);
    }

    /**
     * The XML constructors leave both data fields null, so nothing is bound until a setter is
     * called.
     */
    public CodeNewStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CodeNewStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sticker_code, this);

        codeImage = findViewById(R.id.imgCode);
        contentText = findViewById(R.id.tvContent);
        rootView = findViewById(R.id.rootView);
        if (controlInfo!=null){
            bindControlInfo(controlInfo);
        }else if (contentInfo!=null){
            bindContent(contentInfo);
        }
    }

    public void bindControlInfo(TemplateUrl.ControlInfosDTO mControlInfosDTO) {
        this.controlInfo = mControlInfosDTO;
        TemplateUrl.ControlInfosDTO.LocationDTO location = mControlInfosDTO.getLocation();

        // The location's width and height are passed straight on as the bitmap size.
        float width = location.getWidth();
        float height = location.getHeight();

        // Either type name, compared ignoring case, counts as a QR code.
        boolean isQrCode = "QRCode".equalsIgnoreCase(mControlInfosDTO.getType()) || "QRCode_location".equalsIgnoreCase(mControlInfosDTO.getType());

        String content;
        if (isQrCode) {
            content = mControlInfosDTO.getQRCodeInfo().getText();
            try {
                Bitmap qrCodeBitmap = BarcodeUtils.createQrCodeWithLogo(content, width, height, null);
                codeImage.setImageBitmap(qrCodeBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The caption is hidden but still holds the content, so that text stays available on
            // the view.
            contentText.setVisibility(GONE);
            contentText.setText(content);

        } else {
            // The template's barcode type is mapped to a numeric type and then to a ZXing format;
            // the numeric type also drives the content reformatting below.
            int type = BarcodeUtils.toBarcodeType(mControlInfosDTO.getBarCodeInfo().getBarcodeType());
            BarcodeFormat barcodeFormat = BarcodeUtils.toBarcodeFormat(type);
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = mControlInfosDTO.getTextInfo();
            content = textInfo.getText();
            try {
                try {
                    // The converted font size is stored back on textInfo, which changes the DTO. A
                    // failure here is only printed, and the barcode is still built.
                    textInfo.setFontIntSize(BarcodeUtils.fontSizeOf(textInfo.getFontSize()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Type 14 content is reformatted unless it is exactly 12 characters long; types 6
                // and 7 are always reformatted; every other type uses the text as given.
                if (type == 14) {
                    if (content.length() != 12) {
                        content = BarcodeUtil.formatBarcode(content, type);
                    }

                } else if (type == 6 || type == 7) {
                    content = BarcodeUtil.formatBarcode(content, type);
                }

                Bitmap barcodeBitmap = BarcodeUtils.createBarcode(content, barcodeFormat, width, height, true, 25);
                codeImage.setImageBitmap(barcodeBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentText.setVisibility(GONE);
            contentText.setText(content);
        }


    }

    public void bindContent(TemplateUrl.DataDTO.ContentDTO mContentDTO) {
        this.contentInfo = mContentDTO;
        TemplateUrl.DataDTO.ContentDTO.LocationDTO location = mContentDTO.getLocation();

        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = mContentDTO.getMetaData();
        // Only "QRCode" counts here, and getQrcodeInfo supplies the content for both the QR and
        // the barcode paths.
        boolean isQrCode = "QRCode".equalsIgnoreCase(metaData.getType());
        String content = metaData.getQrcodeInfo();

        if (isQrCode) {
            try {
                float width = location.getWidth();
                float height = location.getHeight();
                Bitmap qrCodeBitmap = BarcodeUtils.createQrCodeWithLogo(metaData.getQrcodeInfo(), width, height, null);
                codeImage.setImageBitmap(qrCodeBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentText.setVisibility(GONE);
        } else {
            try {
                int type = BarcodeUtils.toBarcodeType(metaData.getQrCodeType());
                BarcodeFormat barcodeFormat = BarcodeUtils.toBarcodeFormat(type);
                String barcodeContent = metaData.getQrcodeInfo();
                try {
                    // The result is discarded, so this call can only print an exception; the
                    // barcode still follows.
                    BarcodeUtils.fontSizeOf(metaData.getTextInfo().getFontSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float width = location.getWidth();
                float height = location.getHeight();
                // Uses the same length and type rules as bindControlInfo before generating the
                // image.
                if (type == 14) {
                    if (barcodeContent.length() != 12) {
                        barcodeContent = BarcodeUtil.formatBarcode(barcodeContent, type);
                    }

                } else if (type == 6 || type == 7) {
                    barcodeContent = BarcodeUtil.formatBarcode(barcodeContent, type);
                }
                Bitmap barcodeBitmap = BarcodeUtils.createBarcode(barcodeContent, barcodeFormat, width, height, true, 25);
                codeImage.setImageBitmap(barcodeBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentText.setVisibility(GONE);
        }
        // The caption receives the raw qrcodeInfo, not the reformatted barcode content, whereas
        // bindControlInfo stores the reformatted text.
        contentText.setText(content);
    }

    public TemplateUrl.DataDTO.ContentDTO getContentDTO() {
        return contentInfo;
    }

    public TemplateUrl.ControlInfosDTO getControlInfosDTO() {
        return controlInfo;
    }

    /**
     * Replaces the data and rebinds the image immediately.
     */
    public void setContentDTO(TemplateUrl.DataDTO.ContentDTO data) {
        this.contentInfo = data;
        bindContent(data);
    }

    /**
     * Replaces the data and rebinds straight away; bindControlInfo also overwrites the font size
     * on the new data's text info.
     */
    public void setControlInfosDTO(TemplateUrl.ControlInfosDTO controlInfos) {
        this.controlInfo = controlInfos;
        bindControlInfo(controlInfos);
    }
}
