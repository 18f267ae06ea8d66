/*
 * Converts stickers on the editing canvas to template controls and back, and builds the defaults
 * of new stickers. Saving goes sticker by sticker through toControl, which copies the sticker's
 * settings and asks locationOf for its place in millimetres. Loading goes through addControl (new
 * format) or addContent (old format), which rebuild a matrix (matrixOf for the new format) and
 * hand the control to the matching add method of NewExNoScrollSticker. Images take a detour
 * through addImage, which may finish later on a loader callback, so every loading method reports
 * completion through its done runnable rather than by returning. No state is kept between calls;
 * only the style preferences are read.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.mvp.ui.weight.sticker.TimeStickerView;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import app.sticker2.Sticker;
import callback.GetBitmapCallback;
import log.Logger;

/**
 * Converts between the stickers of a NewExNoScrollSticker and the controls of a label template
 * (TemplateUrl): each sticker becomes one ControlInfosDTO whose location is in millimetres of the
 * label (unrotated top-left corner, size, angle, scale and flips), and a control is put back as a
 * sticker at the same place. Also builds the defaults of new text, time and code stickers from the
 * style preferences of the editor panels.
 */
public final class StickerTemplates {
    /**
     * Type strings written into controls. addControl matches types by lower-case prefix, so
     * "QRCode" is met by "qrcode" and "drawable_location" by "drawable".
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_QRCODE = "QRCode";
    public static final String TYPE_BARCODE = "BarCode";
    public static final String TYPE_TABLE = "table";
    public static final String TYPE_SHAPE = "shape";
    public static final String TYPE_TIME = "timestamp";
    public static final String TYPE_IMAGE = "drawable_location";
    public static final String TYPE_GRAFFITI = "graffiti_location";

    /**
     * Only static helpers; never instantiated.
     */
    private StickerTemplates() {
    }

    /** Deep copy through the app's JSON serialisation. */
    public static <T> T copy(T value, Class<T> type) {
        // deepCopy parses back into value.getClass(), so the cast holds for the declared type and
        // any subclass of it.
        return type.cast(deepCopy(value));
    }

    /**
     * Deep copy of a sticker's settings. The time settings have no no-argument constructor, which
     * the JSON reader needs, so they are copied field by field.
     */
    static Object deepCopy(Object value) {
        // A null value gives a null copy, so callers may pass settings a sticker does not have.
        if (value == null) {
            return null;
        }
        // Strings are immutable, so cloning the array is already a full copy.
        if (value instanceof String[]) {
            return ((String[]) value).clone();
        }
        if (value instanceof TimeStickerInfoEntity) {
            TimeStickerInfoEntity info = (TimeStickerInfoEntity) value;
            TimeStickerInfoEntity copy = new TimeStickerInfoEntity(info.getTimeType(), info.getYear(), info.getMonth(), info.getDay(),
                    info.getHour(), info.getMin(), info.getSecond(), info.getDateFormat(), info.getTimeFormat());
            // The constructor takes only the date, time and formats; every style field must be set
            // here or the copy loses it.
            copy.setPeriod(info.getPeriod());
            copy.setTextSize(info.getTextSize());
            copy.setTextGravity(info.getTextGravity());
            copy.setTextTypefaceId(info.getTextTypefaceId());
            copy.setTextTypefacePath(info.getTextTypefacePath());
            copy.setTextTypefaceUrl(info.getTextTypefaceUrl());
            copy.setTextLineSpace(info.getTextLineSpace());
            copy.setTextLetterSpace(info.getTextLetterSpace());
            copy.setTextItalic(info.getTextItalic());
            copy.setTextBold(info.isTextBold());
            copy.setTextUnderline(info.isTextUnderline());
            copy.setStrikeThruText(info.isStrikeThruText());
            return copy;
        }
        // Any other value goes through a JSON round trip and comes back as its own runtime class.
        return JsonUtils.parseObject(JsonUtils.toJson(value), value.getClass());
    }

    // ---------------------------------------------------------------- sticker -> template

