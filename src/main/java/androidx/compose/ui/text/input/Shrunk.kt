// Shrunk names used by the compiled-form code, mapped to the real Compose UI text input API.
package androidx.compose.ui.text.input

/**
 * Only an alias, so values are the same type as TextFieldValue.
 */
typealias z_2 = TextFieldValue
