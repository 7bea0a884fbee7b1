package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The comment page's members of CommentInputHelper: coroutine helpers and its cached icons.

private var clearIconCache: ImageVector? = null
private var settingsIconCache: ImageVector? = null

/** The clear (X) icon of the input bar, built on first use. */
var CommentInputHelper.clearIcon: ImageVector?
    get() = clearIconCache
    set(value) { clearIconCache = value }

/** The gear icon of the comment list header, built on first use. */
var CommentInputHelper.settingsIcon: ImageVector?
    get() = settingsIconCache
    set(value) { settingsIconCache = value }

fun CommentInputHelper.backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/** scope.launch with a suspend block; bit 0 of mask leaves context, bit 1 leaves start at default. */
fun CommentInputHelper.launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int
): Job = scope.launch(
    if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
    if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
    block
)

fun CommentInputHelper.launchTask(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

suspend fun <T> CommentInputHelper.withDispatcher(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(dispatcher, block)

suspend fun <T> CommentInputHelper.runWithContext(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(dispatcher, block)

suspend fun <T> CommentInputHelper.withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)
