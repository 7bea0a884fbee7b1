/*
 * Settings action that measures the app's cache directory, deletes it, and toasts the success text
 * with the freed size in megabytes; any exception is only printed, with no toast.
 */
package com.zalmetra.wav.model.seeting

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.zalmetra.wav.R

import icons.AppIcons

class CleanCacheToaster : (Context, Intent?) -> Unit {
    override fun invoke(ctx: Context, baseIntent: Intent?) {
        try {
            val cache = ctx.cacheDir
            // If the cache path is not a directory, nothing is deleted and no toast is shown.
            if (cache.isDirectory) {
                val msg = ctx.getString(R.string.clean_cache_success)
                // Size is only reported when the cache was actually removed
                val size = if (cache.exists()) {
                    val s = AppIcons.folderSize(cache)
                    if (AppIcons.deleteFolder(cache)) s else 0L
                } else 0L
                // Bytes become megabytes with two decimals, e.g. 1572864 bytes gives 1.50.
                val sizeMb = String.format("%.2f", size / 1024.0 / 1024.0)
                Toast.makeText(ctx, "$msg $sizeMb MB", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
