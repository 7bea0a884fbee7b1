package com.zalmetra.wav.frame.screen.main

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

/**
 * Builds a content Uri for the APK at fileUrl, starts the package installer with it, then ends
 * this process; nothing after the call runs.
 */
internal suspend fun openUpdateFile(fileUrl: String, applicationContext: Context) {
    val file = File(fileUrl)
    val apkIntent = Intent(Intent.ACTION_VIEW)
        .apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    // 1. 构造 FileProvider 授权 Uri
    val authority = applicationContext.applicationContext.packageName + ".fileprovider"
    // The provider's configured roots and authority are read directly so the Uri can be built here
    // without going through the provider's own lookup.
    val provider = FileProvider.b(
        applicationContext,
        authority
    )
    // 2. ========= 复刻 provider.getUriForFile(file) 的核心算法 =========
    // 2.1 计算 file 的“规范路径”（Canonical Path）—— 消除所有 .. . 和符号链接
    val pathSegments = try {
        // Canonical form lets the prefix match below compare like with like; an unresolvable path
        // becomes IllegalArgumentException.
        file.canonicalPath
    } catch (e: IOException) {
        // 解析失败时抛出异常
        throw IllegalArgumentException("Failed to resolve canonical path for $file")
    }
    // 2.2 接下来找到“最具体”的 root（路径前缀最长）
    var currentRoot: Map.Entry<String, File>? = null
    for (rootEntry in provider.mRoots.entries) {
        val rootPath = rootEntry.value.path
        // Longest matching root wins, e.g. roots "/data/x" and "/data/x/dl" both prefix
        // "/data/x/dl/a.apk", so "/data/x/dl" is chosen.
        if (pathSegments.startsWith(rootPath) && (currentRoot == null || rootPath.length > currentRoot.value.path.length)) {
            currentRoot = rootEntry
        }
    }
    // 如果找不到匹配的 root，则抛异常
    if (currentRoot == null) {
        // A file outside every configured root cannot be shared, so the install is abandoned here.
        throw IllegalArgumentException("Failed to find configured root that contains $pathSegments")
    }
    // 2.3 计算需要的相对路径部分
    val rootPath = currentRoot.value.path
    // 如果 rootPath 本身以 "/" 结尾，就不跳过那个 1 位偏移；否则跳过 1 位
    val startIndex = if (rootPath.endsWith("/")) rootPath.length else rootPath.length + 1
    // 得到例如 "downloads/app.apk"
    val relativeTail = pathSegments.substring(startIndex)
    // 2.4 对每一段进行 Uri.encode（name 部分和真实相对路径部分要分别编码，再拼起来）
    val encodedName = Uri.encode(currentRoot.key) // xml 里 name=xxx，可能含特殊字符，需要编码
    // Encoding with "/" allowed keeps the tail's directory structure, e.g. "dl dir/a.apk" becomes
    // "dl%20dir/a.apk".
    val encodedRelative = Uri.encode(relativeTail, "/") // 保持 '/' 不被编码
    // 最终 encodedPath： <name>/<encodedRelative>
    val encodedPath = "$encodedName/$encodedRelative"
    // 2.5 最后把所有分段编号（百分号编码）拼成终极 Uri
    val packageContentUri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(provider.mAuthority)
        .encodedPath(encodedPath)
        .build()
    val mimeType = "application/vnd.android.package-archive"
    apkIntent.setDataAndType(packageContentUri, mimeType)
    applicationContext.startActivity(apkIntent)
    // The process is killed right after handing off to the installer, so any state not saved
    // before this call is lost.
    Process.killProcess(Process.myPid())
}
