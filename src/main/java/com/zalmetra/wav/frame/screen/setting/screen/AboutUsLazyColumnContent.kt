package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Builds the about-us list in this order: intro, a fixed item, paragraphs two and three, optional
 * paragraph four, a fixed item, then the developer block.
 */
internal class AboutUsLazyColumnContent(
    private val language: LanguageSetting,
    private val fontSize: Long,
    private val modifier: Modifier,
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each a_2 call pairs a distinct group key with the item lambda; the true flag marks it as
        // tracked, so a changed lambda triggers recomposition.
        LazyListScope.a(
            lazyListScope,
            a_2(2022827910, AboutUsContentsOne(fontSize, modifier, language), true)
        )

        LazyListScope.a(lazyListScope, AboutUsFixedItems.afterIntroItem)

        LazyListScope.a(
            lazyListScope,
            a_2(1198385854, AboutUsContentsTwo(fontSize, modifier, language), true)
        )

        LazyListScope.a(
            lazyListScope,
            a_2(-517212737, AboutUsContentsThree(fontSize, modifier, language), true)
        )


        // Without extended content the fourth paragraph is left out entirely, not hidden, so the
        // later items move up one slot.
        if (language.isExtendedContentEnabled()){
            LazyListScope.a(
                lazyListScope,
                a_2(-865036831, AboutUsContentsFour(fontSize, modifier, language), true)
            )

        }

        LazyListScope.a(lazyListScope, AboutUsFixedItems.beforeDeveloperItem)

        LazyListScope.a(
            lazyListScope,
            a_2(346557377, AboutUsDeveloperItems(fontSize, modifier, language), true)
        )
    }
}
