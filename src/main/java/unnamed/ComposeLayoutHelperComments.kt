package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode

/**
 * Applies the node's modifier materializer, then opens the content group (contentKey).
 */
internal fun ComposeLayoutHelper.applyMaterializer(
    changed: Int,
    materializer: ComposableLambda,
    updater: SkippableUpdater<ComposeUiNode>,
    composer: Composer,
    contentKey: Int
) {
    // The materializer runs before the content group opens, so its groups stay outside it; the
    // caller closes contentKey afterwards.
    materializer.invoke(updater, composer, changed)
    composer.startReplaceableGroup(contentKey)
}
