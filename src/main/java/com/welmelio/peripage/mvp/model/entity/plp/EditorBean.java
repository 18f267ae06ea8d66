/*
 * Models one saved label design that Gson maps to and from JSON: label width and alignment, border
 * images and insets, code and text values, emoji limits, a rotation flag, timestamps, a list of
 * content items and a list of image strings. Each ContentBean is one item on the label, and its
 * StyleBean holds that item's font and text style; both nested classes are Serializable. Every
 * String getter at all three levels except ContentBean.getUrl replaces null or empty with "".
 * Numbers, booleans, lists and the style object come back exactly as stored.
 */
package com.welmelio.peripage.mvp.model.entity.plp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends PlpPrintCommonEntity, so an instance also carries what that class defines; the toString
 * below lists only the fields declared in this class.
 */
public class EditorBean extends PlpPrintCommonEntity{

    /**
     * id is a long, while borderid and backId are ints. Copying a long id into an int would drop
     * its high bits.
     */
    @SerializedName("id")
    private long id;
    /**
     * Both timestamps are plain longs that read as 0 when the JSON has no value for them.
     */
    @SerializedName("firstSaveTime")
    private long firstSaveTime;
    @SerializedName("printTime")
    private long printTime;
    /**
     * changeLabelLength and labelWidth are stored side by side but set on their own; neither
     * setter reads or changes the other.
     */
    @SerializedName("changeLabelLength")
    private boolean changeLabelLength;
    @SerializedName("labelWidth")
    private int labelWidth;
    @SerializedName("labelAlign")
    private String labelAlign;
    /**
     * borderid and backId are separate ints, and setting one leaves the other as it was.
     */
    @SerializedName("borderid")
    private int borderid;
    /**
     * codeSize, emjoMax and maxFontSize are ints that default to 0 and have no range check, so a
     * negative or zero limit is stored as given.
     */
    @SerializedName("codeSize")//广告文字的大小
    private int codeSize;
    @SerializedName("emjoMax")//文字最大表情的数量
    private int emjoMax;
    @SerializedName("maxFontSize")//表情文字的最大大小
    private int maxFontSize;
    @SerializedName("erweimaValue")//点击生成二维码的内容
    private String erweimaValue;
    @SerializedName("codeValue")//输入的广告
    private String codeValue;
    /**
     * The three border image strings are read back through getters that return "" for null or
     * empty, so a design with no border images gives "" for each.
     */
    @SerializedName("borderleftimg")//边框左右的图片
    private String borderleftimg;
    @SerializedName("borderrightimg")//边框左右的图片
    private String borderrightimg;
    @SerializedName("brderrepeatimg")//边框平铺的图片
    private String brderrepeatimg;
    /**
     * The four inset values are ints that default to 0 and are not checked against each other or
     * against labelWidth.
     */
    @SerializedName("borderleft")//左边框的范围
    private int borderleft;
    @SerializedName("borderright")//右边框的范围
    private int borderright;
    @SerializedName("bordertop")//上边框的范围
    private int bordertop;
    @SerializedName("borderbottom")//下边框的范围
    private int borderbottom;
    @SerializedName("backId")//边框的id
    private int backId;
    @SerializedName("rotate")//屏幕是否旋转
    private boolean rotate;
    /**
     * content has no initializer, so unlike imgsList it is null until the JSON or setContent
     * provides a list. Code that walks getContent has to handle null.
     */
    @SerializedName("content")
    private List<ContentBean> content;
    /**
     * Starts as an empty ArrayList, so a bean built with new has a usable list. Passing null to
     * setImgsList replaces that list with null.
     */
    @SerializedName("imgsList")
    private List<String> imgsList = new ArrayList<>();//图片
    /**
     * The field and its JSON key are both "isSelected", while the accessors are isSelected and
     * setSelected.
     */
    @SerializedName("isSelected")
    private boolean isSelected;

    public boolean isChangeLabelLength() {
        return changeLabelLength;
    }

