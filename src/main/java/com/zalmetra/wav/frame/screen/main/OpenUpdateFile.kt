/*
 * Hands a downloaded APK file to the system installer through a FileProvider content URI with read
 * access granted, then ends the app's own process once the install activity has started.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context
import android.content.Intent
import android.os.Process

import androidx.core.content.FileProvider

import java.io.File

internal suspend fun openUpdateFile(fileUrl: String, applicationContext: Context) {
    val file = File(fileUrl)
    val apkIntent = Intent(Intent.ACTION_VIEW)
        .apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    // 1. 构造 FileProvider 授权 Uri
    val authority = applicationContext.applicationContext.packageName + ".fileprovider"
    // Throws if the file lies outside the paths configured for this authority.
    val packageContentUri = FileProvider.getUriForFile(applicationContext, authority, file)
    val mimeType = "application/vnd.android.package-archive"
    apkIntent.setDataAndType(packageContentUri, mimeType)
    applicationContext.startActivity(apkIntent)
    Process.killProcess(Process.myPid())
}