    /**
     * The control describing the sticker, or null for a sticker type templates do not hold.
     * pxPerMm is the current scale of the canvas.
     */
    public static TemplateUrl.ControlInfosDTO toControl(Sticker sticker, float pxPerMm) {
        TemplateUrl.ControlInfosDTO control;
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            control = new TemplateUrl.ControlInfosDTO();
            control.setType(TYPE_TEXT);
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = textSticker.getTextView().getTextInfoDTO();
            // A text view without new-format settings still holds old-format ones, which
            // fromMetaText converts, so a text sticker always yields a text control.
            control.setTextInfo(textInfo != null
                    ? copy(textInfo, TemplateUrl.ControlInfosDTO.TextInfoDTO.class)
                    : fromMetaText(textSticker.getTextView().getTextOldInfoDTO()));
        } else if (sticker instanceof CodeStickerItem) {
            CodeStickerItem codeSticker = (CodeStickerItem) sticker;
            TemplateUrl.ControlInfosDTO codeInfo = codeSticker.getStickerView().getControlInfosDTO();
            // A code view may carry a full control already (its location then holds the drawn size
            // in pixels); otherwise one is built from its old-format content.
            control = codeInfo != null ? copy(codeInfo, TemplateUrl.ControlInfosDTO.class)
                    : fromContentCode(codeSticker.getStickerView().getContentDTO());
        } else if (sticker instanceof FormNewStickerItem) {
            control = new TemplateUrl.ControlInfosDTO();
            control.setType(TYPE_TABLE);
            // Tables and shapes are copied so the saved control and the live sticker never share
            // the same settings object.
            control.setTableInfo(copy(((FormNewStickerItem) sticker).getStickerView().getTableInfo(),
                    TemplateUrl.ControlInfosDTO.TableInfo.class));
        } else if (sticker instanceof ShapeSticker) {
            control = new TemplateUrl.ControlInfosDTO();
            control.setType(TYPE_SHAPE);
            control.setShapeInfo(copy(((ShapeSticker) sticker).getShapeInfo(), ShapeStickerInfoEntity.class));
        } else if (sticker instanceof TimeSticker) {
            control = timeControl(((TimeSticker) sticker).getTimeView().getInfo());
        } else if (sticker instanceof ImageStickerItem) {
            ImageStickerItem item = (ImageStickerItem) sticker;
            control = new TemplateUrl.ControlInfosDTO();
            control.setType(TYPE_IMAGE);
            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
            // The image control keeps the file path in text and its source in lastTextStr, falling
            // back to the path; addControl hands these two back to addImage as image and source.
            textInfo.setText(item.getPath());
            textInfo.setLastTextStr(TextUtils.isEmpty(item.getText()) ? item.getPath() : item.getText());
            control.setTextInfo(textInfo);
        } else {
            return null;
        }
        // Every control, code or not, gets its place from the sticker's matrix at the current
        // canvas scale.
        TemplateUrl.ControlInfosDTO.LocationDTO location = locationOf(sticker, pxPerMm);
        if (sticker instanceof CodeStickerItem && control.getLocation() != null) {
            // The code view draws its bitmap at the location size in pixels, so the size of the
            // drawn code stays with the control; the scale says how large it is on the label.
            location.setWidth(control.getLocation().getWidth() * location.getRatio() / pxPerMm);
            location.setHeight(control.getLocation().getHeight() * location.getRatio() / pxPerMm);
        }
        control.setLocation(location);
        return control;
    }

    /**
     * Where the sticker lies on the label, in millimetres: the corner of the unrotated sticker,
     * its size, its centre, the angle, the scale of its matrix and the flips.
     */
    public static TemplateUrl.ControlInfosDTO.LocationDTO locationOf(Sticker sticker, float pxPerMm) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        boolean flippedH = sticker.isFlippedHorizontally();
        boolean flippedV = sticker.isFlippedVertically();
        // A copy, so removing the flip and rotation below leaves the sticker's own matrix
        // untouched.
        Matrix plain = new Matrix(sticker.getMatrix());
        // A flip is a scale of -1 about the sticker's own centre; applying it again takes it out.
        if (flippedH || flippedV) {
            plain.preScale(flippedH ? -1 : 1, flippedV ? -1 : 1, width / 2f, height / 2f);
        }
        float[] values = new float[9];
        plain.getValues(values);
        // With the flip removed the matrix is uniform scale s and rotation θ, so scaleX is s·cosθ
        // and skewY s·sinθ: their hypotenuse is s and their atan2 is θ.
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        // The local centre of the sticker, mapped to canvas pixels; it is the pivot for undoing
        // the rotation.
        float[] center = {width / 2f, height / 2f};
        plain.mapPoints(center);
        // Rotating back by −angle about the centre leaves scale and translation only, so MTRANS_X
        // and MTRANS_Y become the top-left corner of the unrotated sticker.
        plain.postRotate(-angle, center[0], center[1]);
        plain.getValues(values);

        TemplateUrl.ControlInfosDTO.LocationDTO location = new TemplateUrl.ControlInfosDTO.LocationDTO();
        // Example: a 100×50 px sticker, scale 2, top-left (40, 20), turned 90° about its centre
        // (140, 70), pxPerMm 10, gives x 4, y 2, width 20, height 10, centre (14, 7), angle 90,
        // ratio 2.
        location.setX(values[Matrix.MTRANS_X] / pxPerMm);
        location.setY(values[Matrix.MTRANS_Y] / pxPerMm);
        location.setWidth(width * scale / pxPerMm);
        location.setHeight(height * scale / pxPerMm);
        location.setCenterX(center[0] / pxPerMm);
        location.setCenterY(center[1] / pxPerMm);
        // Stored as whole degrees, so matrixOf rebuilds the rotation at the rounded angle.
        location.setRotateAngle(Math.round(angle));
        location.setRatio(scale);
        location.setFlippedHorizontally(flippedH);
        location.setFlippedVertically(flippedV);
        return location;
    }

    /** The sticker matrix for a location written by locationOf, at the given canvas scale. */
    public static Matrix matrixOf(TemplateUrl.ControlInfosDTO.LocationDTO location, float pxPerMm) {
        // A ratio of 0 or below, as in a fresh LocationDTO, counts as scale 1.
        float scale = location.getRatio() > 0 ? location.getRatio() : 1f;
        // Location sizes are already scaled, so width and height here are the drawn size in canvas
        // pixels.
        float left = location.getX() * pxPerMm;
        float top = location.getY() * pxPerMm;
        float width = location.getWidth() * pxPerMm;
        float height = location.getHeight() * pxPerMm;
        Matrix matrix = new Matrix();
        // Scale, then move to the corner, then rotate about the centre of the drawn box: the
        // reverse of locationOf. With the numbers there: scale 2, corner (40, 20), rotation 90°
        // about (40 + 100, 20 + 50).
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        matrix.postRotate(location.getRotateAngle(), left + width / 2f, top + height / 2f);
        if (location.isFlippedHorizontally() || location.isFlippedVertically()) {
            // The flip is applied first, in sticker space, about the local centre, which is the
            // drawn size divided by the scale; 200 / 2 / 2 = 50 in the example.
            matrix.preScale(location.isFlippedHorizontally() ? -1 : 1, location.isFlippedVertically() ? -1 : 1,
                    width / scale / 2f, height / scale / 2f);
        }
        return matrix;
    }

    /** The new-format text settings for an old-format text. */
    static TemplateUrl.ControlInfosDTO.TextInfoDTO fromMetaText(TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO meta) {
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        // With no old settings the text is empty and every other field keeps the default of a new
        // TextInfoDTO.
        if (meta == null) {
            textInfo.setText("");
            return textInfo;
        }
        textInfo.setText(meta.getTextContent() == null ? "" : meta.getTextContent());
        textInfo.setLastTextStr(meta.getLastTextStr());
        // An empty font id becomes "-1" and an empty size "16".
        textInfo.setFontID(TextUtils.isEmpty(meta.getFontId()) ? "-1" : meta.getFontId());
        textInfo.setFontName(meta.getFontName());
        textInfo.setFontSize(TextUtils.isEmpty(meta.getFontSize()) ? "16" : meta.getFontSize());
        textInfo.setBold(meta.getBold());
        textInfo.setItalic(meta.getItalic());
        textInfo.setUnderline(meta.getUnderLine());
        textInfo.setStrikethrough(meta.getDeleteLine());
        textInfo.setKerning(meta.getFontSpacing());
        textInfo.setLineSpace(meta.getLineSpacing());
        textInfo.setArchType(meta.getArchType());
        textInfo.setAutoWrap(meta.getAutoWrap());
        try {
            // The old alignment is a number in a string; null or non-numeric text makes parseInt
            // throw, and the text is then centred.
            textInfo.setAligment(Integer.parseInt(meta.getFontAli()));
        } catch (Exception e) {
            textInfo.setAligment(Gravity.CENTER);
        }
        return textInfo;
    }

    /** The new-format control for an old-format code. */
    static TemplateUrl.ControlInfosDTO fromContentCode(TemplateUrl.DataDTO.ContentDTO content) {
        // Expects content with both metadata and location; they are read without null checks.
        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = content.getMetaData();
        // Either spelling of the QR type, in any case, makes a QR code with type 11; anything else
        // is a barcode whose type BarcodeUtils derives from the old code type.
        boolean isQrCode = "qrcode".equalsIgnoreCase(metaData.getType()) || "qrcode_location".equalsIgnoreCase(metaData.getType());
        // The old location's width and height become the control's drawn size, as newCodeControl
        // expects.
        TemplateUrl.ControlInfosDTO control = newCodeControl(isQrCode,
                isQrCode ? 11 : BarcodeUtils.toBarcodeType(metaData.getQrCodeType()), metaData.getQrcodeInfo(),
                content.getLocation().getWidth(), content.getLocation().getHeight());
        return control;
    }

    /** The control of a time sticker: its style in textInfo, its date and time in timeStampInfo. */
    static TemplateUrl.ControlInfosDTO timeControl(TimeStickerInfoEntity info) {
        TemplateUrl.ControlInfosDTO control = new TemplateUrl.ControlInfosDTO();
        control.setType(TYPE_TIME);
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        textInfo.setText("");
        textInfo.setTimeType(info.getTimeType());
        textInfo.setDateFormat(info.getDateFormat());
        textInfo.setTimeFormat(info.getTimeFormat());
        textInfo.setFontID(TextUtils.isEmpty(info.getTextTypefaceId()) ? "-1" : info.getTextTypefaceId());
        // The font URL goes into fontName; timeInfoOf reads it back from there.
        textInfo.setFontName(info.getTextTypefaceUrl());
        textInfo.setFontIntSize(info.getTextSize());
        textInfo.setFontSize(String.valueOf(info.getTextSize()));
        textInfo.setBold(info.isTextBold());
        // Italic is a float in the time settings: any non-zero value counts as italic.
        textInfo.setItalic(info.getTextItalic() != 0f);
        textInfo.setUnderline(info.isTextUnderline());
        textInfo.setStrikethrough(info.isStrikeThruText());
        textInfo.setAligment(info.getTextGravity());
        textInfo.setKerning(info.getTextLetterSpace());
        textInfo.setLineSpace(info.getTextLineSpace());
        control.setTextInfo(textInfo);
        TemplateUrl.ControlInfosDTO.TimeStampInfo stamp = new TemplateUrl.ControlInfosDTO.TimeStampInfo();
        Calendar calendar = Calendar.getInstance();
        // The time settings count months from 1, Calendar from 0: month 3 becomes index 2.
        // Milliseconds are not set here, so they stay at the current time's.
        calendar.set(info.getYear(), info.getMonth() - 1, info.getDay(), info.getHour(), info.getMin(), info.getSecond());
        stamp.setTimestamp(calendar.getTimeInMillis());
        stamp.setDateFormat(info.getDateFormat());
        control.setTimeStampInfo(stamp);
        return control;
    }

    /** The time sticker settings held by a time control. */
    static TimeStickerInfoEntity timeInfoOf(TemplateUrl.ControlInfosDTO control) {
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = control.getTextInfo();
        Calendar calendar = Calendar.getInstance();
        // A missing or non-positive timestamp leaves the calendar at the current time.
        if (control.getTimeStampInfo() != null && control.getTimeStampInfo().getTimestamp() > 0) {
            calendar.setTimeInMillis(control.getTimeStampInfo().getTimestamp());
        }
        // Without text settings, or with time type 0, the type falls back to 1001.
        TimeStickerInfoEntity info = newTimeEntity(textInfo == null || textInfo.getTimeType() == 0 ? 1001 : textInfo.getTimeType(), calendar);
        if (textInfo != null) {
            info.setDateFormat(textInfo.getDateFormat());
            info.setTimeFormat(textInfo.getTimeFormat());
            String fontId = textInfo.getFontID();
            info.setTextTypefaceId(fontId);
            info.setTextTypefaceUrl(textInfo.getFontName());
            info.setTextTypefacePath(fontPath(fontId));
            // A size of 0 or below becomes 16, the same default newTimeInfo uses.
            int size = textInfo.getFontIntSize() > 0 ? textInfo.getFontIntSize() : 16;
            info.setTextSize(size);
            info.setTextBold(textInfo.getBold());
            // true becomes −0.5f and false 0, the same values newTimeInfo stores.
            info.setTextItalic(textInfo.getItalic() ? -0.5f : 0f);
            info.setTextUnderline(textInfo.getUnderline());
            info.setStrikeThruText(textInfo.getStrikethrough());
            // Alignment 0 means none was saved; it becomes centred.
            info.setTextGravity(textInfo.getAligment() == 0 ? Gravity.CENTER : textInfo.getAligment());
            info.setTextLetterSpace(textInfo.getKerning());
            info.setTextLineSpace(textInfo.getLineSpace());
        }
        return info;
    }

    static TimeStickerInfoEntity newTimeEntity(int timeType, Calendar calendar) {
        // MONTH is 0-based, hence the +1. Formats are left null for the caller to set.
        return new TimeStickerInfoEntity(timeType, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), null, null);
    }

    /** The downloaded file of a font id, or "" when the font is the default or not on disk. */
    static String fontPath(String fontId) {
        try {
            // Non-numeric or null ids throw here and fall to the catch.
            int id = Integer.parseInt(fontId);
            // Negative ids, such as the "-1" default, and fonts not yet downloaded both give "",
            // the default font.
            if (id >= 0) {
                File file = FileUtil.getFontFile(id);
                if (file.exists()) {
                    return file.getPath();
                }
            }
        } catch (Exception e) {
            // Not a numeric font id: the default font is used.
        }
        return "";
    }

    // ---------------------------------------------------------------- defaults of new stickers

    /** A new text with the style last chosen in the text panel. */
    public static TemplateUrl.ControlInfosDTO.TextInfoDTO newTextInfo(String text) {
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        textInfo.setText(text == null ? "" : text);
        // Text style keys end in 11; the time panel reads keys ending in 10 and new tables those
        // ending in 14.
        textInfo.setFontID(String.valueOf(PreferencesUtils.getInt("font_style11", -1)));
        int size = PreferencesUtils.getInt("font_size11", 22);
        textInfo.setFontIntSize(size);
        textInfo.setFontSize(String.valueOf(size));
        textInfo.setBold(PreferencesUtils.getBoolean("font_style_bold11", false));
        textInfo.setItalic(PreferencesUtils.getBoolean("font_style_italic11", false));
        textInfo.setUnderline(PreferencesUtils.getBoolean("font_style_underline11", false));
        textInfo.setStrikethrough(PreferencesUtils.getBoolean("font_style_strikeThru11", false));
        // Without a saved alignment, new text is centred.
        textInfo.setAligment(PreferencesUtils.getInt("font_style_gravity11", Gravity.CENTER));
        textInfo.setKerning(PreferencesUtils.getFloat("font_style_letter_space11", 0f));
        textInfo.setLineSpace(PreferencesUtils.getFloat("font_style_line_space11", 0f));
        return textInfo;
    }

    /** A new time sticker with the style last chosen in the time panel. */
    public static TimeStickerInfoEntity newTimeInfo(int timeType, Calendar calendar, String dateFormat, String timeFormat) {
        TimeStickerInfoEntity info = newTimeEntity(timeType, calendar);
        info.setDateFormat(dateFormat);
        info.setTimeFormat(timeFormat);
        info.setTextSize(PreferencesUtils.getInt("font_size10", 16));
        info.setTextBold(PreferencesUtils.getBoolean("font_style_bold10", false));
        // The boolean preference is stored as the italic float: −0.5f when set, 0 otherwise.
        info.setTextItalic(PreferencesUtils.getBoolean("font_style_italic10", false) ? -0.5f : 0f);
        info.setTextUnderline(PreferencesUtils.getBoolean("font_style_underline10", false));
        info.setStrikeThruText(PreferencesUtils.getBoolean("font_style_strikeThru10", false));
        info.setTextGravity(PreferencesUtils.getInt("font_style_gravity10", Gravity.CENTER));
        info.setTextLetterSpace(PreferencesUtils.getFloat("font_style_letter_space10", 0f));
        info.setTextLineSpace(PreferencesUtils.getFloat("font_style_line_space10", 0f));
        // The id is stored as a string so fontPath can resolve it to a downloaded file, or "" for
        // the default.
        String fontId = String.valueOf(PreferencesUtils.getInt("font_style10", -1));
        info.setTextTypefaceId(fontId);
        info.setTextTypefacePath(fontPath(fontId));
        return info;
    }

    /**
     * A new QR code (type 11 or 17) or barcode of the given type holding value, drawn at width by
     * height pixels.
     */
    public static TemplateUrl.ControlInfosDTO newCodeControl(boolean isQrCode, int codeType, String value, float width, float height) {
        TemplateUrl.ControlInfosDTO control = new TemplateUrl.ControlInfosDTO();
        String text = value == null ? "" : value;
        TemplateUrl.ControlInfosDTO.TextInfoDTO textInfo = new TemplateUrl.ControlInfosDTO.TextInfoDTO();
        textInfo.setText(text);
        // The code's text is given size 25; addControl uses the same size when a saved control has
        // none.
        textInfo.setFontSize("25");
        textInfo.setFontIntSize(25);
        control.setTextInfo(textInfo);
        if (isQrCode) {
            control.setType(TYPE_QRCODE);
            TemplateUrl.ControlInfosDTO.QRCodeInfo qrCodeInfo = new TemplateUrl.ControlInfosDTO.QRCodeInfo();
            qrCodeInfo.setText(text);
            // QR codes keep their numeric type as a string, while barcodes store the name
            // BarcodeUtils gives for the type.
            qrCodeInfo.setQRCodeType(String.valueOf(codeType));
            control.setQRCodeInfo(qrCodeInfo);
        } else {
            control.setType(TYPE_BARCODE);
            TemplateUrl.ControlInfosDTO.BarCodeInfoDTO barCodeInfo = new TemplateUrl.ControlInfosDTO.BarCodeInfoDTO();
            barCodeInfo.setBarcodeType(BarcodeUtils.barcodeTypeToName(codeType));
            control.setBarCodeInfo(barCodeInfo);
        }
        // Only the size is set, in pixels; x, y and ratio keep their defaults until toControl
        // replaces the location with the sticker's place.
        TemplateUrl.ControlInfosDTO.LocationDTO location = new TemplateUrl.ControlInfosDTO.LocationDTO();
        location.setWidth(width);
        location.setHeight(height);
        control.setLocation(location);
        return control;
    }

    /** A new 3 by 3 table whose cells share the given size in pixels. */
    public static TemplateUrl.ControlInfosDTO.TableInfo newTable(double cellWidth, double cellHeight) {
        TemplateUrl.ControlInfosDTO.TableInfo tableInfo = new TemplateUrl.ControlInfosDTO.TableInfo();
        tableInfo.setLineWidth(1);
        List<Double> rowHeight = new ArrayList<>();
        List<Double> columnWidth = new ArrayList<>();
        List<TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO> cells = new ArrayList<>();
        // Read once and shared by all nine cells.
        int size = PreferencesUtils.getInt("font_size14", 12);
        // Rows and columns are both 3, so one loop fills both size lists and the cells in row
        // order: (0,0), (0,1), (0,2), (1,0) and so on.
        for (int row = 0; row < 3; row++) {
            rowHeight.add(cellHeight);
            columnWidth.add(cellWidth);
            for (int column = 0; column < 3; column++) {
                TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO cell = new TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO();
                cell.setRow(row);
                cell.setColumn(column);
                TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO.CellTextDTO cellText = new TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO.CellTextDTO();
                cellText.setText("");
                // Each cell starts empty, centred, in the last font chosen in the table panel.
                cellText.setFontID(String.valueOf(PreferencesUtils.getInt("font_style14", -1)));
                cellText.setFontIntSize(size);
                cellText.setFontSize(String.valueOf(size));
                cellText.setAligment(Gravity.CENTER);
                cell.setCellText(cellText);
                cells.add(cell);
            }
        }
        tableInfo.setRowHeight(rowHeight);
        tableInfo.setColumnWidth(columnWidth);
        tableInfo.setTextInfos(cells);
        return tableInfo;
    }

    // ---------------------------------------------------------------- template -> stickers

    /**
     * Puts the control on the canvas as a sticker at its recorded place. Images are read first;
     * done runs once the sticker has been handed to the canvas (or the control was skipped).
     */
    public static void addControl(Context context, NewExNoScrollSticker view, TemplateUrl.ControlInfosDTO control,
                                  float pxPerMm, int layer, Runnable done) {
        // A null type matches no branch and is logged below.
        String type = control.getType() == null ? "" : control.getType();
        TemplateUrl.ControlInfosDTO.LocationDTO location = control.getLocation();
        // A control without a location is placed with a default one: corner at 0, no rotation,
        // scale 1.
        if (location == null) {
            location = new TemplateUrl.ControlInfosDTO.LocationDTO();
        }
        Matrix matrix = matrixOf(location, pxPerMm);
        float height = view.getHeight();
        // Types are compared by lower-case prefix, so stored spellings such as "QRCode" and
        // "BarCode" still match.
        String lower = type.toLowerCase();
        try {
            if (lower.startsWith("text")) {
                view.addControlTextStickerFull(control, height, 0f, 0f, layer, false, matrix, true, false);
            } else if (lower.startsWith("qrcode") || lower.startsWith("barcode")) {
                // Work on a copy so the drawn size set below never overwrites the control's
                // millimetre location.
                TemplateUrl.ControlInfosDTO code = copy(control, TemplateUrl.ControlInfosDTO.class);
                float scale = location.getRatio() > 0 ? location.getRatio() : 1f;
                TemplateUrl.ControlInfosDTO.LocationDTO drawSize = new TemplateUrl.ControlInfosDTO.LocationDTO();
                // Undo the scale to get the pixel size the code view draws its bitmap at, as in
                // the example in toControl.
                drawSize.setWidth(location.getWidth() * pxPerMm / scale);
                drawSize.setHeight(location.getHeight() * pxPerMm / scale);
                code.setLocation(drawSize);
                if (code.getTextInfo() != null && TextUtils.isEmpty(code.getTextInfo().getFontSize())) {
                    code.getTextInfo().setFontSize("25");
                }
                view.addControlCodeStickerChecked(context, code, height, 0f, 0f, layer, false, matrix, true, false);
            } else if (lower.startsWith("table") && control.getTableInfo() != null) {
                view.addTableStickerAt(control.getTableInfo(), height, layer, false, matrix, true, false);
            } else if (lower.startsWith("shape") && control.getShapeInfo() != null) {
                view.addShapeStickerFull(null, control.getShapeInfo(), height, 0f, 0f, layer, false, matrix, true, false);
            } else if (lower.startsWith("timestamp")) {
                view.addTimeSticker(null, timeInfoOf(control), height, 0f, 0f, layer, false, matrix, true, false);
            } else if ((lower.startsWith("drawable") || lower.startsWith("graffiti") || lower.startsWith("image"))
                    && control.getTextInfo() != null) {
                // Returns at once because addImage runs done itself, perhaps only after a download
                // finishes.
                addImage(context, view, control.getTextInfo().getText(), control.getTextInfo().getLastTextStr(), matrix, layer, done);
                return;
            } else {
                // Unknown types, and tables, shapes or images without their settings, are skipped;
                // done still runs.
                Logger.info("StickerTemplates: control type not placed: " + type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (done != null) {
            done.run();
        }
    }

    /** Puts an old-format content item on the canvas: text, QR code, barcode or image. */
    public static void addContent(Context context, NewExNoScrollSticker view, TemplateUrl.DataDTO.ContentDTO content,
                                  float pxPerMm, int layer, Runnable done) {
        TemplateUrl.DataDTO.ContentDTO.MetaDataDTO metaData = content.getMetaData();
        TemplateUrl.DataDTO.ContentDTO.LocationDTO location = content.getLocation();
        // Items without metadata or location are skipped, but done still runs.
        if (metaData == null || location == null) {
            if (done != null) {
                done.run();
            }
            return;
        }
        // Old-format locations hold a corner in millimetres, a scale and an angle; a scale of 0 or
        // below counts as 1.
        float scale = location.getScale() > 0 ? location.getScale() : 1f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(location.getX() * pxPerMm, location.getY() * pxPerMm);
        // The old format turns about the translated top-left corner, not about the centre as
        // matrixOf does. Example: x 5 mm, y 3 mm, pxPerMm 10 gives pivot (50, 30).
        matrix.postRotate(location.getRotate(), location.getX() * pxPerMm, location.getY() * pxPerMm);
        float height = view.getHeight();
        String type = metaData.getType() == null ? "" : metaData.getType().toLowerCase();
        try {
            // Text without text settings falls through to done without a sticker.
            if (type.startsWith("text") && metaData.getTextInfo() != null) {
                view.addContentText(content, height, 0f, 0f, layer, false, matrix, true, false);
            } else if (type.startsWith("qrcode") || type.startsWith("barcode")) {
                view.addContentCodeStickerChecked(context, content, height, 0f, 0f, layer, false, matrix, true, false);
            } else if (type.startsWith("image") || type.startsWith("drawable") || type.startsWith("graffiti")) {
                // The image data comes from imgCoding, or from the photo's base64 string when
                // imgCoding is empty.
                String image = metaData.getImgCoding();
                if (TextUtils.isEmpty(image) && metaData.getPhotoInfo() != null) {
                    image = metaData.getPhotoInfo().getBase64String();
                }
                // The same string serves as image and source, so a URL stays recorded as the
                // source.
                addImage(context, view, image, image, matrix, layer, done);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (done != null) {
            done.run();
        }
    }

    /**
     * Adds an image sticker from a local file, a URL or base64 data; URLs and base64 are first
     * written to a sticker file of the app.
     */
    static void addImage(Context context, NewExNoScrollSticker view, String image, String source, Matrix matrix,
                         int layer, Runnable done) {
        // Nothing to load: report completion at once.
        if (TextUtils.isEmpty(image)) {
            if (done != null) {
                done.run();
            }
            return;
        }
        // A local file is placed directly, with no copy.
        if (new File(image).exists()) {
            placeImage(context, view, image, source, matrix, layer);
            if (done != null) {
                done.run();
            }
            return;
        }
        // The first of image and source that starts with "http" is downloaded; if neither does,
        // image is read as base64. Example: a missing "a.png" with an http source downloads the
        // source.
        String url = image.startsWith("http") || TextUtils.isEmpty(source) || !source.startsWith("http") ? image : source;
        if (url.startsWith("http")) {
            // The download is asynchronous, so done runs in each callback and not after this call.
            ImageLoader2.loadBitMap(context, url, new GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    File file = FileUtil.createStickerFile();
                    // The bitmap is written to a new sticker file; if saving fails nothing is
                    // placed, but done still runs.
                    if (BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
                        placeImage(context, view, file.getPath(), url, matrix, layer);
                    }
                    if (done != null) {
                        done.run();
                    }
                }

                @Override
                public void onGetBitmapError() {
                    if (done != null) {
                        done.run();
                    }
                }
            });
            return;
        }
        try {
            // A data prefix up to and including "base64," is dropped; 7 is the length of
            // "base64,".
            String data = image.contains("base64,") ? image.substring(image.indexOf("base64,") + 7) : image;
            // Text that is not valid base64 throws here; it is printed and done still runs.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            File file = FileUtil.createStickerFile();
            // Bytes that are not an image give a null bitmap, and nothing is placed.
            if (bitmap != null && BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
                placeImage(context, view, file.getPath(), file.getPath(), matrix, layer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (done != null) {
            done.run();
        }
    }

    private static void placeImage(Context context, NewExNoScrollSticker view, String path, String source, Matrix matrix, int layer) {
        // The sticker records source as its origin, falling back to the file path when source is
        // empty.
        ImageStickerItem item = new ImageStickerItem(context, view.getHeight(), TextUtils.isEmpty(source) ? path : source,
                path, layer, matrix);
        view.animateSticker(item, view.getHeight(), 0f, 0f, true);
    }

    /** The height a new sticker of the canvas is sized against: half its shorter side. */
    public static float newStickerSize(NewExNoScrollSticker view) {
        // Example: a 1080 × 720 canvas gives 360.
        return Math.min(view.getWidth(), view.getHeight()) / 2f;
    }

    /** Default date and time of a new time sticker, from "yyyy-MM-dd HH:mm:ss" or now. */
    static Calendar parseDateTime(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(dateTime)) {
            try {
                // Text that does not parse is printed and leaves the calendar at now.
                java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).parse(dateTime);
                if (date != null) {
                    calendar.setTime(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    /** The time view's settings after a change of mode, formats or date. */
    static void applyTime(TimeStickerView view, int timeType, Calendar calendar, String dateFormat, String timeFormat) {
        view.setTimeType(timeType);
        // Empty formats keep the view's current ones.
        if (!TextUtils.isEmpty(dateFormat)) {
            view.setDateFormat(dateFormat);
        }
        if (!TextUtils.isEmpty(timeFormat)) {
            view.setTimeFormat(timeFormat);
        }
        // MONTH is 0-based, the view's month 1-based, hence the +1.
        view.setDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        // Called last, after every setter, so the refresh sees all the new values.
        view.refresh();
    }
}
