/*
 * Builds the item list for the About Us LazyColumn. Three paragraph items, two fixed items from
 * AboutUsFixedItems and the developer section are added in a set order, giving six items, or seven
 * when the language setting adds the fourth paragraph. The item classes are instantiated afresh
 * each time their item composes.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

internal class AboutUsLazyColumnContent(
    private val language: LanguageSetting,
    private val fontSize: Long,
    private val modifier: Modifier,
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each item runs its lambda class with the item's composer.
        lazyListScope.item { AboutUsContentsOne(fontSize, modifier, language)(this, currentComposer, 0) }

        lazyListScope.item(content = AboutUsFixedItems.afterIntroItem)

        lazyListScope.item { AboutUsContentsTwo(fontSize, modifier, language)(this, currentComposer, 0) }

        lazyListScope.item { AboutUsContentsThree(fontSize, modifier, language)(this, currentComposer, 0) }


        // This is the only branch that depends on the language setting. Without it, the list goes
        // straight from the third paragraph to beforeDeveloperItem.
        if (language.isExtendedContentEnabled()){
            lazyListScope.item { AboutUsContentsFour(fontSize, modifier, language)(this, currentComposer, 0) }

        }

        lazyListScope.item(content = AboutUsFixedItems.beforeDeveloperItem)

        lazyListScope.item { AboutUsDeveloperItems(fontSize, modifier, language)(this, currentComposer, 0) }
    }
}
