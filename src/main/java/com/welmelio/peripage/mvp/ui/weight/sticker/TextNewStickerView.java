/*
 * Shows one text sticker through four child views inflated from a layout: a plain text view and
 * three arc-capable views. It keeps them in step from one of two text descriptions, a control text
 * info or a metadata text info. A constructor or setter stores the description, and the matching
 * bind method writes the content and the edit hint, then calls its style method. The style method
 * loads the font, alignment, spacing, size, decorations and arc type, and the arc type decides
 * whether the plain view or the arc content view is visible. The style methods write derived sizes
 * back into the stored description, which the getters return.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.storage.TtfDao;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl.ControlInfosDTO;
import com.welmelio.peripage.mvp.model.TemplateUrl.DataDTO;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;

import log.Logger;

import java.util.List;

public class TextNewStickerView extends LinearLayout {

    /**
     * Shown when the arc type is 0. Its paint is handed to arcContentText once bold, skew,
     * underline and strike have been set on it.
     */
    private QTextView plainText;
    /**
     * Gets text, font, alignment, size and arc settings like the others, but this class never
     * changes its visibility, so it keeps whatever the layout gives it.
     */
    private ArcOrNormalTextView arcOrNormalText;
    /**
     * Shown instead of plainText when the arc type is non-zero.
     */
    private QArcTextView arcContentText;
    /**
     * Styled along with the other children, but both style methods always set it to GONE.
     */
    private ArcTextView arcText;
    /**
     * Control-format description. If it is non-null when initViews runs, it takes precedence over
     * metaTextInfo. applyControlStyle writes the computed integer font size back into it.
     */
    private ControlInfosDTO.TextInfoDTO controlTextInfo;
    /**
     * Metadata-format description. It is bound at inflate time only when controlTextInfo is null;
     * otherwise it is bound through bindMetaText or setTextOldInfoDTO. applyMetaStyle may rewrite
     * its font size string.
     */
    private DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO metaTextInfo;


    /**
     * The field is assigned after super and before initViews, so initViews finds it set and binds
     * it right after inflating the children.
     */
    public TextNewStickerView(Context context, ControlInfosDTO.TextInfoDTO textInfo) {
        super(context);
        this.controlTextInfo = textInfo;

        initViews(context);
    }

    public TextNewStickerView(Context context, DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfo) {
        super(context);
        this.metaTextInfo = textInfo;
        initViews(context);
    }

    /**
     * Inflation from XML leaves both descriptions null, so initViews only inflates and looks up
     * the children. Content must come later through a setter or bind method.
     */
    public TextNewStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TextNewStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and looks up the children before any binding. Binding
     * runs only after the lookups, since every bind step writes to these child fields.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sticker_text, this);
        plainText = findViewById(R.id.tvContent);
        arcOrNormalText = findViewById(R.id.tvArcOrNormal);
        arcContentText = findViewById(R.id.tvArcContent);
        arcText = findViewById(R.id.arcTextView);
        // Control info wins. Metadata is bound only when no control info was given, and with
        // neither, the children stay unbound.
        if (controlTextInfo != null) {
            bindControlText(controlTextInfo);
        } else {
            if (metaTextInfo != null) {
                bindMetaText(metaTextInfo);
            }
        }
    }


    /**
     * Applies the metadata description to all four children in two guarded blocks: font and
     * alignment first, then spacing, size, text, decorations and arc type. An exception in the
     * first block is logged and the second block still runs. An exception in the second block
     * skips its remaining steps.
     */
    private void applyMetaStyle() {
        try {
            //设置字体
            String fontId = metaTextInfo.getFontId();
            // "-1" selects the system default typeface. A null font id throws here, and the outer
            // catch then skips the alignment step too.
            if (!fontId.equals("-1")) {
                List<TtfDbEntity> ttfList = null;
                // The list is rebuilt from the font DAO on every call. Only an entry whose numeric
                // id, as a string, equals fontId is used; for example, fontId "7" matches ttfId 7.
                // With no match, the typefaces are left unchanged.
                ttfList = loadFontList(getContext());


                for (int i = 0; i < ttfList.size(); i++) {
                    TtfDbEntity ttf = ttfList.get(i);
                    if (fontId.equals(String.valueOf(ttf.getTtfId()))) {

                        try {
                            // A font file that fails to load is logged and leaves the previous
                            // typeface. The loop still stops at the first matching id.
                            Typeface typeface = Typeface.createFromFile(ttf.getLocalFile_ttf());
                            plainText.setTypeface(typeface);
                            arcOrNormalText.setTypeface(typeface);
                            arcContentText.setTypeface(typeface);
                            arcText.setFont(typeface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                plainText.setTypeface(Typeface.DEFAULT);
                arcOrNormalText.setTypeface(Typeface.DEFAULT);
                arcContentText.setTypeface(Typeface.DEFAULT);
                arcText.setFont(Typeface.DEFAULT);

            }


            try {
                //设置排列格式
                int aligment = Integer.parseInt(metaTextInfo.getFontAli());

                // Numeric codes: 2 and 17 center, 5 aligns right, and any other number aligns
                // left, so "17" centers and "3" goes left. The children take different alignment
                // types: plainText and arcText take Layout.Alignment, arcOrNormalText takes an int
                // 0/1/2 for left/center/right, and arcContentText takes Paint.Align.
                switch (aligment) {
                    case 2:
                    case 17:
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_CENTER);
                        arcOrNormalText.setAlignment(1);
                        arcContentText.setTextAlignmentRaw(Paint.Align.CENTER);
                        arcText.setAlignment(Layout.Alignment.ALIGN_CENTER);
                        break;
                    case 5:
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_OPPOSITE);
                        arcOrNormalText.setAlignment(2);
                        arcContentText.setTextAlignmentRaw(Paint.Align.RIGHT);
                        arcText.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                        break;
                    default:
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_NORMAL);
                        arcOrNormalText.setAlignment(0);
                        arcContentText.setTextAlignmentRaw(Paint.Align.LEFT);
                        arcText.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                        break;
                }
            } catch (Exception e) {
                // A code that is not an integer falls back to names compared without regard to
                // case. "left" and "right" map to left and right; anything else, including null,
                // centers. An unknown number therefore aligns left, but an unknown name centers.
                try {
                    String alignString = metaTextInfo.getFontAli();
                    if ("Left".equalsIgnoreCase(alignString)) {
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_NORMAL);
                        arcOrNormalText.setAlignment(0);
                        arcContentText.setTextAlignmentRaw(Paint.Align.LEFT);
                        arcText.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    } else if ("RIGHT".equalsIgnoreCase(alignString)) {
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_OPPOSITE);
                        arcOrNormalText.setAlignment(2);
                        arcContentText.setTextAlignmentRaw(Paint.Align.RIGHT);
                        arcText.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    } else {
                        plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_CENTER);
                        arcOrNormalText.setAlignment(1);
                        arcContentText.setTextAlignmentRaw(Paint.Align.CENTER);
                        arcText.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //设置行间距
            plainText.setLineSpacingAdd(0);
            // The meta line spacing is used directly as the multiplier, with nothing added, unlike
            // the control path, which adds 1. Letter spacing is set only on plainText here; the
            // arc views get it further down.
            plainText.setLineSpacingMul(metaTextInfo.getLineSpacing());


            //设置字符间距
            plainText.setLetterSpacing(metaTextInfo.getFontSpacing());//字与字之间的间距

            //设置字体大小
            String fontSize = metaTextInfo.getFontSize();
            try {
                // The size string is converted with fontSizeOf and, on success, applied to all
                // four children in one step.
                int size = BarcodeUtils.fontSizeOf(fontSize);
                plainText.setTextSize(size);
                arcOrNormalText.setTextSize(size);
                arcContentText.setTextSize(size);
                arcText.setTextSize(size);
            } catch (Exception exception) {
                exception.printStackTrace();
                // If conversion throws, the millimetre size is used instead. It is converted to a
                // font size, raised to at least 12, and written back as a string into
                // metaTextInfo; for example, a result of 9.5 becomes 12 and is stored as "12.0".
                // An empty millimetre size leaves the sizes unchanged. An unparsable one throws to
                // the outer catch, which skips all later styling.
                String fontSizeMm = metaTextInfo.getFontSizeMm();
                if (!TextUtils.isEmpty(fontSizeMm)) {
                    float fontSize1 = CommonUtil.getInstance().mmToFontSize(Float.parseFloat(fontSizeMm));
                    fontSize1 = Math.max(12, fontSize1);
                    metaTextInfo.setFontSize(String.valueOf(fontSize1));
                    plainText.setTextSize(fontSize1);
                    arcOrNormalText.setTextSize(fontSize1);
                    arcContentText.setTextSize(fontSize1);
                    arcText.setTextSize(fontSize1);
                }
            }

            //设置是否加粗
            plainText.getPaint().setFakeBoldText(metaTextInfo.getBold());
            // Italic is drawn by skewing plainText's paint by -0.5. The arc views get italic
            // through their own setters below.
            plainText.getPaint().setTextSkewX(this.metaTextInfo.getItalic() ? -0.5f : 0);

            // A null text content throws on trim, and the outer catch skips the decorations and
            // arc setup that follow.
            String fontText = this.metaTextInfo.getTextContent();


            // Blank content (empty after trim, or only spaces) shows the edit hint; otherwise the
            // content is set as text. In italic mode the hint gets one trailing space unless the
            // content already ends with a space: "" gives the hint plus a space, while "  " gives
            // the bare hint. The blank branch leaves the text alone, which bindMetaText has
            // already cleared.
            if (metaTextInfo.getItalic()) {
                if (TextUtils.isEmpty(fontText.trim()) || fontText.replaceAll(" ", "").isEmpty()) {
                    //前后中间是半角空格
                    if (!fontText.endsWith(" ")) {
                        //如果最后不是半角空格
                        plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");

                    } else {
                        plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    }
                } else {
                    if (!TextUtils.isEmpty(fontText.trim())) {
                        plainText.setText(fontText);
                        arcOrNormalText.setText(fontText);
                        arcContentText.setText(fontText);
                        arcText.setText(fontText);
                    } else {
                        plainText.setText("");
                        arcOrNormalText.setText("");
                        arcContentText.setText("");
                        arcText.setText("");
                    }
                }
            } else {
                // Non-italic blank content gets the plain hint, with no trailing space.
                if (TextUtils.isEmpty(fontText.trim()) || fontText.replaceAll(" ", "").replaceAll(" ", "").isEmpty()) {
                    plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));

                } else {
                    if (!TextUtils.isEmpty(fontText.trim())) {
                        plainText.setText(fontText);
                        arcOrNormalText.setText(fontText);
                        arcContentText.setText(fontText);
                        arcText.setText(fontText);
                    } else {
                        plainText.setText("");
                        arcOrNormalText.setText("");
                        arcContentText.setText("");
                        arcText.setText("");
                    }
                }
            }


            //设置下划线
            plainText.getPaint().setUnderlineText(metaTextInfo.getUnderLine());
            //设置中划线
            plainText.getPaint().setStrikeThruText(metaTextInfo.getDeleteLine());

            // Arc type 0 shows plainText and hides arcContentText; any other value does the
            // reverse. arcText is hidden in both cases.
            int archType = metaTextInfo.getArchType();
            plainText.setVisibility(archType == 0 ? VISIBLE : GONE);
            arcContentText.setVisibility(archType == 0 ? GONE : VISIBLE);
            arcText.setVisibility(GONE);

            // This step must follow the bold, skew, underline and strike settings on plainText's
            // paint, so the paint handed over already carries them.
            arcContentText.setTextPaint(plainText.getPaint());
            arcContentText.setLetterSpacing(metaTextInfo.getFontSpacing());
            arcContentText.setBold(metaTextInfo.getBold());
            arcContentText.setItalic(metaTextInfo.getItalic());
            arcContentText.setUnderlineText(metaTextInfo.getUnderLine());
            arcContentText.setStrikeThruText(metaTextInfo.getDeleteLine());
            // Arc mode is pushed only for non-zero types, so a later switch to 0 leaves the old
            // mode on arcContentText while it is hidden.
            if (archType != 0)
                arcContentText.setArcMode(archType);
            // Called after every setter so it works from the final settings.
            arcContentText.redraw();


            // arcOrNormalText gets the direction even for type 0, with arc mode switched off by
            // setArcText(false).
            arcOrNormalText.setArcText(archType != 0);
            arcOrNormalText.setLetterSpacing(metaTextInfo.getFontSpacing());
            arcOrNormalText.setBold(metaTextInfo.getBold());
            arcOrNormalText.setItalic(metaTextInfo.getItalic());
            arcOrNormalText.setUnderline(metaTextInfo.getUnderLine());
            arcOrNormalText.setStrikethrough(metaTextInfo.getDeleteLine());
            arcOrNormalText.setArcDirection(archType);

            arcText.setLetterSpacing(metaTextInfo.getFontSpacing());
            arcText.setBold(metaTextInfo.getBold());
            arcText.setItalic(metaTextInfo.getItalic());
            arcText.setUnderlined(metaTextInfo.getUnderLine());
            arcText.setStrikethrough(metaTextInfo.getDeleteLine());
            if (archType != 0)
                arcText.setArcDirection(archType);
            arcText.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Control-format counterpart of applyMetaStyle, with the same two guarded blocks. It differs
     * in field names, in its alignment codes (with no text fallback) and in line spacing. It also
     * differs in size handling: one fontSizeOf result, with no millimetre fallback, is applied to
     * each child separately.
     */
    private void applyControlStyle() {
        try {

            String fontId = controlTextInfo.getFontID();
            if (!fontId.equals("-1")) {
                List<TtfDbEntity> ttfList = null;
                ttfList = loadFontList(getContext());


                for (int i = 0; i < ttfList.size(); i++) {
                    TtfDbEntity ttf = ttfList.get(i);
                    if (fontId.equals(String.valueOf(ttf.getTtfId()))) {

                        try {
                            Typeface typeface = Typeface.createFromFile(ttf.getLocalFile_ttf());
                            plainText.setTypeface(typeface);
                            arcOrNormalText.setTypeface(typeface);
                            arcContentText.setTypeface(typeface);
                            arcText.setFont(typeface);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        break;
                    }
                }
            } else {
                plainText.setTypeface(Typeface.DEFAULT);
                arcOrNormalText.setTypeface(Typeface.DEFAULT);
                arcContentText.setTypeface(Typeface.DEFAULT);
                arcText.setFont(Typeface.DEFAULT);
            }

            // Only 5 (right) and 17 (center) are recognised here; any other value, including 2,
            // aligns left.
            int aligment = this.controlTextInfo.getAligment();
            switch (aligment) {
                case 5:
                    plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_OPPOSITE);
                    arcOrNormalText.setAlignment(2);
                    arcContentText.setTextAlignmentRaw(Paint.Align.RIGHT);
                    arcText.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    break;
                case 17:
                    plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_CENTER);
                    arcOrNormalText.setAlignment(1);
                    arcContentText.setTextAlignmentRaw(Paint.Align.CENTER);
                    arcText.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    break;
                default:
                    plainText.setTextAlignmentRaw(Layout.Alignment.ALIGN_NORMAL);
                    arcOrNormalText.setAlignment(0);
                    arcContentText.setTextAlignmentRaw(Paint.Align.LEFT);
                    arcText.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            int archType = this.controlTextInfo.getArchType();

            // 设置行间距
            plainText.setLineSpacingAdd(0);
            // The stored spacing is added to single spacing; for example, 0.5 becomes a 1.5
            // multiplier.
            plainText.setLineSpacingMul(controlTextInfo.getLineSpace() + 1);

            //设置字与字之间的间距
            plainText.setLetterSpacing(controlTextInfo.getKerning());//字与字之间的间距

            // The converted size is cached in controlTextInfo through setFontIntSize before use.
            // If conversion throws, the outer catch skips text, decorations and arc setup, and the
            // children keep their old sizes.
            int size = BarcodeUtils.fontSizeOf(controlTextInfo.getFontSize());
            controlTextInfo.setFontIntSize(size);
            plainText.setTextSize(size);


            //设置是否加粗
            plainText.getPaint().setFakeBoldText(controlTextInfo.getBold());
            plainText.getPaint().setTextSkewX(this.controlTextInfo.getItalic() ? -0.5f : 0);

            String fontText = this.controlTextInfo.getText();

            // Same hint and text rules as the meta path: blank content shows the hint, and in
            // italic mode a trailing space is added unless the content already ends with one.
            if (controlTextInfo.getItalic()) {
                if (TextUtils.isEmpty(fontText.trim()) || fontText.replaceAll(" ", "").isEmpty()) {
                    if (!fontText.endsWith(" ")) {//前后中间是半角空格
                        //如果最后不是半角空格
                        plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");
                        arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit) + " ");

                    } else {
                        plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                        arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));

                    }
                } else {
                    if (!TextUtils.isEmpty(fontText.trim())) {
                        plainText.setText(fontText);
                        arcOrNormalText.setText(fontText);
                        arcContentText.setText(fontText);
                        arcText.setText(fontText);
                    } else {
                        plainText.setText("");
                        arcOrNormalText.setText("");
                        arcContentText.setText("");
                        arcText.setText("");
                    }
                }
            } else {
                if (TextUtils.isEmpty(fontText.trim()) || fontText.replaceAll(" ", "").isEmpty()) {
                    plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                    arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
                } else {
                    String content = this.controlTextInfo.getText();
                    if (!TextUtils.isEmpty(content.trim())) {
                        plainText.setText(content);
                        arcOrNormalText.setText(content);
                        arcContentText.setText(content);
                        arcText.setText(content);
                    } else {
                        plainText.setText("");
                        arcOrNormalText.setText("");
                        arcContentText.setText("");
                        arcText.setText("");
                    }
                }

            }
            //设置下划线
            plainText.getPaint().setUnderlineText(controlTextInfo.getUnderline());
            //设置中划线
            plainText.getPaint().setStrikeThruText(controlTextInfo.getStrikethrough());
            // Visibility and arc-mode rules match applyMetaStyle.
            plainText.setVisibility(archType == 0 ? VISIBLE : GONE);
            arcContentText.setVisibility(archType == 0 ? GONE : VISIBLE);
            arcText.setVisibility(GONE);

            // Unlike the meta path, the size is passed to each arc view here, next to its other
            // settings.
            arcContentText.setTextPaint(plainText.getPaint());
            arcContentText.setLetterSpacing(controlTextInfo.getKerning());
            arcContentText.setTextSize(size);
            arcContentText.setBold(controlTextInfo.getBold());
            arcContentText.setItalic(controlTextInfo.getItalic());
            arcContentText.setUnderlineText(controlTextInfo.getUnderline());
            arcContentText.setStrikeThruText(controlTextInfo.getStrikethrough());
            if (archType != 0)
                arcContentText.setArcMode(archType);
            arcContentText.redraw();


            arcOrNormalText.setArcText(archType != 0);
            arcOrNormalText.setLetterSpacing(controlTextInfo.getKerning());
            arcOrNormalText.setTextSize(size);
            arcOrNormalText.setBold(controlTextInfo.getBold());
            arcOrNormalText.setItalic(controlTextInfo.getItalic());
            arcOrNormalText.setUnderline(controlTextInfo.getUnderline());
            arcOrNormalText.setStrikethrough(controlTextInfo.getStrikethrough());
            arcOrNormalText.setArcDirection(archType);


            arcText.setLetterSpacing(controlTextInfo.getKerning());
            arcText.setTextSize(size);
            arcText.setBold(controlTextInfo.getBold());
            arcText.setItalic(controlTextInfo.getItalic());
            arcText.setUnderlined(controlTextInfo.getUnderline());
            arcText.setStrikethrough(controlTextInfo.getStrikethrough());
            if (archType != 0)
                arcText.setArcDirection(archType);
            arcText.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips plainText only; the three arc views are left unflipped.
     */
    public void setHorizontalFlipStyle(boolean b) {
        plainText.setHorizontalFlip(b);
    }

    public void setVerticalFlipStyle(boolean b) {
        plainText.setVerticalFlip(b);
    }

    /**
     * Stores the description, writes content and hint to all four children, then applies the full
     * style. The content must not be null: trim is called before any check, and nothing here
     * catches the exception.
     */
    public void bindControlText(ControlInfosDTO.TextInfoDTO textInfoDTO) {
        this.controlTextInfo = textInfoDTO;

        String content = textInfoDTO.getText();
        // Blank content clears any earlier text on every child.
        if (!TextUtils.isEmpty(content.trim())) {
            plainText.setText(content);
            arcOrNormalText.setText(content);
            arcContentText.setText(content);
            arcText.setText(content);
        } else {
            plainText.setText("");
            arcOrNormalText.setText("");
            arcContentText.setText("");
            arcText.setText("");
        }
        // Content that is blank or only spaces gets the edit hint. Otherwise the hint is cleared,
        // so a stale hint does not stay once text exists. applyControlStyle may then replace the
        // hint with one ending in a space for italic text.
        if (TextUtils.isEmpty(content.trim()) || content.replaceAll(" ", "").isEmpty()) {
            plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
        } else {
            plainText.setHint("");
            arcOrNormalText.setHint("");
            arcContentText.setHint("");
            arcText.setHint("");
        }

        applyControlStyle();
    }

    /**
     * Metadata version of bindControlText, with the same steps and the same non-null requirement
     * on the content.
     */
    public void bindMetaText(DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO) {
        this.metaTextInfo = textInfoDTO;

        String content = textInfoDTO.getTextContent();
        if (!TextUtils.isEmpty(content.trim())) {
            plainText.setText(content);
            arcOrNormalText.setText(content);
            arcContentText.setText(content);
            arcText.setText(content);
        } else {
            plainText.setText("");
            arcOrNormalText.setText("");
            arcContentText.setText("");
            arcText.setText("");
        }
        if (TextUtils.isEmpty(content.trim()) || content.replaceAll(" ", "").isEmpty()) {
            plainText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcOrNormalText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcContentText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
            arcText.setHint(getContext().getResources().getString(R.string.doubleClick2Edit));
        } else {
            plainText.setHint("");
            arcOrNormalText.setHint("");
            arcContentText.setHint("");
            arcText.setHint("");
        }

        applyMetaStyle();
    }

    /**
     * Returns the stored object itself, including the integer size applyControlStyle wrote into
     * it. It is null when the view was built from metadata or XML and no control description was
     * set afterwards.
     */
    public ControlInfosDTO.TextInfoDTO getTextInfoDTO() {
        return controlTextInfo;
    }

    /**
     * Returns the stored metadata object, whose font size string applyMetaStyle may have replaced.
     */
    public DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO getTextOldInfoDTO() {
        return metaTextInfo;
    }

    /**
     * Rebinds every child from this description. metaTextInfo is left as it was, so both getters
     * may then return objects.
     */
    public void setTextInfoDTO(ControlInfosDTO.TextInfoDTO textInfoDTO) {
        this.controlTextInfo = textInfoDTO;
        bindControlText(controlTextInfo);

    }

    /**
     * Rebinds every child from the metadata description; the stored control description is kept.
     */
    public void setTextOldInfoDTO(DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO textInfoDTO) {
        this.metaTextInfo = textInfoDTO;
        bindMetaText(metaTextInfo);
    }


    /**
     * Builds the font choice list: the DAO's fonts, with a default entry (id -1) put first and a
     * font library entry (id -2) appended, both marked selected. Three stored fonts, for example,
     * give five entries, with id -1 at index 0 and id -2 at index 4. The list returned by findAll
     * is itself modified, and the DAO is queried again on each call.
     */
    public List loadFontList(Context context) {
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        TtfDbEntity defaultFontItem = new TtfDbEntity();
        defaultFontItem.setTtfId(-1);
        defaultFontItem.setName(context.getResources().getString(R.string.notes_Default_font));
        defaultFontItem.setSelect(true);
        list.add(0, defaultFontItem);

        TtfDbEntity fontLibraryItem = new TtfDbEntity();
        fontLibraryItem.setTtfId(-2);
        fontLibraryItem.setName(context.getResources().getString(R.string.notes_Font_library));
        fontLibraryItem.setSelect(true);
        list.add(list.size(), fontLibraryItem);
        Logger.log("list = " + list);

        return list;
    }
}
