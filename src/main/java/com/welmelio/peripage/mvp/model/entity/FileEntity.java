/*
 * Describes a file from storage, such as a photo, with its id, name, size in bytes, path, MIME and
 * media type, title, added and modified times and a check mark. Two static helpers turn a byte
 * count into a short size label and a count of seconds into a formatted date string. The instance
 * getters return fields as stored, except getData, which turns a null or empty path into an empty
 * string.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileEntity implements Serializable {
    /**
     * Changing this value makes previously serialized FileEntity objects fail to deserialize.
     */
    private static final long serialVersionUID = -6270085037396793297L;

    /**
     * id : 119
     * name : IMG_9999.jpg
     * size : 353257
     * data : /storage/emulated/0/p5/photos/IMG_9999.jpg
     * mimeType : image/jpeg
     * mediaType : 3
     * title : IMG_9999
     * dateAdded : 1595259861
     * dateModified : 1595440065
     * check : true
     */

    @SerializedName("id")
    private int id;

    @SerializedName("iconId")
    private int iconId;

    @SerializedName("check")
    private boolean check;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private long size;

    @SerializedName("data")
    private String data;

    @SerializedName("mimeType")
    private String mimeType;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("title")
    private String title;

    @SerializedName("dateAdded")
    private long dateAdded;

    @SerializedName("dateModified")
    private long dateModified;

    /*
        把字节转换成为kb,MB,GB
     */
    public static String formatSize(long size) {
        // Each unit step uses integer division by 1024, so B and KB results drop any fraction, and
        // MB and GB show two decimals that are truncated rather than rounded: 1,100,000 bytes
        // gives 1074 KB, then 107400/1024 = 104, shown as 1.04MB. Negative sizes take this first
        // branch, and there is no unit above GB, so 2048 GB prints as 2048.00GB.
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        // kbSize keeps the whole KB count because the MB branch computes its decimals from KB, not
        // from the already truncated MB value.
        long kbSize = size;
        if (size < 1024) {
            //如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
            //因为还没有到达要使用另一个单位的时候
            //接下去以此类推
            return String.valueOf(size) + "KB";
        } else {
            size = size / 1024;
        }

        // For 1,572,864 bytes, the KB value is 1536 and the MB value is 1. So 1536*100/1024 = 150,
        // which gives "1.50MB". The fraction is size % 100, padded to two digits.
        if (size < 1024) {
            //以MB为单位时保留小数部分，
            //因此，把KB数乘以100之后再除于1024，然后取余
            size = kbSize * 100 / 1024;
            return String.valueOf((size / 100)) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "MB";

        } else {
            //否则如果要以GB为单位的，先除于1024再作同样的处理
            size = size * 100 / 1024;
            // Here size holds whole MB, so the decimals come from MB: 1536 MB gives 153600/1024 =
            // 150, shown as 1.50GB.
            return String.valueOf((size / 100)) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "GB";
        }
    }

    /*
     * 秒转换为时间格式
     */
    public static String seconds2Date(long seconds, String format) {
        // A null or empty pattern falls back to year-month-day hours:minutes:seconds, and the
        // formatter uses the default locale and time zone.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // Appending "000" to the decimal text multiplies by 1000 to get milliseconds, so 90
        // becomes 90000; a count large enough to push that text past the long range makes
        // Long.valueOf throw NumberFormatException instead of wrapping around.
        return dateFormat.format(new Date(Long.valueOf(seconds + "000")));
    }

    public String getData() {
        return !TextUtils.isEmpty(data) ? data : "";
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDateModified() {
        return dateModified;
    }

    public int getIconId() {
        return iconId;
    }

    public int getId() {
        return id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "File={\n" + "id:"
                + id + "\n" + "name:"
                + name + "\n" + "size:"
                + size + "\n" + "data:"
                + data + "\n" + "mimeType:"
                + mimeType + "\n" + "mediaType:"
                + mediaType + "\n" + "title:"
                + title + "\n" + "dateAdded:"
                + dateAdded + "\n" + "dateModified:"
                + dateModified + "\n" + "check:"
                + check + "}";
    }
}
