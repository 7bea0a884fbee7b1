package com.zalmetra.wav.model.seeting

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.zalmetra.wav.R

/**
 * Settings action that shows the current version label followed by the package's version name in
 * a short toast.
 */
class AppVersionToaster : (Context, Intent?) -> Unit {
    override fun invoke(ctx: Context, baseIntent: Intent?) {
        Toast.makeText(
            ctx,
            ctx.getString(R.string.app_version_current) + ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName,
            Toast.LENGTH_SHORT
        ).show()
    }
}