    public void setChangeLabelLength(boolean changeLabelLength) {
        this.changeLabelLength = changeLabelLength;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public long getFirstSaveTime() {
        return firstSaveTime;
    }

    public void setFirstSaveTime(long firstSaveTime) {
        this.firstSaveTime = firstSaveTime;
    }


    public int getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    /**
     * Returns "" when labelAlign is null or empty, so a design without an alignment gives ""
     * rather than null.
     */
    public String getLabelAlign() {
        return TextUtils.isEmpty(labelAlign) ? "" : labelAlign;
    }

    public void setLabelAlign(String labelAlign) {
        this.labelAlign = labelAlign;
    }

    public int getBorderid() {
        return borderid;
    }

    public void setBorderid(int borderid) {
        this.borderid = borderid;
    }

    public int getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(int codeSize) {
        this.codeSize = codeSize;
    }

    public int getEmjoMax() {
        return emjoMax;
    }

    public void setEmjoMax(int emjoMax) {
        this.emjoMax = emjoMax;
    }

    public int getMaxFontSize() {
        return maxFontSize;
    }

    public void setMaxFontSize(int maxFontSize) {
        this.maxFontSize = maxFontSize;
    }

    public String getErweimaValue() {
        return TextUtils.isEmpty(erweimaValue) ? "" : erweimaValue;
    }

    public void setErweimaValue(String erweimaValue) {
        this.erweimaValue = erweimaValue;
    }

    public String getCodeValue() {
        return TextUtils.isEmpty(codeValue) ? "" : codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getBorderleftimg() {
        return TextUtils.isEmpty(borderleftimg) ? "" : borderleftimg;
    }

    public void setBorderleftimg(String borderleftimg) {
        this.borderleftimg = borderleftimg;
    }

    public String getBorderrightimg() {
        return TextUtils.isEmpty(borderrightimg) ? "" : borderrightimg;
    }

    public void setBorderrightimg(String borderrightimg) {
        this.borderrightimg = borderrightimg;
    }

    public String getBrderrepeatimg() {
        return TextUtils.isEmpty(brderrepeatimg) ? "" : brderrepeatimg;
    }

    public void setBrderrepeatimg(String brderrepeatimg) {
        this.brderrepeatimg = brderrepeatimg;
    }

    public int getBorderleft() {
        return borderleft;
    }

    public void setBorderleft(int borderleft) {
        this.borderleft = borderleft;
    }

    public int getBorderright() {
        return borderright;
    }

    public void setBorderright(int borderright) {
        this.borderright = borderright;
    }

    public int getBordertop() {
        return bordertop;
    }

    public void setBordertop(int bordertop) {
        this.bordertop = bordertop;
    }

    public int getBorderbottom() {
        return borderbottom;
    }

    public void setBorderbottom(int borderbottom) {
        this.borderbottom = borderbottom;
    }

    public int getBackId() {
        return backId;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }

    public boolean isRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this design's
     * content.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Also returns the live list, so adding a path through the result adds it to this bean.
     */
    public List<String> getImgsList() {
        return imgsList;
    }

    public void setImgsList(List<String> imgsList) {
        this.imgsList = imgsList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "EditorBean{" +
                "id=" + id +
                ", firstSaveTime=" + firstSaveTime +
                ", printTime=" + printTime +
                ", changeLabelLength=" + changeLabelLength +
                ", labelWidth=" + labelWidth +
                ", labelAlign='" + labelAlign + '\'' +
                ", borderid=" + borderid +
                ", codeSize=" + codeSize +
                ", emjoMax=" + emjoMax +
                ", maxFontSize=" + maxFontSize +
                ", erweimaValue='" + erweimaValue + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", borderleftimg='" + borderleftimg + '\'' +
                ", borderrightimg='" + borderrightimg + '\'' +
                ", brderrepeatimg='" + brderrepeatimg + '\'' +
                ", borderleft=" + borderleft +
                ", borderright=" + borderright +
                ", bordertop=" + bordertop +
                ", borderbottom=" + borderbottom +
                ", backId=" + backId +
                ", rotate=" + rotate +
                ", content=" + content +
                ", imgsList=" + imgsList +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * One element placed on a label. type and time are plain strings, and the emoji, code, text
     * and style fields are held side by side with no check tying them to type.
     */
    public static class ContentBean implements Serializable {

        @SerializedName("type")
        private String type;
        @SerializedName("time")
        private String time;
        @SerializedName("img")
        private String img;//emoji
        /**
         * A ContentBean made with new starts at 100f. Gson builds this class through its no-arg
         * constructor, so 100f stays when the JSON has no emjoSize.
         */
        @SerializedName("emjoSize")
        private float emjoSize = 100f;//emoji大小  默认100
        @SerializedName("codeName")
        private String codeName;//二维码名字
        /**
         * codeValue and codeTest are separate strings: setting one leaves the other unchanged, so
         * the shown value and the printed value can differ.
         */
        @SerializedName("codeValue")
        private String codeValue;//二维码UI显示值
        @SerializedName("codeTest")
        private String codeTest;//二维码 打印值
        @SerializedName("url")
        private String url;//二维码
        @SerializedName("erweimaValue")
        private String erweimaValue;//二维码

        /**
         * emjoId defaults to 0 and is not checked against any list of known ids.
         */
        @SerializedName("emjoId")
        private int emjoId;//Emoji id  用户标识是普通的emoji还是自定义的emoji
        @SerializedName("icon_uri")
        private String icon_uri;
        /**
         * width is a double that defaults to 0.0 when the JSON gives no width.
         */
        @SerializedName("width")
        private double width;
        @SerializedName("text")
        private String text;//文字
        /**
         * style has no initializer, so getStyle returns null until the JSON or setStyle supplies a
         * StyleBean.
         */
        @SerializedName("style")
        private StyleBean style;

        public String getType() {
            return TextUtils.isEmpty(type) ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return TextUtils.isEmpty(time) ? "" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImg() {
            return TextUtils.isEmpty(img) ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public float getEmjoSize() {
            return emjoSize;
        }

        public void setEmjoSize(float emjoSize) {
            this.emjoSize = emjoSize;
        }

        public String getCodeName() {
            return TextUtils.isEmpty(codeName) ? "" : codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return TextUtils.isEmpty(codeValue) ? "" : codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getCodeTest() {
            return TextUtils.isEmpty(codeTest) ? "" : codeTest;
        }

        public void setCodeTest(String codeTest) {
            this.codeTest = codeTest;
        }

        /**
         * getUrl is the only String getter in ContentBean that returns its field unchanged, so it
         * can return null.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getErweimaValue() {
            return TextUtils.isEmpty(erweimaValue) ? "" : erweimaValue;
        }

        public void setErweimaValue(String erweimaValue) {
            this.erweimaValue = erweimaValue;
        }

        public int getEmjoId() {
            return emjoId;
        }

        public void setEmjoId(int emjoId) {
            this.emjoId = emjoId;
        }

        /**
         * Turns a null or empty icon_uri into "", unlike EditorAddEmojiShowBean, which returns its
         * icon_uri as stored.
         */
        public String getIcon_uri() {
            return TextUtils.isEmpty(icon_uri) ? "" : icon_uri;
        }

        public void setIcon_uri(String icon_uri) {
            this.icon_uri = icon_uri;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public String getText() {
            return TextUtils.isEmpty(text) ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public StyleBean getStyle() {
            return style;
        }

        public void setStyle(StyleBean style) {
            this.style = style;
        }

        /**
         * Text styling for one content item. The four style flags default to false and are
         * independent, so any mix of italic, bold, strike-through and the decration flag can be
         * stored.
         */
        public static class StyleBean implements Serializable {

            @SerializedName("fontId")
            private String fontId;//fontId
            /**
             * fontSize is an int that defaults to 0 and has no range check.
             */
            @SerializedName("fontSize")
            private int fontSize;//字体大小
            @SerializedName("fontUrl")
            private String fontUrl;//字体保存的地址

            @SerializedName("italic")
            private boolean italic;//是否是斜体
            @SerializedName("bold")
            private boolean bold;//是否是加粗
            @SerializedName("textStrikeThru")
            private boolean textStrikeThru;//是否是删除线
            @SerializedName("decration")
            private boolean decration;//是否是加下划线
            @SerializedName("textAlign")
            private String textAlign;//对其方式

            public String getFontId() {
                return TextUtils.isEmpty(fontId) ? "" : fontId;
            }

            public void setFontId(String fontId) {
                this.fontId = fontId;
            }

            public int getFontSize() {
                return fontSize;
            }

            public void setFontSize(int fontSize) {
                this.fontSize = fontSize;
            }

            public String getFontUrl() {
                return TextUtils.isEmpty(fontUrl) ? "" : fontUrl;
            }

            public void setFontUrl(String fontUrl) {
                this.fontUrl = fontUrl;
            }

            public boolean isItalic() {
                return italic;
            }

            public void setItalic(boolean italic) {
                this.italic = italic;
            }

            public boolean isBold() {
                return bold;
            }

            public void setBold(boolean bold) {
                this.bold = bold;
            }

            public boolean isTextStrikeThru() {
                return textStrikeThru;
            }

            public void setTextStrikeThru(boolean textStrikeThru) {
                this.textStrikeThru = textStrikeThru;
            }

            public boolean isDecration() {
                return decration;
            }

            public void setDecration(boolean decration) {
                this.decration = decration;
            }

            /**
             * Gives "" when no alignment was set, so callers compare against "" rather than null.
             */
            public String getTextAlign() {
                return TextUtils.isEmpty(textAlign) ? "" : textAlign;
            }

            public void setTextAlign(String textAlign) {
                this.textAlign = textAlign;
            }
        }


    }
}
