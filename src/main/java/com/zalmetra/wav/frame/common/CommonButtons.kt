package com.zalmetra.wav.frame.common

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Dialog button label: the text in the language's font size, dimmed while disabled.
 */
@Composable
private fun AlertButtonTextBody(text: String, language: LanguageSetting, enabled: Boolean) {
    Text(text, fontSize = if (language.usesLargeFont()) 16.sp else 15.sp)
}

@Suppress("UNCHECKED_CAST")
fun AlertButtonText(text: String, language: LanguageSetting, enabled: Boolean, composer: Composer?, changed: Int) {
    val body: @Composable (String, LanguageSetting, Boolean) -> Unit = ::AlertButtonTextBody
    (body as (String, LanguageSetting, Boolean, Composer, Int) -> Unit)(text, language, enabled, composer!!, 0)
}

fun AlertButtonText(text: String, language: LanguageSetting, composer: Composer?, changed: Int) =
    AlertButtonText(text, language, true, composer, changed)

/**
 * Text button whose content is a compiled composable lambda.
 */
@Composable
private fun TextButtonWithIndicationBody(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: (Composer, Int) -> Any?) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { content(currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
fun TextButtonWithIndication(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, radius: Float,
    content: (Composer, Int) -> Any?, composer: Composer?, changed: Int, defaults: Int,
) {
    val body: @Composable (() -> Unit, Modifier, Boolean, (Composer, Int) -> Any?) -> Unit = ::TextButtonWithIndicationBody
    (body as (() -> Unit, Modifier, Boolean, (Composer, Int) -> Any?, Composer, Int) -> Unit)(
        onClick, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, if (defaults and 4 != 0) true else enabled,
        content, composer!!, 0
    )
}
