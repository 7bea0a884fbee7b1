package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * Shared steps of the compiled-form layouts: open a Row's groups, write the node's key hash, close
 * the groups.
 */
internal object ComposeLayoutHelper {

    private val rowPolicy: @Composable (Arrangement.Horizontal, Alignment.Vertical) -> MeasurePolicy =
        ::rowMeasurePolicy

    /**
     * Opens the Row group (rowKey), gets its measure policy, then opens the Layout group (layoutKey).
     */
    fun rowMeasurePolicy(
        composer: Composer,
        rowKey: Int,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        layoutComposer: Composer,
        layoutKey: Int
    ): MeasurePolicy {
        // The Row group opens first, because rowMeasurePolicy is composable and must run inside
        // that group.
        composer.startReplaceableGroup(rowKey)
        // Passing 0 as the changed flags marks no argument as known unchanged, so nothing is
        // skipped.
        @Suppress("UNCHECKED_CAST")
        val policy = (rowPolicy as (Arrangement.Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy)(
            horizontalArrangement, verticalAlignment, composer, 0
        )
        // The Layout group is left open, so the caller must close it and the Row group, for
        // example with endGroups.
        layoutComposer.startReplaceableGroup(layoutKey)
        return policy
    }

    /**
     * Remembers the key hash and applies it to the current node.
     */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /**
     * Closes four groups in order; true closes a node, false a replaceable group.
     */
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Each end call closes the most recently opened group or node, so the flags must match
        // what is open, innermost first.
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
