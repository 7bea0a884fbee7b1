/*
 * Holds four settable icon fields, returns two fixed Material icons and forwards to
 * kotlinx.coroutines launch and withContext. applyMaxLength and updateTitle cut a text field value
 * to a length before storing it in state.
 */
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 各页面共用的小工具：图标缓存、协程启动与切换、输入长度限制
 */
object CommentInputHelper {
    /**
     * These stay null until some caller assigns them, so readers must handle null.
     */
    var checkIcon: ImageVector? = null
    var clearIcon: ImageVector? = null
    var deleteIcon: ImageVector? = null
    var settingsIcon: ImageVector? = null

    /**
     * Builds the coroutines CancellationException with a message and a cause.
     */
    fun cancellationException(message: String, cause: Throwable?): kotlinx.coroutines.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    fun backArrow(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    fun recordingIcon(): ImageVector = Icons.Filled.Mic

    /**
     * scope.launch 的参数形式：defaults 的第 1 位表示用默认上下文，第 2 位表示用默认启动方式
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    /**
     * Launches with the scope's own context and CoroutineStart.DEFAULT, like launch with defaults
     * 3.
     */
    fun launchTask(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)

    /**
     * Suspends until block finishes in context and returns its result.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * 输入超过 maxLength 时截断到 maxLength
     */
    fun applyMaxLength(state: MutableState<TextFieldValue>, proposedValue: TextFieldValue, maxLength: Int) {
        // Only the text is cut: maxLength 5 with "abcdefg" stores "abcde", and input at or under
        // the limit is stored as proposed.
        state.value = if (proposedValue.text.length <= maxLength) proposedValue
        else proposedValue.copy(text = proposedValue.text.take(maxLength))
    }

    /**
     * state must hold a TextFieldValue, because the unchecked cast lets any MutableState through
     * and is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateTitle(state: MutableState<*>, proposedValue: TextFieldValue, maxLength: Int) =
        applyMaxLength(state as MutableState<TextFieldValue>, proposedValue, maxLength)
}
