/*
 * Builds every app file path from one root chosen by API level, a folder name and a file name,
 * creating the folder on the way but never the file. Most names come from an id or from
 * System.currentTimeMillis(), so two calls in the same millisecond for the same folder return the
 * same file. Fixed names such as template.pdf or print.png are reused and overwritten. The plain
 * file helpers report failure as false, 0, an empty array, "" or null instead of throwing, and URI
 * imports name their copy from the provider's display name.
 */
package com.welmelio.peripage.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps its files, and plain file operations.
 * Everything lives under one root: StorageConfig.StorageDirs.internalCacheDir above API 29 and
 * externalCacheDir below, the same choice the screens make when they build paths themselves.
 * Each kind of file has its own folder (fonts in "ttf/", emoji in "emoji/", drafts in
 * "plpDraft/", scratch files in "temp/", ...). The create/get methods only name a file and make
 * its folder; they do not create or delete the file itself.
 */
public abstract class FileUtil {

    /**
     * API 30 and above use internalCacheDir; API 29 itself and below use externalCacheDir. Callers
     * append a folder name directly, so both roots carry a trailing '/'.
     */
    private static String root() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir;
    }

    /**
     * The file name in folder dir under the root, with the folder created.
     */
    private static File file(String dir, String name) {
        // root() + dir relies on the root's trailing '/': a root of '/x/cache/' with 'ttf' gives
        // '/x/cache/ttf'. If mkdirs fails, the File is still returned and the failure only shows
        // when the file is written.
        File folder = new File(root() + dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // dir may hold nested parts such as 'label/42' or 'tattoo/temp'; mkdirs creates every
        // missing level.
        return new File(folder, name);
    }

    // region folders
    /**
     * The root folder, created if needed; the path ends with "/".
     */
    public static String getOrCreateDataDir() {
        File folder = new File(root());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Returns root() itself with its trailing '/', not the File's path, which would drop the
        // separator.
        return root();
    }

    /**
     * Target folder for compressed images.
     */
    public static String getCompressDir() {
        return file("compress", "").getPath();
    }
    // endregion

    // region downloaded resources
    public static File getFontFile(int fontId) {
        // Named by font id, so id 12 gives ttf/12.ttf; getTtfFile and getTypefaceFile return this
        // same file.
        return file("ttf", fontId + ".ttf");
    }

    public static File getTtfFile(int fontId) {
        return getFontFile(fontId);
    }

    public static File getTypefaceFile(int fontId) {
        return getFontFile(fontId);
    }

    /**
     * Fonts of the label printer's font list.
     */
    public static File getScanPlpFontFile(int fontId) {
        // A separate plpTtf folder, so a label-printer font and an app font with the same id never
        // share a file.
        return file("plpTtf", fontId + ".ttf");
    }

    public static File getEmojiFile(int emojiId) {
        return file("emoji", emojiId + ".st");
    }

    public static File getBubbleFile(int bubbleId) {
        // Bubble and theme files carry no extension, only the id or key.
        return file("bubble", String.valueOf(bubbleId));
    }

    public static File getBubbleFileByKey(String bubbleKey) {
        // String.valueOf turns a null key into the name 'null' instead of failing.
        return file("bubble", String.valueOf(bubbleKey));
    }

    public static File getThemeFile(int themeId) {
        return file("theme", String.valueOf(themeId));
    }

    public static File getResourceFile(int resourceId) {
        return file("resource", resourceId + ".png");
    }

    /**
     * Same file as getResourceFile: resource/<id>.png.
     */
    public static File getSaveFile(int resourceId) {
        return getResourceFile(resourceId);
    }

    public static File getArFile(String name) {
        return file("ar", name);
    }

    public static File getArPreviewFile() {
        // One fixed preview file, so each new preview overwrites the last one.
        return file("ar", "preview.mp4");
    }

    public static File getApkDownloadFile() {
        // A fixed name, so each download writes over the previous apk.
        return file("apk", "PeriPage.apk");
    }

    public static File getDownloadFile(String name) {
        return file("download", name);
    }
    // endregion

    // region scratch files
    public static File getTempFile(String name) {
        // Everything under temp/ is removed together by clearTempFiles.
        return file("temp", name);
    }

    public static File createTempFile(String name) {
        // Despite the name, this creates only the folder; the file appears when it is first
        // written.
        return getTempFile(name);
    }

    public static File createTempPdfFileNamed(String name) {
        return getTempFile(name);
    }

    public static File createTempPdfFile() {
        // Named by the current time in milliseconds, so two calls in the same millisecond return
        // the same file.
        return getTempFile(System.currentTimeMillis() + ".pdf");
    }

    public static File createTempPngFile() {
        return getTempFile(System.currentTimeMillis() + ".png");
    }

    public static File createTemporaryPngFile() {
        return createTempPngFile();
    }

    /**
     * A scratch image with the given suffix ("png", "jpg", ...).
     */
    public static File createImageTempFile(String suffix) {
        // suffix is joined after a dot, so pass it without one: 'png' gives <millis>.png, while
        // '.png' would give <millis>..png.
        return getTempFile(System.currentTimeMillis() + "." + suffix);
    }

    /**
     * A working copy of a photo being edited, under its own name.
     */
    public static File getPhotoOperationTempFile(String name) {
        // photo/ is outside temp/, so clearTempFiles leaves these working copies in place.
        return file("photo", name);
    }

    public static File createPrintTempFile() {
        // The print_ and flutter_print_ prefixes keep the two kinds of print image apart in temp/.
        return getTempFile("print_" + System.currentTimeMillis() + ".png");
    }

    public static File createPrintImageFile() {
        return createPrintTempFile();
    }

    public static File createFlutterPrintImgFile() {
        return getTempFile("flutter_print_" + System.currentTimeMillis() + ".png");
    }

    /**
     * The document being printed as a template; one file, replaced on every print.
     */
    public static File createTemplateFile() {
        // A fixed name inside temp/, so clearTempFiles removes it too.
        return getTempFile("template.pdf");
    }

    public static File createVideoFrameFile() {
        return file("video", "frame_" + System.currentTimeMillis() + ".png");
    }

    public static String createVideoPath() {
        return file("video", System.currentTimeMillis() + ".mp4").getPath();
    }

    public static void clearTempFiles() {
        // Deletes the temp folder itself as well; the next getTempFile call creates it again.
        deleteRecursively(new File(root() + "temp"));
    }
    // endregion

    // region per-feature files
    public static File createA4ImageFile(String name) {
        // .png is appended to name, so pass the name without an extension.
        return file("a4", name + ".png");
    }

    public static File createA4ImageFileForTime(long time) {
        return file("a4", time + ".png");
    }

    public static File createImageFile(String name) {
        return file("image", name + ".png");
    }

    /**
     * Overload of the String version; a time and a name made of the same digits give the same
     * file.
     */
    public static File createImageFile(long time) {
        return file("image", time + ".png");
    }

    public static File createBlImageFile(String imageType) {
        // imageType leads the name, so 'a' gives businessLabel/a_<millis>.jpg.
        return file("businessLabel", imageType + "_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createGraffitiFile() {
        return file("graffiti", System.currentTimeMillis() + ".png");
    }

    public static File createMaterialFile() {
        return file("material", System.currentTimeMillis() + ".png");
    }

    public static File createPuzzleViewImageFile() {
        return file("puzzle", System.currentTimeMillis() + ".png");
    }

    public static File createRecognitionBinaryFile() {
        return file("recognition", System.currentTimeMillis() + ".png");
    }

    public static File getTextPrintFile(long time) {
        return file("textPrint", "textPrint_" + time + ".jpg");
    }

    public static File createStickerFile() {
        return file("sticker", System.currentTimeMillis() + ".png");
    }

    public static File createLabelImageFile() {
        return file("label", System.currentTimeMillis() + ".png");
    }

    /**
     * A sticker image of the label draft saved at draftTime.
     */
    public static File createLabelFileForTimes(long draftTime, long time) {
        // Each label draft gets its own subfolder named by draftTime, so draftTime 42 and time 7
        // give label/42/7.png, and one draft's images can be removed as a single folder.
        return file("label/" + draftTime, time + ".png");
    }

    public static File getBillFile(int billId) {
        return file("bill", billId + ".png");
    }

    public static File getThemeBillFile(int billId) {
        // The _theme suffix keeps a bill's theme image beside its plain image in bill/.
        return file("bill", billId + "_theme.png");
    }

    public static File getBillDraftFile(long time) {
        // bill/draft sits inside bill/, so deleting bill/ removes the drafts too.
        return file("bill/draft", time + ".png");
    }

    public static File getTattooFile(long time) {
        return file("tattoo", time + ".png");
    }

    public static File createTattooTempPngFile() {
        return file("tattoo/temp", System.currentTimeMillis() + ".png");
    }

    public static File createTattooTempPdfFile() {
        return file("tattoo/temp", System.currentTimeMillis() + ".pdf");
    }

    public static void clearTattooTemporary() {
        // Removes only tattoo/temp; the files from getTattooFile stay.
        deleteRecursively(new File(root() + "tattoo/temp"));
    }

    /**
     * The wrong-question PDF; one file, replaced on every export.
     */
    public static File createWrongPdfFile() {
        return file("wrong", "wrong.pdf");
    }

    public static File createPicFile() {
        return file("wrong", "pic_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createOriginalImageFile() {
        return file("wrong", "original_" + System.currentTimeMillis() + ".png");
    }

    /**
     * The question cut out of the photo; one file that the sticker screen then opens.
     */
    public static File createQuestionStickerFile() {
        // getStickerImageFile returns this same fixed file; the copy variant below carries a
        // timestamp, so copies survive the next cut.
        return file("wrong", "questionSticker.jpg");
    }

    public static File getStickerImageFile() {
        return createQuestionStickerFile();
    }

    public static File createQuestionStickerCopyFile() {
        return file("wrong", "questionSticker_" + System.currentTimeMillis() + ".png");
    }

    public static File createPieceFile() {
        return file("wrong/piece", "piece_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createPieceStickerFile() {
        return file("wrong/piece", "pieceSticker_" + System.currentTimeMillis() + ".jpg");
    }
    // endregion

    // region label printer (PLP)
    /**
     * The image to print handed to PlpPrintActivity without a draft (timestamp -1).
     */
    public static File createPlpTempFile() {
        // A fixed print.png, overwritten by every print started without a draft;
        // getPlpPrintImagePath and the no-argument getPrintImagePath return it too.
        return file("plp", "print.png");
    }

    public static File getPlpPrintImagePath() {
        return createPlpTempFile();
    }

    public static File getPrintImagePath() {
        return createPlpTempFile();
    }

    /**
     * The image to print saved at timestamp; PlpPrintActivity finds it by the same value.
     */
    public static File createPlpDraftFile(long timestamp) {
        // getPrintImagePath(long) and getPrintPreviewFile return this same file, so preview and
        // print share one image per timestamp.
        return file("plpDraft", timestamp + ".png");
    }

    public static File getPrintImagePath(long timestamp) {
        return createPlpDraftFile(timestamp);
    }

    public static File getPrintPreviewFile(long timestamp) {
        return createPlpDraftFile(timestamp);
    }

    /**
     * Index 0 is the label image and 1 its cover, as the upload reads them back.
     */
    public static File getTempLabelFile(int index) {
        // Kept in plpDraft/ beside the drafts; indexes 0 and 1 give plpTempLabel0.png and
        // plpTempLabel1.png.
        return file("plpDraft", "plpTempLabel" + index + ".png");
    }

    public static File getLabelImageFile(long time) {
        // The label and cover for one time share plpLabel/ and differ only by suffix.
        return file("plpLabel", time + "_label.png");
    }

    public static File getCoverImageFile(long time) {
        return file("plpLabel", time + "_cover.png");
    }
    // endregion

    // region plain file operations
    public static boolean fileExistsByPath(String path) {
        // A null or empty path counts as missing without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long getFileLengthByPath(String path) {
        // Returns 0 both for a missing file and for an empty one.
        return fileExistsByPath(path) ? new File(path).length() : 0L;
    }

    /**
     * Makes sure file exists, creating its folder and an empty file; true when it exists after.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // Something already at the path counts only if it is a plain file; an existing folder
            // gives false.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // The parent folder is made first, because createNewFile fails when it is missing.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile returns false if the file appeared after the exists check, so this can
            // give false while the file is present.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean ensureFileExists(File file) {
        return createOrExistsFile(file);
    }

    /**
     * The path of name inside dir, with dir created.
     */
    public static String createFileInDir(String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name).getPath();
    }

    /** Deletes file, or a folder with what it holds. */
    public static boolean deleteFile(File file) {
        // Null counts as failure here, while deleteRecursively treats null as nothing to delete
        // and returns true.
        return file != null && deleteRecursively(file);
    }

    public static boolean deleteFileByPath(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes file, or a folder with everything in it.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            // Nothing to delete counts as success.
            return true;
        }
        // listFiles returns null for a plain file, so only folders go into the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; a child left behind makes the final delete of the
                // folder fail, and that is the result the caller sees.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Empties the folder at path and keeps the folder itself.
     */
    public static void clearDirectoryByPath(String path) {
        // A missing path or a plain file gives null from listFiles, so nothing happens.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    public static byte[] readBytes(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // Sized from length() up front; the loop keeps reading because one read may return
            // fewer bytes. If the file ends early, the rest of the array stays zero.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            // Returns an empty array on failure, the same result as for an empty file.
            return new byte[0];
        }
    }

    public static boolean writeBytesToPath(String path, byte[] bytes) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream replaces any content already in the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Declaring in as a resource means the caller's stream is closed as well, even when the
        // target cannot be opened.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks, so a file of any size is copied without loading it whole.
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFileByPath(String fromPath, String toPath) {
        // A missing source or an empty target path fails before anything is opened or created.
        if (!fileExistsByPath(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        try {
            // From here copy owns the stream and closes it; FileNotFoundException from opening the
            // source lands in the catch.
            return copy(new FileInputStream(fromPath), new File(toPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Renames when possible, else copies and deletes the original.
     */
    public static boolean moveFileByPath(String fromPath, String toPath) {
        if (!fileExistsByPath(fromPath)) {
            return false;
        }
        File target = new File(toPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // renameTo fails across file systems, for example between external and internal storage,
        // and then the copy-and-delete path runs.
        if (new File(fromPath).renameTo(target)) {
            return true;
        }
        // The source is deleted only after a successful copy, so a failed copy leaves it in place.
        return copyFileByPath(fromPath, toPath) && deleteFileByPath(fromPath);
    }
    // endregion

    // region content uris
    /**
     * The file name part of the name the providing app gives the document, or of the last path segment.
     */
    public static String getDisplayName(Context context, Uri uri) {
        String name = null;
        // Only content URIs are queried; file and other URIs go straight to the last path segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 is DISPLAY_NAME, the only column asked for.
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (name != null) {
            // Keeps what follows the last '/', so 'a/b.pdf' becomes 'b.pdf' and cannot point into
            // another folder; 'b.pdf' stays as it is, since lastIndexOf gives -1 and substring
            // starts at 0.
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        // An empty name, '.' or '..' would name the folder or its parent, so the current time in
        // milliseconds is used instead.
        return TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)
                ? String.valueOf(System.currentTimeMillis()) : name;
    }

    private static File copyUri(Context context, Uri uri, File target) {
        try {
            // openInputStream throws for a missing or unreadable URI; the catch turns that into a
            // null result.
            InputStream in = context.getContentResolver().openInputStream(uri);
            // A copy that produced an empty file counts as a failure, yet the empty file stays on
            // disk.
            if (in != null && copy(in, target) && target.length() > 0) {
                return target;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies a shared document into the app's files folder under its display name; returns the
     * copy's path, or "" when it cannot be read.
     */
    public static String copyUriToFilesDir(Context context, Uri uri) {
        // Saved straight into getFilesDir(), not under root() and with no subfolder, so a second
        // document with the same display name overwrites the first.
        File copy = copyUri(context, uri, new File(context.getFilesDir(), getDisplayName(context, uri)));
        return copy == null ? "" : copy.getPath();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return FilePathResolver.getPath(context, uri);
    }

    /**
     * Copies an opened or shared document into "import/"; null when it cannot be read.
     */
    public static File importFileFromUri(Context context, Uri uri) {
        return copyUri(context, uri, file("import", getDisplayName(context, uri)));
    }

    /**
     * Returns the target file even when the copy failed; callers check that it has content.
     */
    public static File importFileWithName(Context context, Uri uri, String fileName) {
        File target = file("import", fileName);
        // The result of copyUri is dropped, so after a failed copy the target may be missing or
        // empty.
        copyUri(context, uri, target);
        return target;
    }

    public static File importZipFromUri(Context context, Uri uri) {
        // Same as importFileFromUri but into zip/, which keeps zips apart from other imports.
        return copyUri(context, uri, file("zip", getDisplayName(context, uri)));
    }
    // endregion
}
