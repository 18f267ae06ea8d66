package com.welmelio.peripage.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public abstract class FilePathResolver {

    /**
     * Return the value of the data column for this Uri.
     */
    public static String queryDataColumn(Context context, Uri uri,
                                         String selection, String[] selectionArgs) {
        // Reads the _data column of the first row. No cursor or no rows gives null.
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            // Any failure, such as a provider without _data, returns whatever
            // FileUtil.copyUriToFilesDir gives for this uri.
            e.printStackTrace();
            return FileUtil.copyUriToFilesDir(context, uri);
        } finally {
            // finally also runs on the returns above, so the cursor is always closed.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Return uri represented document file on external storage
     *
     * @param context       context the activity
     * @param contentUri    starts with content:// , like content://media/external/file/109
     * @return              file path
     */

    public static String getPath(Context context, Uri contentUri) {

        // Only the listed providers are handled. Any other document URI, or a non-primary storage
        // volume, returns null.
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // An id like "primary:Download/a.pdf" gives <external storage>/Download/a.pdf. An
                // id without ":" makes split[1] throw ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(contentUri)) {

                // A non-numeric id makes Long.valueOf throw NumberFormatException; the document
                // is then copied with FileUtil.copyUriToFilesDir.
                final String id = DocumentsContract.getDocumentId(contentUri);
                final Uri contentCRUri;
                try {
                    contentCRUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return FileUtil.copyUriToFilesDir(context, contentUri);
                }

                return queryDataColumn(context, contentCRUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // For example, "image:42" queries the images table for _id 42. A type other than
                // image, video or audio is copied with FileUtil.copyUriToFilesDir.
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentMCUri = null;
                if ("image".equals(type)) {
                    contentMCUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentMCUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentMCUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return FileUtil.copyUriToFilesDir(context, contentUri);
                }

                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return queryDataColumn(context, contentMCUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return queryDataColumn(context, contentUri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }

    /**
     * @param uri
     * @return Whether the Uri authority is Downloads.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri
     * @return Whether the URI is from primary external storage.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri
     * @return Whether the URI is from MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }
}
