package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The comment page's cached icons in AppIcons, each built on first use.

private var sendIconCache: ImageVector? = null
private var callSplitIconCache: ImageVector? = null
private var outlinedGradeCache: ImageVector? = null

var AppIcons.sendIcon: ImageVector?
    get() = sendIconCache
    set(value) { sendIconCache = value }

var AppIcons.callSplitIcon: ImageVector?
    get() = callSplitIconCache
    set(value) { callSplitIconCache = value }

var AppIcons.outlinedGrade: ImageVector?
    get() = outlinedGradeCache
    set(value) { outlinedGradeCache = value }
