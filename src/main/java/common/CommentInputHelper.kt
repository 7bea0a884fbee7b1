package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Helpers shared by the screens: coroutine launching, cached icons.
 */
object CommentInputHelper {

    /** The check-mark icon, built on first use. */
    var checkIcon: ImageVector? = null

    /** A CancellationException with the given message and cause. */
    fun cancellationException(message: String, cause: Throwable?): kotlinx.coroutines.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    /**
     * scope.launch with its defaults: bit 0 of mask leaves context, bit 1 leaves start at default.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )
    }

    /** The microphone icon of the record button. */
    fun recordingIcon(): ImageVector = Icons.Filled.Mic
}
