/*
 * Models a label print template as a tree of serializable beans. The top level holds page settings
 * (paper type, label size, margins, dpi, background and preview images) and a list of
 * ControlInfosDTO entries. Each entry pairs a LocationDTO with info objects for text, photo,
 * shape, icon, table, QR code, bar code or timestamp content. DataDTO and MetaDataDTO carry
 * another layout of similar content, made of a page style, positioned ContentDTO items and their
 * own text styles. Every class is a plain getter/setter bean with no shared state and no required
 * call order. Most String getters turn null or "" into a fixed value, most List getters turn null
 * into a fresh empty list, and every TextInfoDTO converts line-break tags to "\n" on read.
 */
package com.welmelio.peripage.mvp.model;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root bean for one template, filled through setters and read back through getters. The nested
 * classes below are static, so none of them holds a reference back to an outer TemplateUrl
 * instance.
 */
public class TemplateUrl implements Serializable {
    /**
     * A fixed serialVersionUID lets streams written before a field was added still be read by this
     * class. Changing a field's declared type does not stay compatible. Most nested classes
     * declare the same fixed value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as an int here, while PageStyleDTO keeps its own paperType as a String that reads "0"
     * when unset. Nothing in this file converts between the two.
     */
    private int paperType;
    /**
     * Plain int with no range check; it stays 0 until setPrintDirection is called. PageStyleDTO
     * carries a separate String printDirectionX that is not linked to this value.
     */
    private int printDirection;
    /**
     * Both background fields are read through getters that return "" instead of null, so callers
     * can use isEmpty or equals on the result without a null check.
     */
    private String backgroundImageUrl;
    private String backgroundImageId;
    /**
     * Ordered list of placed elements; the getter substitutes a fresh empty list only while this
     * field is null.
     */
    private List<ControlInfosDTO> controlInfos;
    /**
     * Label size as floats with no unit conversion or range check in this class; width and height
     * both stay 0 until set.
     */
    private float labelWidth;
    private float labelHeight;
    /**
     * Boolean here, whereas PageStyleDTO stores lableDirection as a String; the two are
     * independent fields and neither is derived from the other.
     */
    private boolean labelDirection;
    /**
     * This class imposes no length or order on the margin entries, so the meaning of each index is
     * defined by whoever fills the list.
     */
    private List<Integer> pageMargins;
    /**
     * Read through getVersion, which returns "" rather than null when the version was never set or
     * was set to an empty string.
     */
    private String version;
    /**
     * Defaults to 0; nothing here stops a zero or negative dpi from being stored and returned.
     */
    private int dpi;
    /**
     * Defaults to false and is read through getThermalPrinter rather than an is-prefixed accessor.
     */
    private boolean thermalPrinter;
    /**
     * Primitive long, so a template that was never given a save time reads 0 rather than null.
     */
    private long saveTimestamp;//保存时间戳
    /**
     * Primitive boolean defaulting to false; both isNewVersion and getNewVersion read this one
     * field.
     */
    private boolean newVersion;//返回数据有无包含新标识
    /**
     * The label name and the preview url and id below each read back as "" when null or empty,
     * independently of one another.
     */
    private String labelName;
    private String previewImageUrl;//预览图外链
    private String previewImageId;//预览图Id
    /**
     * getAdaptDevices substitutes a new empty list while this is null, so an unset device list and
     * an empty one look the same to callers.
     */
    private List<String> adaptDevices;
    /**
     * Unlike the list fields, the getters for data and metaData return the stored reference as is,
     * so both read null until set.
     */
    private DataDTO data;
    private MetaDataDTO metaData;

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(int printDirection) {
        this.printDirection = printDirection;
    }

    public String getBackgroundImageUrl() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both cases collapse
        // to "" here while the field keeps what was stored. A string of spaces is not empty and is
        // returned unchanged.
        if (TextUtils.isEmpty(backgroundImageUrl)) {
            return "";
        } else {
            return backgroundImageUrl;
        }
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageId() {
        if (TextUtils.isEmpty(backgroundImageId)) {
            return "";
        } else {
            return backgroundImageId;
        }
    }

    public void setBackgroundImageId(String backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }

