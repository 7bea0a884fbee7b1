/*
 * getPath derives a path from the document id, a provider's legacy _data column or a file uri, and
 * keeps it only if that file is readable. Otherwise copyToCache streams the content into the cache
 * folder under its display name. getDataColumn and copyToCache swallow their failures and return
 * null, so getPath yields a path or null and never throws from them.
 */
package com.zalmetra.wav.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Path on disk for a uri the file picker returned. Where the provider names no file (newer
 * Android versions), the content is copied into the cache folder under its display name and that
 * copy's path is returned. Null when neither works.
 */
public class FileUtil {

    public static String getPath(Context context, Uri uri) {
        String path = null;
        // A document id is split on ':', e.g. "primary:Music/a.mp3" gives ["primary",
        // "Music/a.mp3"].
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is mapped, so "1234-5678:x" leaves path null and falls
                // through to the copy.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id carries the absolute path after its 4-character prefix.
                    path = docId.substring(4);
                } else if (docId.matches("\\d+")) {
                    path = getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                // Any type other than audio or video is looked up in the images table by its _id.
                Uri contentUri = "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        // A stale or unreadable _data path still falls back to copying.
        if (path != null && new File(path).canRead()) return path;
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider lacks _data, and the catch turns
                // that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // no such column or no access: the caller falls back to a copy
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            // no display name: the last path segment is used
        }
        // An opaque uri can have no last segment, and then no copy is made.
        if (name == null) name = uri.getLastPathSegment();
        if (name == null) return null;
        // getName strips any directory part, e.g. "a/b.mp3" becomes "b.mp3", and an existing copy
        // of that name is overwritten.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            // The content is copied in 8192-byte chunks until read reports end of stream (-1).
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            // Any read or write failure yields null, the same no-path result getPath returns.
            return null;
        }
    }
}
