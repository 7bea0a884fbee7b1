package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.File

/**
 * 图标与缓存目录的小工具
 */
object AppIcons {
    fun backArrow(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** 目录（含子目录）中所有文件的字节数 */
    fun folderSize(folder: File): Long =
        folder.listFiles()?.sumOf { if (it.isDirectory) folderSize(it) else it.length() } ?: 0L

    /** 删除目录及其内容，全部删除成功时返回 true */
    fun deleteFolder(folder: File): Boolean = folder.deleteRecursively()
}
