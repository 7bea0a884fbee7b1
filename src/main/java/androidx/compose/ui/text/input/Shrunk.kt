// Shrunk names used by the compiled-form code, mapped to the real Compose UI text input API.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

val TextFieldValue.a: AnnotatedString get() = annotatedString

typealias z_2 = TextFieldValue
