/*
 * Holds vector icons set at run time, hands out the back arrow from CommentInputHelper, and
 * measures or deletes cache folders on disk.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector
import common.CommentInputHelper
import java.io.File

/**
 * 图标缓存与缓存目录工具
 */
object AppIcons {
    /**
     * Each icon is null until it is assigned, so readers must handle null.
     */
    var callSplitIcon: ImageVector? = null
    var createIcon: ImageVector? = null
    var outlinedGrade: ImageVector? = null
    var sendIcon: ImageVector? = null

    fun backArrow(): ImageVector = CommentInputHelper.backArrow()

    /**
     * 目录（或文件）占用的字节数
     */
    fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    /**
     * 删除目录及其内容，成功返回 true
     */
    fun deleteFolder(file: File): Boolean = file.deleteRecursively()
}
