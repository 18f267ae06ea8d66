/*
 * Builds one LIKE clause per suffix against the file path column and queries external media-store
 * files sorted by date added. Each row becomes a FileEntity with an icon picked from its
 * extension. start runs query on a new thread and posts the list back through a main-looper
 * Handler. cancel stops the row loop early and suppresses the callback. running and cancelled are
 * volatile because the worker, the main thread and callers all read them.
 */
package loader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.FileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the documents on the device whose names end in one of the given suffixes, from the media
 * store, newest or oldest first. The query runs on a worker thread and the result is delivered
 * on the main thread, unless the task was cancelled first.
 */
public class FileLoadTask {

    /**
     * Receives the FileEntity list of the matching documents.
     */
    public interface LoadCallback {
        /**
         * Called on the main thread with a list that is never null; it is empty when nothing
         * matched, the cursor was null or storage permission was missing.
         */
        void onLoaded(List fileList);
    }

    /**
     * The column order is fixed because query reads the cursor by position 0 to 8, so inserting or
     * reordering a column here shifts every getter below.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    private final String[] suffixes;
    private final boolean ascending;
    private final LoadCallback callback;
    /**
     * Bound to the main looper, so the callback runs on the UI thread whatever thread called
     * start.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from start until the posted result runs on the main thread, or until cancel is called.
     */
    private volatile boolean running;
    /**
     * Once set, the row loop stops at its next check and the posted result skips the callback.
     */
    private volatile boolean cancelled;

    public FileLoadTask(String[] suffixes, boolean ascending, LoadCallback callback) {
        this.suffixes = suffixes;
        this.ascending = ascending;
        this.callback = callback;
    }

    public void start() {
        running = true;
        // The resolver query and the row reads block, so they run on their own thread rather than
        // the caller's.
        new Thread(() -> {
            List<FileEntity> files = query();
            mainHandler.post(() -> {
                // Cleared on the main thread only after the worker has finished, so isRunning
                // stays true until the result has reached the main thread.
                running = false;
                // A cancel issued while rows were still being read, or before this post ran, drops
                // the result here, including any partial list.
                if (!cancelled && callback != null) {
                    callback.onLoaded(files);
                }
            });
        }, "FileLoadTask").start();
    }

    /**
     * Only raises flags and does not interrupt the worker, so a resolver query already in progress
     * still finishes before the loop notices.
     */
    public void cancel() {
        cancelled = true;
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    private List<FileEntity> query() {
        List<FileEntity> files = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        // Example: suffixes {".pdf", ".docx"} give the selection "_data LIKE ? OR _data LIKE ?"
        // with the args "%.pdf" and "%.docx", which match any path ending in either.
        String[] args = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            if (i > 0) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            // The leading % anchors the pattern at the end of the path, and the suffix travels as
            // a bound argument rather than as part of the SQL text.
            args[i] = "%" + suffixes[i];
        }
        // Ascending lists the oldest additions first; descending lists the newest first.
        String order = MediaStore.Files.FileColumns.DATE_ADDED + (ascending ? " ASC" : " DESC");
        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        // try-with-resources closes the cursor on every exit, and Java skips closing a null
        // resource, so a null cursor needs no special case.
        try (Cursor cursor = resolver.query(uri, PROJECTION, selection.toString(), args, order)) {
            // cancelled is checked on every row, so a cancel stops the scan after the current row
            // rather than at the end.
            while (cursor != null && cursor.moveToNext() && !cancelled) {
                FileEntity entity = new FileEntity();
                entity.setId(cursor.getInt(0));
                entity.setData(cursor.getString(1));
                entity.setName(cursor.getString(2));
                entity.setTitle(cursor.getString(3));
                entity.setSize(cursor.getLong(4));
                entity.setMimeType(cursor.getString(5));
                entity.setMediaType(cursor.getString(6));
                entity.setDateAdded(cursor.getLong(7));
                entity.setDateModified(cursor.getLong(8));
                // The icon is chosen from the same path column that the selection matched.
                entity.setIconId(iconFor(cursor.getString(1)));
                files.add(entity);
            }
        } catch (SecurityException e) {
            // Without storage permission the list stays empty.
        }
        return files;
    }

    private static int iconFor(String path) {
        // Lower-casing with the root locale makes ".PDF" match ".pdf" whatever the device
        // language; a null path becomes empty and falls through to -1.
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.mipmap.icon_word_s;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.mipmap.icon_excel_s;
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return R.mipmap.icon_ppt_s;
        } else if (name.endsWith(".pdf")) {
            return R.mipmap.icon_pdf_s;
        } else if (name.endsWith(".txt")) {
            return R.mipmap.icon_txt_s;
        }
        // -1 means no icon, for example for a suffix outside these five families.
        return -1;
    }
}