    public List<ControlInfosDTO> getControlInfos() {
        // While the field is null, each call builds a new empty ArrayList, so anything added to
        // the returned list is lost; store new elements with setControlInfos. Once a list is set,
        // the same instance comes back and edits to it change this template directly.
        if (controlInfos == null) {
            return new ArrayList<>();
        } else {
            return controlInfos;
        }
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up here. Passing
     * null brings back the empty-list fallback in the getter.
     */
    public void setControlInfos(List<ControlInfosDTO> controlInfos) {
        this.controlInfos = controlInfos;
    }

    public float getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(float labelWidth) {
        this.labelWidth = labelWidth;
    }

    public float getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(float labelHeight) {
        this.labelHeight = labelHeight;
    }

    public boolean getLabelDirection() {
        return labelDirection;
    }

    public void setLabelDirection(boolean labelDirection) {
        this.labelDirection = labelDirection;
    }

    public List<Integer> getPageMargins() {
        // Same null fallback as getControlInfos: a fresh empty list on each call while unset, so
        // edits to it are not kept.
        if (pageMargins == null) {
            return new ArrayList<>();
        } else {
            return pageMargins;
        }
    }

    public void setPageMargins(List<Integer> pageMargins) {
        this.pageMargins = pageMargins;
    }

    public String getVersion() {
        // Collapses null and "" to "", so callers comparing version strings never receive null.
        if (TextUtils.isEmpty(version)) {
            return "";
        } else {
            return version;
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public boolean getThermalPrinter() {
        return thermalPrinter;
    }

    public void setThermalPrinter(boolean thermalPrinter) {
        this.thermalPrinter = thermalPrinter;
    }

    public long getSaveTimestamp() {
        return saveTimestamp;
    }

    public void setSaveTimestamp(long saveTimestamp) {
        this.saveTimestamp = saveTimestamp;
    }

    // 是否为新数据
    public boolean isNewVersion() {
        // Reads the same field as getNewVersion below; both return false until setNewVersion(true)
        // is called.
        return newVersion;
    }

    /**
     * Second accessor name for newVersion, so both the is- and get- spellings read the same value.
     */
    public boolean getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    public String getLabelName() {
        // Null or empty names come back as "", so callers always get a String even for a template
        // that was never named.
        if (TextUtils.isEmpty(labelName)) {
            return "";
        } else {
            return labelName;
        }
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getPreviewImageUrl() {
        // The preview url and preview id each fall back to "" on their own, so one can be set
        // while the other still reads "".
        if (TextUtils.isEmpty(previewImageUrl)) {
            return "";
        } else {
            return previewImageUrl;
        }
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getPreviewImageId() {
        if (TextUtils.isEmpty(previewImageId)) {
            return "";
        } else {
            return previewImageId;
        }
    }

    public void setPreviewImageId(String previewImageId) {
        this.previewImageId = previewImageId;
    }

    public List<String> getAdaptDevices() {
        // A fresh empty list on each call while unset. A stored empty list returns the same kind
        // of result, so the two cases cannot be told apart through this getter.
        if (adaptDevices == null) {
            return new ArrayList<>();
        } else {
            return adaptDevices;
        }
    }

    public void setAdaptDevices(List<String> adaptDevices) {
        this.adaptDevices = adaptDevices;
    }

    /**
     * Returns the stored reference, possibly null; there is no empty-object fallback for data or
     * metaData.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public MetaDataDTO getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaDataDTO metaData) {
        this.metaData = metaData;
    }

    /**
     * Holds a type string, one text style, an image id, a control name and three timestamp
     * strings. Every String getter in this class maps null and "" to "", while getTextInfo may
     * return null.
     */
    public static class MetaDataDTO implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The type stays a free-form String; this class does not check it against any set of known
         * values.
         */
        private String type;         //控件类型
        private TextInfoDTO textInfo;
        /**
         * Image id reads back "" when unset. This MetaDataDTO has no image encoding or photo
         * field, unlike ContentDTO.MetaDataDTO.
         */
        private String imageId;//图片Id
        private String controlName;//控件名称
        private String timestampText;
        private String timestampFormat;
        /**
         * Kept as a String, so an unset index reads "" rather than 0, and any numeric use needs
         * the text parsed first.
         */
        private String timestampSelectIndex;

        public String getControlName() {
            // Applies the same null/empty-to-"" rule as the other String getters here, to
            // controlName.
            if (TextUtils.isEmpty(controlName)) {
                return "";
            } else {
                return controlName;
            }
        }

        public void setControlName(String controlName) {
            this.controlName = controlName;
        }

        public String getTimestampText() {
            if (TextUtils.isEmpty(timestampText)) {
                return "";
            } else {
                return timestampText;
            }
        }

        public void setTimestampText(String timestampText) {
            this.timestampText = timestampText;
        }

        public String getTimestampFormat() {
            if (TextUtils.isEmpty(timestampFormat)) {
                return "";
            } else {
                return timestampFormat;
            }
        }

        public void setTimestampFormat(String timestampFormat) {
            this.timestampFormat = timestampFormat;
        }

        public String getTimestampSelectIndex() {
            if (TextUtils.isEmpty(timestampSelectIndex)) {
                return "";
            } else {
                return timestampSelectIndex;
            }
        }

        public void setTimestampSelectIndex(String timestampSelectIndex) {
            this.timestampSelectIndex = timestampSelectIndex;
        }

        public String getType() {
            if (TextUtils.isEmpty(type)) {
                return "";
            } else {
                return type;
            }
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImageId() {
            if (TextUtils.isEmpty(imageId)) {
                return "";
            } else {
                return imageId;
            }
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public TextInfoDTO getTextInfo() {
            // No fallback object: returns null until setTextInfo is called, so callers must check
            // for null before reading fonts or text.
            return textInfo;
        }

        public void setTextInfo(TextInfoDTO textInfo) {
            this.textInfo = textInfo;
        }

        /**
         * Text style for TemplateUrl.MetaDataDTO. Its font size getters return "" when unset,
         * unlike the ContentDTO text style, whose getters substitute "16" and "5". Spacing values
         * here are ints.
         */
        public static class TextInfoDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private boolean autoWrap;//是否自动换行
            private boolean isBold;//是否加粗
            private String fontAli;//字体对齐
            private String fontId;//字体ID
            private String fontName;//字体名称
            private String fontUrl;//字体链接
            private String textContent;//文字内容
            private String textControl;//文字控件
            /**
             * The point size and the millimetre size below are independent Strings; setting one
             * does not update the other.
             */
            private String fontSize;//字体磅
            private String fontSizeMm;//字体毫米
            /**
             * Whole-number spacing here, while the DataDTO and ContentDTO text styles store
             * fontSpacing as a float.
             */
            private int fontSpacing;//字间距
            private boolean deleteLine;//删除线
            private boolean isItalic;//斜体
            private boolean isUnderLine;//下划线
            private boolean isWhiteOnBlack;//是否需要黑底
            private int lineSpacing;//行高

            public String getFontAli() {
                // Alignment falls back to "" in this class, whereas the DataDTO and ContentDTO
                // text styles fall back to "17".
                if (TextUtils.isEmpty(fontAli)) {
                    return "";
                } else {
                    return fontAli;
                }
            }

            public void setFontAli(String fontAli) {
                this.fontAli = fontAli;
            }

            public String getFontSize() {
                if (TextUtils.isEmpty(fontSize)) {
                    return "";
                } else {
                    return fontSize;
                }
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public String getFontSizeMm() {
                if (TextUtils.isEmpty(fontSizeMm)) {
                    return "";
                } else {
                    return fontSizeMm;
                }
            }

            public void setFontSizeMm(String fontSizeMm) {
                this.fontSizeMm = fontSizeMm;
            }

            public String getTextControl() {
                if (TextUtils.isEmpty(textControl)) {
                    return "";
                } else {
                    return textControl;
                }
            }

            public void setTextControl(String textControl) {
                this.textControl = textControl;
            }

            public String getFontUrl() {
                if (TextUtils.isEmpty(fontUrl)) {
                    return "";
                } else {
                    return fontUrl;
                }
            }

            public void setFontUrl(String fontUrl) {
                this.fontUrl = fontUrl;
            }

            public String getFontId() {
                if (TextUtils.isEmpty(fontId)) {
                    return "";
                } else {
                    return fontId;
                }
            }

            public void setFontId(String fontId) {
                this.fontId = fontId;
            }

            public String getFontName() {
                if (TextUtils.isEmpty(fontName)) {
                    return "";
                } else {
                    return fontName;
                }
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public boolean getAutoWrap() {
                return autoWrap;
            }

            public void setAutoWrap(boolean autoWrap) {
                this.autoWrap = autoWrap;
            }

            /**
             * Boolean accessors in this class use the get prefix (getBold, getItalic), while
             * DataDTO's text style uses is-prefixed names for the same kinds of flags.
             */
            public boolean getBold() {
                return isBold;
            }

            public void setBold(boolean bold) {
                isBold = bold;
            }

            /**
             * Null or empty gives "". Otherwise the stored text is rewritten on every call: each
             * "<br/>" and each "</p>" becomes "\n", then each "\r\n" pair becomes "\n". For
             * example, "A<br/>B\r\nC</p>" reads back as "A\nB\nC\n". The field is not modified,
             * and an opening "<p>" or a lone "\r" is left as is.
             */
            public String getTextContent() {
                if (TextUtils.isEmpty(textContent)) {
                    return "";
                } else {
                    // replaceAll treats its first argument as a regular expression. These three
                    // patterns contain no special characters, so they match literally; a new
                    // pattern containing characters such as "." or "*" would need escaping.
                    return textContent.replaceAll("<br/>", "\n")
                            .replaceAll("</p>", "\n")
                            .replaceAll("\r\n", "\n");
                }
            }

            /**
             * Stores the raw text, tags and "\r\n" included; the line-break conversion happens
             * only when the text is read.
             */
            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public int getFontSpacing() {
                return fontSpacing;
            }

            public void setFontSpacing(int fontSpacing) {
                this.fontSpacing = fontSpacing;
            }

            public boolean getDeleteLine() {
                return deleteLine;
            }

            public void setDeleteLine(boolean deleteLine) {
                this.deleteLine = deleteLine;
            }

            public boolean getItalic() {
                return isItalic;
            }

            public void setItalic(boolean italic) {
                isItalic = italic;
            }

            public boolean getUnderLine() {
                return isUnderLine;
            }

            public void setUnderLine(boolean underLine) {
                isUnderLine = underLine;
            }

            public boolean getWhiteOnBlack() {
                return isWhiteOnBlack;
            }

            public void setWhiteOnBlack(boolean whiteOnBlack) {
                isWhiteOnBlack = whiteOnBlack;
            }

            public int getLineSpacing() {
                return lineSpacing;
            }

            public void setLineSpacing(int lineSpacing) {
                this.lineSpacing = lineSpacing;
            }
        }
    }

    /**
     * Alternative content tree made of a page style, an ordered list of positioned items,
     * screenshot strings, one text style, a timestamp string and a background image. Its list
     * getter has the empty-list fallback, while its object getters return null until set.
     */
    public static class DataDTO implements Serializable {
        private static final long serialVersionUID = 1L;
        private PageStyleDTO pageStyle;
        /**
         * Each item carries its own index field; this class neither sorts the items nor checks
         * that indices are unique.
         */
        private List<ContentDTO> content;
        /**
         * Screenshot and screenshotUrl are separate Strings. Both read as "" when unset, and
         * neither getter falls back to the other.
         */
        private String screenshot;
        private String screenshotUrl;
        /**
         * Inside DataDTO the simple name TextInfoDTO resolves to DataDTO.TextInfoDTO. It is one of
         * four unrelated classes with that simple name in this file, so code outside must qualify
         * it.
         */
        private TextInfoDTO textInfo;
        /**
         * A String timestamp, unlike the long saveTimestamp on the root and the long timestamp in
         * TimeStampInfo.
         */
        private String timestamp;
        private BgImageDTO bgImage;

        public PageStyleDTO getPageStyle() {
            return pageStyle;
        }

        public void setPageStyle(PageStyleDTO pageStyle) {
            this.pageStyle = pageStyle;
        }

        public List<ContentDTO> getContent() {
            // Returns a fresh empty list on each call while unset, so add items with setContent
            // rather than through the returned list.
            if (content == null) {
                return new ArrayList<>();
            } else {
                return content;
            }
        }

        public void setContent(List<ContentDTO> content) {
            this.content = content;
        }

        public String getTimestamp() {
            if (TextUtils.isEmpty(timestamp)) {
                return "";
            } else {
                return timestamp;
            }
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public BgImageDTO getBgImage() {
            return bgImage;
        }

        public void setBgImage(BgImageDTO bgImage) {
            this.bgImage = bgImage;
        }

        public String getScreenshot() {
            if (TextUtils.isEmpty(screenshot)) {
                return "";
            } else {
                return screenshot;
            }
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getScreenshotUrl() {
            if (TextUtils.isEmpty(screenshotUrl)) {
                return "";
            } else {
                return screenshotUrl;
            }
        }

        public void setScreenshotUrl(String screenshotUrl) {
            this.screenshotUrl = screenshotUrl;
        }

        public TextInfoDTO getTextInfo() {
            return textInfo;
        }

        public void setTextInfo(TextInfoDTO textInfo) {
            this.textInfo = textInfo;
        }

        /**
         * Text style for DataDTO: fontSize is an int, fontSpacing a float and lineSpacing an int,
         * and the boolean flags use is-prefixed accessors. It has no white-on-black flag.
         */
        public static class TextInfoDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private boolean autoWrap;//是否自动换行
            private boolean isBold;//是否加粗
            private String fontAli;//字体对齐
            private String fontId;//字体ID
            private String fontName;//字体名称
            private String fontUrl;//字体链接
            private String textContent;//文字内容
            private String textControl;//文字控件
            private int fontSize;
            private float fontSpacing;//字间距
            private boolean deleteLine;//删除线
            private boolean isItalic;//斜体
            private boolean isUnderLine;//下划线
            private int lineSpacing;//行高

            public String getFontAli() {
                // Returns "17" when alignment is null or empty, so callers always receive a
                // non-empty value. Any other stored text, including text that is not a number, is
                // returned unchanged.
                if (TextUtils.isEmpty(fontAli)) {
                    return "17";
                } else {
                    return fontAli;
                }
            }

            public void setFontAli(String fontAli) {
                this.fontAli = fontAli;
            }

            public String getFontId() {
                if (TextUtils.isEmpty(fontId)) {
                    return "";
                } else {
                    return fontId;
                }
            }

            public void setFontId(String fontId) {
                this.fontId = fontId;
            }

            public String getFontName() {
                if (TextUtils.isEmpty(fontName)) {
                    return "";
                } else {
                    return fontName;
                }
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public int getFontSize() {
                // Primitive int, so an unset size reads 0. There is no default here, unlike the
                // "16" fallback in the ContentDTO text style.
                return fontSize;
            }

            public void setFontSize(int fontSize) {
                this.fontSize = fontSize;
            }

            public float getFontSpacing() {
                return fontSpacing;
            }

            public void setFontSpacing(float fontSpacing) {
                this.fontSpacing = fontSpacing;
            }

            public String getFontUrl() {
                if (TextUtils.isEmpty(fontUrl)) {
                    return "";
                } else {
                    return fontUrl;
                }
            }

            public void setFontUrl(String fontUrl) {
                this.fontUrl = fontUrl;
            }

            public int getLineSpacing() {
                return lineSpacing;
            }

            public void setLineSpacing(int lineSpacing) {
                this.lineSpacing = lineSpacing;
            }

            /**
             * Same read-time conversion as the other text getters: "<br/>" and "</p>" become "\n",
             * then "\r\n" becomes "\n", so "x</p>y" reads as "x\ny".
             */
            public String getTextContent() {
                if (TextUtils.isEmpty(textContent)) {
                    return "";
                } else {
                    return textContent.replaceAll("<br/>", "\n")
                            .replaceAll("</p>", "\n")
                            .replaceAll("\r\n", "\n");
                }
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public String getTextControl() {
                if (TextUtils.isEmpty(textControl)) {
                    return "";
                } else {
                    return textControl;
                }
            }

            public void setTextControl(String textControl) {
                this.textControl = textControl;
            }

            /**
             * is-prefixed accessors here; the text styles in TemplateUrl.MetaDataDTO and
             * ContentDTO expose the same kinds of flags with get-prefixed names, so calls do not
             * carry over between them.
             */
            public boolean isAutoWrap() {
                return autoWrap;
            }

            public void setAutoWrap(boolean autoWrap) {
                this.autoWrap = autoWrap;
            }

            public boolean isBold() {
                return isBold;
            }

            public void setBold(boolean bold) {
                isBold = bold;
            }

            public boolean isDeleteLine() {
                return deleteLine;
            }

            public void setDeleteLine(boolean deleteLine) {
                this.deleteLine = deleteLine;
            }

            public boolean isItalic() {
                return isItalic;
            }

            public void setItalic(boolean italic) {
                isItalic = italic;
            }

            public boolean isUnderLine() {
                return isUnderLine;
            }

            public void setUnderLine(boolean underLine) {
                isUnderLine = underLine;
            }
        }

        /**
         * Background image reference with an id, an encoded image string and a url. Each getter
         * maps null and "" to "" independently, so any mix of the three can be present.
         */
        public static class BgImageDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private String id;
            private String imageCoding;
            private String imgUrl;

            public String getId() {
                if (TextUtils.isEmpty(id)) {
                    return "";
                } else {
                    return id;
                }
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the stored encoding unchanged when present. Unlike
             * PhotoInfo.getBase64String, no data-URI header is stripped here.
             */
            public String getImageCoding() {
                if (TextUtils.isEmpty(imageCoding)) {
                    return "";
                } else {
                    return imageCoding;
                }
            }

            public void setImageCoding(String imageCoding) {
                this.imageCoding = imageCoding;
            }

            public String getImgUrl() {
                if (TextUtils.isEmpty(imgUrl)) {
                    return "";
                } else {
                    return imgUrl;
                }
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * Page layout with int size and padding values, which default to 0, and four String
         * settings, which read back "" when unset, except paperType.
         */
        public static class PageStyleDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private int height;
            private String lableDirection;
            private int paddingBottom;
            private int paddingLeft;
            private int paddingRight;
            private int paddingTop;
            private String paperType;
            private String printDirectionX;
            private String supportHeatSensitive;
            private int width;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getLableDirection() {
                if (TextUtils.isEmpty(lableDirection)) {
                    return "";
                } else {
                    return lableDirection;
                }
            }

            public void setLableDirection(String lableDirection) {
                this.lableDirection = lableDirection;
            }

            public int getPaddingBottom() {
                return paddingBottom;
            }

            public void setPaddingBottom(int paddingBottom) {
                this.paddingBottom = paddingBottom;
            }

            public int getPaddingLeft() {
                return paddingLeft;
            }

            public void setPaddingLeft(int paddingLeft) {
                this.paddingLeft = paddingLeft;
            }

            public int getPaddingRight() {
                return paddingRight;
            }

            public void setPaddingRight(int paddingRight) {
                this.paddingRight = paddingRight;
            }

            public int getPaddingTop() {
                return paddingTop;
            }

            public void setPaddingTop(int paddingTop) {
                this.paddingTop = paddingTop;
            }

            public String getPaperType() {
                // An unset paperType reads "0" rather than "", so a caller that parses it with
                // Integer.parseInt gets 0 instead of the NumberFormatException that parsing ""
                // would throw.
                if (TextUtils.isEmpty(paperType)) {
                    return "0";
                } else {
                    return paperType;
                }
            }

            public void setPaperType(String paperType) {
                this.paperType = paperType;
            }

            public String getPrintDirectionX() {
                if (TextUtils.isEmpty(printDirectionX)) {
                    return "";
                } else {
                    return printDirectionX;
                }
            }

            public void setPrintDirectionX(String printDirectionX) {
                this.printDirectionX = printDirectionX;
            }

            /**
             * Stored as text rather than as a boolean; null or empty reads back as "".
             */
            public String getSupportHeatSensitive() {
                if (TextUtils.isEmpty(supportHeatSensitive)) {
                    return "";
                } else {
                    return supportHeatSensitive;
                }
            }

            public void setSupportHeatSensitive(String supportHeatSensitive) {
                this.supportHeatSensitive = supportHeatSensitive;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * One positioned item, made of an int index, a LocationDTO and a metadata object. The
         * location and metadata getters return null until set.
         */
        public static class ContentDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private int index;
            private LocationDTO location;
            /**
             * Here the simple names MetaDataDTO and LocationDTO resolve to the member classes
             * declared inside ContentDTO, which shadow TemplateUrl.MetaDataDTO. The two
             * MetaDataDTO classes are separate types and cannot be assigned to each other.
             */
            private MetaDataDTO metaData;

            public int getIndex() {
                return index;
            }

            /**
             * No range or uniqueness check is made on the index.
             */
            public void setIndex(int index) {
                this.index = index;

            }

            public MetaDataDTO getMetaData() {
                return metaData;
            }

            public void setMetaData(MetaDataDTO metaData) {
                this.metaData = metaData;
            }

            public LocationDTO getLocation() {
                return location;
            }

            public void setLocation(LocationDTO location) {
                this.location = location;
            }

            /**
             * Position, size, scale, opacity, centre and rotation of a content item; only getScale
             * applies a fallback.
             */
            public static class LocationDTO implements Serializable {
                private static final long serialVersionUID = 1L;
                private float height;
                private float width;
                private float x;
                private float y;
                /**
                 * Starts at 1.0f, so a new location applies no scaling; the getter also guards
                 * against stored values of 0 or below.
                 */
                private float scale = 1.0f;
                /**
                 * Opacity as an int that defaults to 0; no range is enforced here.
                 */
                private int alpha;//透明度
                /**
                 * The centre coordinates are ints while x, y, width and height are floats. Nothing
                 * here derives the centre from the other four values.
                 */
                private int centerX;
                private int centerY;
                /**
                 * Rotation as an int, stored as given with no wrap to a fixed range, so 370 stays
                 * 370.
                 */
                private int rotate;//旋转角度

                public float getHeight() {
                    return height;
                }

                public void setHeight(float height) {
                    this.height = height;
                }

                public float getWidth() {
                    return width;
                }

                public void setWidth(float width) {
                    this.width = width;
                }

                public float getX() {
                    return x;
                }

                public void setX(float x) {
                    this.x = x;
                }

                public float getY() {
                    return y;
                }

                public void setY(float y) {
                    this.y = y;
                }

                public float getScale() {
                    // Any stored scale of zero or below reads as 1, so callers never receive a
                    // multiplier of 0 or a negative one: 0 gives 1, -0.5 gives 1 and 1.5 gives
                    // 1.5. The field itself keeps the stored value.
                    if (scale <= 0) {
                        return 1;
                    }
                    return scale;
                }

                public void setScale(float scale) {
                    this.scale = scale;
                }

                public int getAlpha() {
                    return alpha;
                }

                public void setAlpha(int alpha) {
                    this.alpha = alpha;
                }

                public int getCenterX() {
                    return centerX;
                }

                public void setCenterX(int centerX) {
                    this.centerX = centerX;
                }

                public int getCenterY() {
                    return centerY;
                }

                public void setCenterY(int centerY) {
                    this.centerY = centerY;
                }

                public int getRotate() {
                    return rotate;
                }

                public void setRotate(int rotate) {
                    this.rotate = rotate;
                }
            }

            /**
             * Richer item metadata than TemplateUrl.MetaDataDTO. Besides the type, text, image id,
             * name and timestamp strings, it carries QR content and type, a photo, an image
             * encoding, a check type and the last QR type and content. All its String getters map
             * null and "" to "".
             */
            public static class MetaDataDTO implements Serializable {
                private static final long serialVersionUID = 1L;

                private String type;         //控件类型
                /**
                 * QR content. Its getter never falls back to lastQrcodeInfo, and getLastQrcodeInfo
                 * never falls back to it, unlike the text style, where getLastTextStr falls back
                 * to getTextContent.
                 */
                private String qrcodeInfo;
                /**
                 * Refers to ContentDTO.MetaDataDTO.PhotoInfo, a separate class from
                 * ControlInfosDTO.PhotoInfo even though both have the same fields and getter
                 * logic.
                 */
                private PhotoInfo photoInfo;
                private TextInfoDTO textInfo;
                private String imageId;
                /**
                 * Encoded image string, read back unchanged apart from the "" fallback; no header
                 * stripping is done here.
                 */
                private String imgCoding;
                private String controlName;//控件名称
                private String timestampText;
                private String timestampFormat;
                private String timestampSelectIndex;
                private String checkType;// 接口请求功能类型
                private String qrCodeType;// 二维码识别类型
                private String lastQrCodeType;// 最后一次 二维码识别 拿到手的识别类型
                private String lastQrcodeInfo;// 最后一次 二维码识别 拿到手的识别信息

                public String getControlName() {
                    if (TextUtils.isEmpty(controlName)) {
                        return "";
                    } else {
                        return controlName;
                    }
                }

                public void setControlName(String controlName) {
                    this.controlName = controlName;
                }

                public String getTimestampText() {
                    if (TextUtils.isEmpty(timestampText)) {
                        return "";
                    } else {
                        return timestampText;
                    }
                }

                public void setTimestampText(String timestampText) {
                    this.timestampText = timestampText;
                }

                public String getTimestampFormat() {
                    if (TextUtils.isEmpty(timestampFormat)) {
                        return "";
                    } else {
                        return timestampFormat;
                    }
                }

                public void setTimestampFormat(String timestampFormat) {
                    this.timestampFormat = timestampFormat;
                }

                public String getTimestampSelectIndex() {
                    if (TextUtils.isEmpty(timestampSelectIndex)) {
                        return "";
                    } else {
                        return timestampSelectIndex;
                    }
                }

                public void setTimestampSelectIndex(String timestampSelectIndex) {
                    this.timestampSelectIndex = timestampSelectIndex;
                }

                public String getType() {
                    if (TextUtils.isEmpty(type)) {
                        return "";
                    } else {
                        return type;
                    }
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getImageId() {
                    if (TextUtils.isEmpty(imageId)) {
                        return "";
                    } else {
                        return imageId;
                    }
                }

                public void setImageId(String imageId) {
                    this.imageId = imageId;
                }

                public TextInfoDTO getTextInfo() {
                    // Returns null until setTextInfo is called; the TextInfoDTO meant here is the
                    // member class declared inside this MetaDataDTO.
                    return textInfo;
                }

                public void setTextInfo(TextInfoDTO textInfo) {
                    this.textInfo = textInfo;
                }

                public PhotoInfo getPhotoInfo() {
                    return photoInfo;
                }

                public void setPhotoInfo(PhotoInfo photoInfo) {
                    this.photoInfo = photoInfo;
                }

                public String getCheckType() {
                    // Null or empty reads as "", so comparing the result against a known value
                    // with equals gives a plain mismatch rather than a NullPointerException.
                    if (TextUtils.isEmpty(checkType)) {
                        return "";
                    } else {
                        return checkType;
                    }
                }

                public void setCheckType(String checkType) {
                    this.checkType = checkType;
                }

                public String getQrCodeType() {
                    if (TextUtils.isEmpty(qrCodeType)) {
                        return "";
                    } else {
                        return qrCodeType;
                    }
                }

                public void setQrCodeType(String qrCodeType) {
                    this.qrCodeType = qrCodeType;
                }

                public String getQrcodeInfo() {
                    if (TextUtils.isEmpty(qrcodeInfo)) {
                        return "";
                    } else {
                        return qrcodeInfo;
                    }
                }

                public void setQrcodeInfo(String qrcodeInfo) {
                    this.qrcodeInfo = qrcodeInfo;
                }

                public String getLastQrCodeType() {
                    if (TextUtils.isEmpty(lastQrCodeType)) {
                        return "";
                    } else {
                        return lastQrCodeType;
                    }
                }

                public void setLastQrCodeType(String lastQrCodeType) {
                    this.lastQrCodeType = lastQrCodeType;
                }

                public String getLastQrcodeInfo() {
                    if (TextUtils.isEmpty(lastQrcodeInfo)) {
                        return "";
                    } else {
                        return lastQrcodeInfo;
                    }
                }

                public void setLastQrcodeInfo(String lastQrcodeInfo) {
                    this.lastQrcodeInfo = lastQrcodeInfo;
                }

                public String getImgCoding() {
                    if (TextUtils.isEmpty(imgCoding)) {
                        return "";
                    } else {
                        return imgCoding;
                    }
                }

                public void setImgCoding(String imgCoding) {
                    this.imgCoding = imgCoding;
                }

                /**
                 * Text style for content items, with String size fields that fall back to numeric
                 * text, float spacing, a last text that falls back to the main text, and a counter
                 * pair that starts at 1.
                 */
                public static class TextInfoDTO implements Serializable {
                    private static final long serialVersionUID = 1L;

                    /**
                     * Both counters start at 1, but their getters return the stored value
                     * unguarded, so 0 or a negative value reads back as stored.
                     * ControlInfosDTO.TextInfoDTO instead maps such values to 1.
                     */
                    private int autoAddNumber = 1;//自增数字
                    private int autoAddCount = 1;//自增数字 个数
                    private boolean autoWrap;//是否自动换行
                    private boolean isBold;//是否加粗
                    private String fontAli;//字体对齐
                    private String fontId;//字体ID
                    private String fontName;//字体名称
                    private String fontUrl;//字体链接
                    private String textContent;//文字内容
                    private String lastTextStr;//最后一次进行 识别文字内容 得到的数据
                    private String textControl;//文字控件
                    private String fontSize;//字体磅
                    private String fontSizeMm;//字体毫米
                    private float fontSpacing;//字间距
                    private boolean deleteLine;//删除线
                    private boolean isItalic;//斜体
                    private boolean isUnderLine;//下划线
                    private boolean isWhiteOnBlack;//是否需要黑底
                    private float lineSpacing;//行高
                    /**
                     * Starts at 0; any other value is stored and returned as given.
                     */
                    private int archType = 0;//弧形文本类型

                    public int getAutoAddNumber() {
                        return autoAddNumber;
                    }

                    public void setAutoAddNumber(int autoAddNumber) {
                        this.autoAddNumber = autoAddNumber;
                    }

                    public int getAutoAddCount() {
                        return autoAddCount;
                    }

                    public void setAutoAddCount(int autoAddCount) {
                        this.autoAddCount = autoAddCount;
                    }

                    public String getFontAli() {
                        // Null or empty alignment reads as "17", the same fallback that DataDTO's
                        // text style uses.
                        if (TextUtils.isEmpty(fontAli)) {
                            return "17";
                        } else {
                            return fontAli;
                        }
                    }

                    public void setFontAli(String fontAli) {
                        this.fontAli = fontAli;
                    }

                    public String getFontSize() {
                        // Null or empty point size reads as "16". The millimetre size below falls
                        // back to "5" on its own, so neither default is computed from the other.
                        if (TextUtils.isEmpty(fontSize)) {
                            return "16";
                        } else {
                            return fontSize;
                        }
                    }

                    public void setFontSize(String fontSize) {
                        this.fontSize = fontSize;
                    }

                    public String getFontSizeMm() {
                        if (TextUtils.isEmpty(fontSizeMm)) {
                            return "5";
                        } else {
                            return fontSizeMm;
                        }
                    }

                    public void setFontSizeMm(String fontSizeMm) {
                        this.fontSizeMm = fontSizeMm;
                    }

                    public String getTextControl() {
                        if (TextUtils.isEmpty(textControl)) {
                            return "";
                        } else {
                            return textControl;
                        }
                    }

                    public void setTextControl(String textControl) {
                        this.textControl = textControl;
                    }

                    public String getFontUrl() {
                        if (TextUtils.isEmpty(fontUrl)) {
                            return "";
                        } else {
                            return fontUrl;
                        }
                    }

                    public void setFontUrl(String fontUrl) {
                        this.fontUrl = fontUrl;
                    }

                    public String getFontId() {
                        // An unset font id reads "-1" rather than "", so callers always get a
                        // non-empty id string.
                        if (TextUtils.isEmpty(fontId)) {
                            return "-1";
                        } else {
                            return fontId;
                        }
                    }

                    public void setFontId(String fontId) {
                        this.fontId = fontId;
                    }

                    public String getFontName() {
                        if (TextUtils.isEmpty(fontName)) {
                            return "";
                        } else {
                            return fontName;
                        }
                    }

                    public void setFontName(String fontName) {
                        this.fontName = fontName;
                    }

                    public boolean getAutoWrap() {
                        return autoWrap;
                    }

                    public void setAutoWrap(boolean autoWrap) {
                        this.autoWrap = autoWrap;
                    }

                    public boolean getBold() {
                        return isBold;
                    }

                    public void setBold(boolean bold) {
                        isBold = bold;
                    }

                    public String getTextContent() {
                        // Null or empty gives "". Otherwise "<br/>", "</p>" and "\r\n" are each
                        // turned into "\n" on read, in that order; for example, "a\r\nb<br/>"
                        // becomes "a\nb\n".
                        if (TextUtils.isEmpty(textContent)) {
                            return "";
                        } else {
                            return textContent.replaceAll("<br/>", "\n")
                                    .replaceAll("</p>", "\n")
                                    .replaceAll("\r\n", "\n");
                        }
                    }

                    public void setTextContent(String textContent) {
                        this.textContent = textContent;
                    }

                    public String getLastTextStr() {
                        // When lastTextStr is null or empty the result is getTextContent(), so it
                        // is converted the same way. Otherwise lastTextStr gets the same three
                        // replacements. For example, with lastTextStr unset and textContent
                        // "x<br/>y", the result is "x\ny". Setting lastTextStr to "" does not
                        // clear it on its own; it then reads as the main text.
                        if (TextUtils.isEmpty(lastTextStr)) {
                            return getTextContent();
                        } else {
                            return lastTextStr.replaceAll("<br/>", "\n")
                                    .replaceAll("</p>", "\n")
                                    .replaceAll("\r\n", "\n");
                        }
                    }

                    public void setLastTextStr(String lastTextStr) {
                        this.lastTextStr = lastTextStr;
                    }

                    public float getFontSpacing() {
                        return fontSpacing;
                    }

                    public void setFontSpacing(float fontSpacing) {
                        this.fontSpacing = fontSpacing;
                    }

                    public boolean getDeleteLine() {
                        return deleteLine;
                    }

                    public void setDeleteLine(boolean deleteLine) {
                        this.deleteLine = deleteLine;
                    }

                    public boolean getItalic() {
                        return isItalic;
                    }

                    public void setItalic(boolean italic) {
                        isItalic = italic;
                    }

                    public boolean getUnderLine() {
                        return isUnderLine;
                    }

                    public void setUnderLine(boolean underLine) {
                        isUnderLine = underLine;
                    }

                    public boolean getWhiteOnBlack() {
                        return isWhiteOnBlack;
                    }

                    public void setWhiteOnBlack(boolean whiteOnBlack) {
                        isWhiteOnBlack = whiteOnBlack;
                    }

                    /**
                     * Float here, while the TemplateUrl.MetaDataDTO and DataDTO text styles store
                     * lineSpacing as an int.
                     */
                    public float getLineSpacing() {
                        return lineSpacing;
                    }

                    public void setLineSpacing(float lineSpacing) {
                        this.lineSpacing = lineSpacing;
                    }

                    public int getArchType() {
                        return archType;
                    }

                    public void setArchType(int archType) {
                        this.archType = archType;
                    }
                }

                /**
                 * Photo payload whose integer brightness and contrast default to 0 and are not
                 * range-checked here.
                 */
                public static class PhotoInfo implements Serializable {
                    private static final long serialVersionUID = 1L;
                    private String base64String;
                    private int brightness;
                    private int contrast;

                    public String getBase64String() {
                        if (TextUtils.isEmpty(base64String)) {
                            return "";
                        } else {
                            // A data URI such as "data:image/png;base64,AAAA" contains "base64,",
                            // so the string is split on commas and the part after the first comma
                            // is returned, giving "AAAA". Base64 text itself contains no commas,
                            // so the whole payload comes through. Strings without that marker are
                            // returned as stored.
                            if (base64String.contains("base64,")) {
                                return base64String.split(",")[1];
                            } else {
                                return base64String;
                            }
                        }
                    }

                    public void setBase64String(String base64String) {
                        this.base64String = base64String;
                    }

                    public int getBrightness() {
                        return brightness;
                    }

                    public void setBrightness(int brightness) {
                        this.brightness = brightness;
                    }

                    public int getContrast() {
                        return contrast;
                    }

                    public void setContrast(int contrast) {
                        this.contrast = contrast;
                    }
                }

            }

        }
    }

    /**
     * One placed element, made of a type string, a location and one info field per kind of
     * content. Nothing in this class ties the type string to which info field is filled, so any of
     * them may be null and readers must check the one they need.
     */
    public static class ControlInfosDTO implements Serializable {
        private static final long serialVersionUID = 1L;
        private String type;
        private LocationDTO location;
        /**
         * Uses ShapeStickerInfoEntity from the entity package. Serializing a ControlInfosDTO whose
         * shapeInfo is set needs that class to be Serializable as well.
         */
        private ShapeStickerInfoEntity shapeInfo;
        private PhotoInfo photoInfo;//图片照片信息
        private TextInfoDTO textInfo;//识别文字信息
        private FacialInfo facialInfo;//萌表情
        private TableInfo tableInfo;//生成表格信息
        /**
         * Field and nested type share the name QRCodeInfo. Java reads a bare QRCodeInfo in an
         * expression as this field and in a type position as the class, so the getter returns the
         * field.
         */
        private QRCodeInfo QRCodeInfo;//二维码 信息
        private BarCodeInfoDTO barCodeInfo;//条形码 信息
        private TimeStampInfo timeStampInfo;//时间戳信息

        public String getType() {
            // Null or empty type reads as "", so a switch or equals on the result never meets
            // null; a switch on a null String would throw.
            if (TextUtils.isEmpty(type)) {
                return "";
            } else {
                return type;
            }
        }

        public void setType(String type) {
            this.type = type;
        }

        public LocationDTO getLocation() {
            return location;
        }

        public void setLocation(LocationDTO location) {
            this.location = location;
        }

        public ShapeStickerInfoEntity getShapeInfo() {
            return shapeInfo;
        }

        public void setShapeInfo(ShapeStickerInfoEntity shapeInfo) {
            this.shapeInfo = shapeInfo;
        }

        public PhotoInfo getPhotoInfo() {
            return photoInfo;
        }

        public void setPhotoInfo(PhotoInfo photoInfo) {
            this.photoInfo = photoInfo;
        }

        public TextInfoDTO getTextInfo() {
            return textInfo;
        }

        public void setTextInfo(TextInfoDTO textInfo) {
            this.textInfo = textInfo;
        }

        public FacialInfo getFacialInfo() {
            return facialInfo;
        }

        public void setFacialInfo(FacialInfo facialInfo) {
            this.facialInfo = facialInfo;
        }

        public TableInfo getTableInfo() {
            return tableInfo;
        }

        public void setTableInfo(TableInfo tableInfo) {
            this.tableInfo = tableInfo;
        }

        public QRCodeInfo getQRCodeInfo() {
            return QRCodeInfo;
        }

        public void setQRCodeInfo(QRCodeInfo QRCodeInfo) {
            this.QRCodeInfo = QRCodeInfo;
        }

        public BarCodeInfoDTO getBarCodeInfo() {
            return barCodeInfo;
        }

        public void setBarCodeInfo(BarCodeInfoDTO barCodeInfo) {
            this.barCodeInfo = barCodeInfo;
        }

        public TimeStampInfo getTimeStampInfo() {
            return timeStampInfo;
        }

        public void setTimeStampInfo(TimeStampInfo timeStampInfo) {
            this.timeStampInfo = timeStampInfo;
        }

        /**
         * Element geometry with float position, size and centre, an int rotation, a ratio that
         * starts at 1.0f and two flip flags.
         */
        public static class LocationDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private float x;
            private float y;
            private float width;
            private float height;
            /**
             * The centre defaults to 0,0 and is not derived from x, y, width and height here.
             */
            private float centerX = 0.0f;
            private float centerY = 0.0f;
            /**
             * Int rotation, stored as given with no wrap to a fixed range.
             */
            private int rotateAngle;
            private float ratio = 1.0f;  //缩放比例
            /**
             * The flip fields keep the is prefix in their own names, so the getter
             * isFlippedHorizontally has the same name as its field, while the setter drops the
             * prefix.
             */
            private boolean isFlippedHorizontally;//水平翻转
            private boolean isFlippedVertically;//垂直翻转

            public float getX() {
                return x;
            }

            public void setX(float x) {
                this.x = x;
            }

            public float getY() {
                return y;
            }

            public void setY(float y) {
                this.y = y;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public int getRotateAngle() {
                return rotateAngle;
            }

            public void setRotateAngle(int rotateAngle) {
                this.rotateAngle = rotateAngle;
            }

            /**
             * Returns the stored ratio with no floor, in contrast to
             * ContentDTO.LocationDTO.getScale, so a ratio of 0 reads as 0.
             */
            public float getRatio() {
                return ratio;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public float getCenterX() {
                return centerX;
            }

            public void setCenterX(float centerX) {
                this.centerX = centerX;
            }

            public float getCenterY() {
                return centerY;
            }

            public void setCenterY(float centerY) {
                this.centerY = centerY;
            }

            public boolean isFlippedHorizontally() {
                return isFlippedHorizontally;
            }

            public void setFlippedHorizontally(boolean flippedHorizontally) {
                this.isFlippedHorizontally = flippedHorizontally;
            }

            public boolean isFlippedVertically() {
                return isFlippedVertically;
            }

            public void setFlippedVertically(boolean flippedVertically) {
                this.isFlippedVertically = flippedVertically;
            }
        }

        /**
         * Same fields and base64 handling as ContentDTO.MetaDataDTO.PhotoInfo, but a separate
         * type, so copying between the two needs field-by-field assignment.
         */
        public static class PhotoInfo implements Serializable {
            private static final long serialVersionUID = 1L;
            private String base64String;
            private int brightness;
            private int contrast;

            public String getBase64String() {
                if (TextUtils.isEmpty(base64String)) {
                    return "";
                } else {
                    // Strips a data-URI header. With "base64," present, the text after the first
                    // comma is returned, so "data:image/jpeg;base64,QUJD" yields "QUJD". Other
                    // strings come back unchanged, and null or "" yields "".
                    if (base64String.contains("base64,")) {
                        return base64String.split(",")[1];
                    } else {
                        return base64String;
                    }
                }
            }

            public void setBase64String(String base64String) {
                this.base64String = base64String;
            }

            public int getBrightness() {
                return brightness;
            }

            public void setBrightness(int brightness) {
                this.brightness = brightness;
            }

            public int getContrast() {
                return contrast;
            }

            public void setContrast(int contrast) {
                this.contrast = contrast;
            }
        }

        /**
         * Element text style with counters that never read below 1, an int alignment, a String
         * font id and size with fallbacks "-1" and "16", a separate int size, float line space and
         * kerning, raw date and time format strings, a last-text fallback and a fixed-text flag.
         */
        public static class TextInfoDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private int autoAddNumber = 1;//自增数字
            private int autoAddCount = 1;//自增 数字 个数
            private int aligment;
            private boolean autoWrap;
            private boolean blackBackground;
            private boolean bold;
            /**
             * dateFormat and timeFormat have plain getters with no fallback, so they read null
             * until set, unlike TimeStampInfo.getDateFormat, which supplies a pattern.
             */
            private String dateFormat;
            private String fontID;
            private int fontIntSize;
            private String fontName;
            /**
             * String size with a "16" fallback, kept next to the int fontIntSize. The two are set
             * separately and nothing here keeps them equal.
             */
            private String fontSize;
            private boolean italic;
            /**
             * leading is an int while lineSpace is a float; they are independent settings with no
             * conversion between them.
             */
            private int leading;
            private float lineSpace;
            private String text;
            private String timeFormat;
            private int timeType;
            private boolean underline;
            private float kerning;
            private boolean strikethrough;
            private String lastTextStr;
            private boolean bFixedText;//固定文字
            private int archType = 0;//弧形文本类型

            public int getAutoAddNumber() {
                // Values of zero or below read as 1, so 0 gives 1, -3 gives 1 and 5 gives 5; the
                // stored field is not corrected.
                if (autoAddNumber <= 0) {
                    return 1;
                } else {
                    return autoAddNumber;
                }
            }

            public void setAutoAddNumber(int autoAddNumber) {
                this.autoAddNumber = autoAddNumber;
            }

            public int getAutoAddCount() {
                // Same floor as getAutoAddNumber: a count of 0 or below reads as 1.
                if (autoAddCount <= 0) {
                    return 1;
                } else {
                    return autoAddCount;
                }
            }

            public void setAutoAddCount(int autoAddCount) {
                this.autoAddCount = autoAddCount;
            }

            public int getAligment() {
                return aligment;
            }

            public void setAligment(int aligment) {
                this.aligment = aligment;
            }

            public boolean isAutoWrap() {
                return autoWrap;
            }

            public void setAutoWrap(boolean autoWrap) {
                this.autoWrap = autoWrap;
            }

            public boolean getBlackBackground() {
                return blackBackground;
            }

            public void setBlackBackground(boolean blackBackground) {
                this.blackBackground = blackBackground;
            }

            public boolean getBold() {
                return bold;
            }

            public void setBold(boolean bold) {
                this.bold = bold;
            }

            public String getDateFormat() {
                return dateFormat;
            }

            public void setDateFormat(String dateFormat) {
                this.dateFormat = dateFormat;
            }

            public String getFontID() {
                // An unset fontID reads "-1"; CellTextDTO and the ContentDTO text style use the
                // same fallback for their font ids.
                if (TextUtils.isEmpty(fontID)) {
                    return "-1";
                } else {
                    return fontID;
                }
            }

            public void setFontID(String fontID) {
                this.fontID = fontID;
            }

            /**
             * Primitive int with no fallback, so it reads 0 until set, even while getFontSize
             * reports "16".
             */
            public int getFontIntSize() {
                return fontIntSize;
            }

            public void setFontIntSize(int fontIntSize) {
                this.fontIntSize = fontIntSize;
            }

            public String getFontName() {
                if (TextUtils.isEmpty(fontName)) {
                    return "";
                } else {
                    return fontName;
                }
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public String getFontSize() {
                if (TextUtils.isEmpty(fontSize)) {
                    return "16";
                } else {
                    return fontSize;
                }
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public boolean getItalic() {
                return italic;
            }

            public void setItalic(boolean italic) {
                this.italic = italic;
            }

            public int getLeading() {
                return leading;
            }

            public void setLeading(int leading) {
                this.leading = leading;
            }

            public float getLineSpace() {
                return lineSpace;
            }

            public void setLineSpace(float lineSpace) {
                this.lineSpace = lineSpace;
            }

            public String getText() {
                // Same read-time line-break conversion as the other text getters: "<br/>" and
                // "</p>" become "\n", then "\r\n" becomes "\n".
                if (TextUtils.isEmpty(text)) {
                    return "";
                } else {
                    return text.replaceAll("<br/>", "\n")
                            .replaceAll("</p>", "\n")
                            .replaceAll("\r\n", "\n");
                }
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }

            public int getTimeType() {
                return timeType;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public boolean getUnderline() {
                return underline;
            }

            public void setUnderline(boolean underline) {
                this.underline = underline;
            }

            public float getKerning() {
                return kerning;
            }

            public void setKerning(float kerning) {
                this.kerning = kerning;
            }

            public boolean getStrikethrough() {
                return strikethrough;
            }

            public void setStrikethrough(boolean strikethrough) {
                this.strikethrough = strikethrough;
            }

            public String getLastTextStr() {
                // Falls back to getText() when lastTextStr is null or empty, so the fallback is
                // already converted. A stored lastTextStr gets the same three replacements; for
                // example, "p</p>q" reads as "p\nq".
                if (TextUtils.isEmpty(lastTextStr)) {
                    return getText();
                } else {
                    return lastTextStr.replaceAll("<br/>", "\n")
                            .replaceAll("</p>", "\n")
                            .replaceAll("\r\n", "\n");
                }
            }

            public void setLastTextStr(String lastTextStr) {
                this.lastTextStr = lastTextStr;
            }


            /**
             * The accessor names keep the field's lowercase b prefix, giving getbFixedText and
             * setbFixedText; the flag defaults to false.
             */
            public boolean getbFixedText() {
                return bFixedText;
            }

            public void setbFixedText(boolean bFixedText) {
                this.bFixedText = bFixedText;
            }

            public int getArchType() {
                return archType;
            }

            public void setArchType(int archType) {
                this.archType = archType;
            }
        }


        /**
         * Icon reference with a url, group id, name and icon id, all read as "" when unset. It
         * declares no serialVersionUID, so Java computes one from the class structure, and any
         * change to its members changes that value.
         */
        public static class FacialInfo implements Serializable {
            private String iconUrl;//图标外链
            private String groupID;//组ID
            private String iconName;//名称
            private String iconID;//图标ID

            public String getIconUrl() {
                if (TextUtils.isEmpty(iconUrl)) {
                    return "";
                } else {
                    return iconUrl;
                }
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getGroupID() {
                if (TextUtils.isEmpty(groupID)) {
                    return "";
                } else {
                    return groupID;
                }
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public String getIconName() {
                if (TextUtils.isEmpty(iconName)) {
                    return "";
                } else {
                    return iconName;
                }
            }

            public void setIconName(String iconName) {
                this.iconName = iconName;
            }

            public String getIconID() {
                if (TextUtils.isEmpty(iconID)) {
                    return "";
                } else {
                    return iconID;
                }
            }

            public void setIconID(String iconID) {
                this.iconID = iconID;
            }

            /**
             * Prints the raw fields, so unset values appear as null here even though every getter
             * returns "" for them.
             */
            @Override
            public String toString() {
                return "FacialInfo{" +
                        "iconID='" + iconID + '\'' +
                        ", iconName='" + iconName + '\'' +
                        ", groupID='" + groupID + '\'' +
                        ", iconUrl='" + iconUrl + '\'' +
                        '}';
            }
        }

        /**
         * Table layout with an int line width and style, lists of row heights and column widths,
         * and a list of cell entries addressed by row and column. Nothing here checks that the two
         * size lists match the row and column numbers used by the cells.
         */
        public static class TableInfo implements Serializable {
            private static final long serialVersionUID = 1L;
            private int lineWidth;//线条粗细
            private int lineStyle;//线条样式
            /**
             * Each of the three list getters returns a fresh empty list while its field is null,
             * so sizes and cells must be stored through the setters.
             */
            private List<Double> rowHeight;
            private List<Double> columnWidth;
            private List<TextInfosDTO> textInfos;

            public int getLineWidth() {
                return lineWidth;
            }

            public void setLineWidth(int lineWidth) {
                this.lineWidth = lineWidth;
            }

            public int getLineStyle() {
                return lineStyle;
            }

            public void setLineStyle(int lineStyle) {
                this.lineStyle = lineStyle;
            }

            public List<Double> getRowHeight() {
                if (rowHeight == null) {
                    return new ArrayList<>();
                } else {
                    return rowHeight;
                }
            }

            public void setRowHeight(List<Double> rowHeight) {
                this.rowHeight = rowHeight;
            }

            public List<Double> getColumnWidth() {
                // A fresh empty list on each call while unset; once set, the stored list itself is
                // returned and edits to it persist.
                if (columnWidth == null) {
                    return new ArrayList<>();
                }
                return columnWidth;
            }

            public void setColumnWidth(List<Double> columnWidth) {
                this.columnWidth = columnWidth;
            }

            public List<TextInfosDTO> getTextInfos() {
                if (textInfos == null) {
                    return new ArrayList<>();
                }
                return textInfos;
            }

            public void setTextInfos(List<TextInfosDTO> textInfos) {
                this.textInfos = textInfos;
            }

            /**
             * Prints the raw fields, so an unset list shows as null. Each TextInfosDTO entry
             * prints through its own toString, which in turn prints its cell through
             * CellTextDTO.toString.
             */
            @Override
            public String toString() {
                return "TableInfo{" +
                        "lineWidth=" + lineWidth +
                        ", lineStyle=" + lineStyle +
                        ", rowHeight=" + rowHeight +
                        ", columnWidth=" + columnWidth +
                        ", textInfos=" + textInfos +
                        '}';
            }

            /**
             * One table cell entry, made of row and column ints that default to 0 and the cell's
             * text style. Duplicate row/column pairs and out-of-range positions are not rejected
             * here.
             */
            public static class TextInfosDTO implements Serializable {
                private static final long serialVersionUID = 1L;
                private int row;
                private int column;
                private CellTextDTO cellText;

                public int getRow() {
                    return row;
                }

                public void setRow(int row) {
                    this.row = row;
                }

                public int getColumn() {
                    return column;
                }

                public void setColumn(int column) {
                    this.column = column;
                }

                public CellTextDTO getCellText() {
                    return cellText;
                }

                public void setCellText(CellTextDTO cellText) {
                    this.cellText = cellText;
                }

                /**
                 * Prints the row, the column and the cell text through CellTextDTO.toString, or
                 * "null" when no cell text is set.
                 */
                @Override
                public String toString() {
                    return "TextInfosDTO{" +
                            "row=" + row +
                            ", column=" + column +
                            ", cellText=" + cellText +
                            '}';
                }


                /**
                 * Text and style of one cell. Its getText returns the stored text with only the ""
                 * fallback and no line-break conversion, and its counters default to 0 with no
                 * floor, unlike the element text style.
                 */
                public static class CellTextDTO implements Serializable {
                    private static final long serialVersionUID = 1L;
                    private String text;
                    private String fontID;
                    private String fontName;
                    private String fontSize;
                    private int fontIntSize;
                    private int aligment;
                    private boolean bold;
                    private boolean italic;
                    private boolean underline;
                    private boolean strikethrough;
                    private boolean isSelected;
                    private float leading;
                    private float kerning;
                    private float lineSpace;
                    /**
                     * No initializer, so both counters start at 0 and read back 0 until set.
                     */
                    private int autoAddNumber;//自增数字
                    private int autoAddCount;//自增数字 个数
                    private boolean blackBackground;//是否底色为黑
                    private boolean bFixedText;//固定文字 不可编辑

                    public String getText() {
                        if (TextUtils.isEmpty(text)) {
                            return "";
                        } else {
                            return text;
                        }
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getFontID() {
                        // Null or empty font id reads as "-1", matching the element text style's
                        // fallback.
                        if (TextUtils.isEmpty(fontID)) {
                            return "-1";
                        } else {
                            return fontID;
                        }
                    }

                    public void setFontID(String fontID) {
                        this.fontID = fontID;
                    }

                    public String getFontName() {
                        if (TextUtils.isEmpty(fontName)) {
                            return "";
                        } else {
                            return fontName;
                        }
                    }

                    public void setFontName(String fontName) {
                        this.fontName = fontName;
                    }

                    public String getFontSize() {
                        // Null or empty size reads as "16", while fontIntSize is separate and
                        // stays 0 until set.
                        if (TextUtils.isEmpty(fontSize)) {
                            return "16";
                        } else {
                            return fontSize;
                        }
                    }

                    public void setFontSize(String fontSize) {
                        this.fontSize = fontSize;
                    }

                    public int getFontIntSize() {
                        return fontIntSize;
                    }

                    public void setFontIntSize(int fontIntSize) {
                        this.fontIntSize = fontIntSize;
                    }

                    public int getAligment() {
                        return aligment;
                    }

                    public void setAligment(int aligment) {
                        this.aligment = aligment;
                    }

                    public boolean isBold() {
                        return bold;
                    }

                    public void setBold(boolean bold) {
                        this.bold = bold;
                    }

                    public boolean isItalic() {
                        return italic;
                    }

                    public void setItalic(boolean italic) {
                        this.italic = italic;
                    }

                    public boolean isUnderline() {
                        return underline;
                    }

                    public void setUnderline(boolean underline) {
                        this.underline = underline;
                    }

                    public boolean isStrikethrough() {
                        return strikethrough;
                    }

                    public void setStrikethrough(boolean strikethrough) {
                        this.strikethrough = strikethrough;
                    }

                    /**
                     * Accessor pair isSelected/setSelected over the field isSelected; the flag is
                     * part of the serialized state and is also printed by toString.
                     */
                    public boolean isSelected() {
                        return isSelected;
                    }

                    public void setSelected(boolean selected) {
                        isSelected = selected;
                    }

                    public float getLeading() {
                        return leading;
                    }

                    public void setLeading(float leading) {
                        this.leading = leading;
                    }

                    public float getKerning() {
                        return kerning;
                    }

                    public void setKerning(float kerning) {
                        this.kerning = kerning;
                    }

                    public float getLineSpace() {
                        return lineSpace;
                    }

                    public void setLineSpace(float lineSpace) {
                        this.lineSpace = lineSpace;
                    }

                    public int getAutoAddNumber() {
                        return autoAddNumber;
                    }

                    public void setAutoAddNumber(int autoAddNumber) {
                        this.autoAddNumber = autoAddNumber;
                    }

                    public int getAutoAddCount() {
                        return autoAddCount;
                    }

                    public void setAutoAddCount(int autoAddCount) {
                        this.autoAddCount = autoAddCount;
                    }

                    public boolean isBlackBackground() {
                        return blackBackground;
                    }

                    public void setBlackBackground(boolean blackBackground) {
                        this.blackBackground = blackBackground;
                    }

                    public boolean isbFixedText() {
                        return bFixedText;
                    }

                    public void setbFixedText(boolean bFixedText) {
                        this.bFixedText = bFixedText;
                    }

                    /**
                     * Lists every field raw, so text, font id, name and size show null when unset
                     * even though their getters return "" or a fallback.
                     */
                    @Override
                    public String toString() {
                        return "CellTextDTO{" +
                                "text='" + text + '\'' +
                                ", fontID='" + fontID + '\'' +
                                ", fontName='" + fontName + '\'' +
                                ", fontSize='" + fontSize + '\'' +
                                ", fontIntSize=" + fontIntSize +
                                ", aligment=" + aligment +
                                ", bold=" + bold +
                                ", italic=" + italic +
                                ", underline=" + underline +
                                ", strikethrough=" + strikethrough +
                                ", isSelected=" + isSelected +
                                ", leading=" + leading +
                                ", kerning=" + kerning +
                                ", lineSpace=" + lineSpace +
                                ", autoAddNumber=" + autoAddNumber +
                                ", autoAddCount=" + autoAddCount +
                                ", blackBackground=" + blackBackground +
                                ", bFixedText=" + bFixedText +
                                '}';
                    }
                }
            }
        }

        /**
         * QR settings with field initializers: type "0", error correction "L", text "1" and empty
         * last values. Only the text and last-value getters apply a "" fallback. getQRCodeType and
         * getErrorCorrectionLevel return the field as stored, so they read null after a setter
         * stores null.
         */
        public static class QRCodeInfo implements Serializable {
            private static final long serialVersionUID = 1L;
            private String QRCodeType = "0";//二维码类型
            private String lastQRCodeType = "";
            /**
             * L is the lowest of the four standard QR error-correction levels L, M, Q and H.
             */
            private String errorCorrectionLevel = "L";//误码修正级别
            private String text = "1";//内容
            private String lastText = "";

            public String getQRCodeType() {
                return QRCodeType;
            }

            public void setQRCodeType(String QRCodeType) {
                this.QRCodeType = QRCodeType;
            }

            public String getErrorCorrectionLevel() {
                return errorCorrectionLevel;
            }

            public void setErrorCorrectionLevel(String errorCorrectionLevel) {
                this.errorCorrectionLevel = errorCorrectionLevel;
            }

            public String getText() {
                // A new object reads "1" from its initializer, but after setText("") or
                // setText(null) this returns "", not "1"; the initializer does not act as a
                // fallback.
                if (TextUtils.isEmpty(text)) {
                    return "";
                } else {
                    return text;
                }
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getLastQRCodeType() {
                if (TextUtils.isEmpty(lastQRCodeType)) {
                    return "";
                } else {
                    return lastQRCodeType;
                }
            }

            public void setLastQRCodeType(String lastQRCodeType) {
                this.lastQRCodeType = lastQRCodeType;
            }

            public String getLastText() {
                // lastText and lastQRCodeType are kept apart from text and QRCodeType, and neither
                // getter falls back to the current value.
                if (TextUtils.isEmpty(lastText)) {
                    return "";
                } else {
                    return lastText;
                }
            }

            public void setLastText(String lastText) {
                this.lastText = lastText;
            }
        }

        /**
         * Bar code options: three boolean marks defaulting to false, a type and a last type that
         * read "" when unset, and an int margin, narrow-element multiple and text position that
         * default to 0.
         */
        public static class BarCodeInfoDTO implements Serializable {
            private static final long serialVersionUID = 1L;
            private boolean showAsterisk;  //是否显示“*”符号
            private boolean showLongline; //启用长线标记
            private boolean showArrow; //启用箭头标记
            private String barcodeType; //条形码类型
            private String lastBarcodeType;//最后一次 条形码
            private int margin;//左右边距
            /**
             * No check that the multiple is positive; 0 is stored and returned as is.
             */
            private int multiple;//狭窄元素宽度
            /**
             * Int text position without a fallback; an unset value reads 0.
             */
            private int textPosition;

            public boolean isShowAsterisk() {
                return showAsterisk;
            }

            public void setShowAsterisk(boolean showAsterisk) {
                this.showAsterisk = showAsterisk;
            }

            public boolean isShowLongline() {
                return showLongline;
            }

            public void setShowLongline(boolean showLongline) {
                this.showLongline = showLongline;
            }

            public boolean isShowArrow() {
                return showArrow;
            }

            public void setShowArrow(boolean showArrow) {
                this.showArrow = showArrow;
            }

            public String getBarcodeType() {
                if (TextUtils.isEmpty(barcodeType)) {
                    return "";
                } else {
                    return barcodeType;
                }
            }

            public void setBarcodeType(String barcodeType) {
                this.barcodeType = barcodeType;
            }

            public int getMargin() {
                return margin;
            }

            public void setMargin(int margin) {
                this.margin = margin;
            }

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public int getTextPosition() {
                return textPosition;
            }

            public void setTextPosition(int textPosition) {
                this.textPosition = textPosition;
            }

            public String getLastBarcodeType() {
                // Independent of barcodeType: an unset last type reads "" even when barcodeType is
                // set.
                if (TextUtils.isEmpty(lastBarcodeType)) {
                    return "";
                } else {
                    return lastBarcodeType;
                }
            }

            public void setLastBarcodeType(String lastBarcodeType) {
                this.lastBarcodeType = lastBarcodeType;
            }
        }

        /**
         * Timestamp element settings: a long timestamp, a format pattern with a fallback, an int
         * offset and an auto-update flag.
         */
        public static class TimeStampInfo implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * Primitive long, so it reads 0 until set; this class does not fill in the current
             * time.
             */
            private long timestamp;//时间戳
            private String dateFormat;//时间格式
            /**
             * The offset is stored as given; its unit and how it is applied are not defined in
             * this class.
             */
            private int dateOffset;//时间偏移量
            private boolean autoUpdateTime;//是否自动更新时间

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getDateFormat() {
                // Null or empty format reads as "yyyy/MM/dd HH:mm:ss". Read as a
                // SimpleDateFormat-style pattern, that gives year/month/day followed by 24-hour
                // time to the second.
                if (TextUtils.isEmpty(dateFormat)) {
                    return "yyyy/MM/dd HH:mm:ss";
                }
                return dateFormat;
            }

            public void setDateFormat(String dateFormat) {
                this.dateFormat = dateFormat;
            }

            public int getDateOffset() {
                return dateOffset;
            }

            public void setDateOffset(int dateOffset) {
                this.dateOffset = dateOffset;
            }

            public boolean isAutoUpdateTime() {
                // Defaults to false; this class only stores the flag and never changes timestamp
                // itself.
                return autoUpdateTime;
            }

            public void setAutoUpdateTime(boolean autoUpdateTime) {
                this.autoUpdateTime = autoUpdateTime;
            }
        }

    }
}
