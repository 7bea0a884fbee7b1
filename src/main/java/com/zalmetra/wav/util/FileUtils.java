package com.zalmetra.wav.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * File for a picked uri, or null when it has no readable path.
 */
public class FileUtils {
    public static File getFile(Context context, Uri uri) {
        // A null path means neither a readable path nor a cache copy was found.
        String path = FileUtil.getPath(context, uri);
        return path == null ? null : new File(path);
    }
}
