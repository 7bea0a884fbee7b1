// Shrunk names used by the compiled-form code, mapped to the real Compose material3 API, and the compiled-form
// call shapes (explicit composer, change flags and default mask) of the material3 composables it calls.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.shrunkCall
import androidx.compose.runtime.shrunkCast
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

val BottomSheetScaffoldState.a: SheetState get() = bottomSheetState

/**
 * Every argument goes through color(), so either a Color or a packed Long from the ColorScheme
 * getters below works. The order is container, content, disabled container, disabled content.
 */
fun ButtonColors.a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
    copy(color(container), color(content), color(disabledContainer), color(disabledContent))

/**
 * Getters a, b, c, d, q and w each return the colour bits of one ColorScheme role as a Long.
 * color() rebuilds the same Color, since toLong and toULong only reinterpret the 64 bits.
 */
val ColorScheme.a: Long get() = primary.value.toLong()

object a0_2 {
    // Gives the composition local itself, not its current value; a composer's consume reads the
    // scheme.
    val a: ProvidableCompositionLocal<ColorScheme> get() = LocalColorScheme
}

val ColorScheme.b: Long get() = onPrimary.value.toLong()

val ColorScheme.c: Long get() = primaryContainer.value.toLong()

val SheetState.c: SheetState get() = this


/**
 * Accepts a Color or a packed Long. Any other type, an Int included, fails the Long cast with
 * ClassCastException.
 */
private fun color(value: Any) = value as? Color ?: Color((value as Long).toULong())

val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()

internal val SheetState.j: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState


/**
 * Decodes the default bitmask passed with each call: bit n set means parameter n was left out, and
 * the helpers then return the library's usual value. Example: default = 6 sets bits 1 and 2, so
 * Text gets Modifier and Color.Unspecified.
 */
private class Mask(private val default: Int) {
    operator fun get(bit: Int) = default and (1 shl bit) != 0
    /**
     * With the bit clear the value still goes through color(), so it must be a Color or a Long.
     */
    fun color(bit: Int, value: Any) = if (get(bit)) Color.Unspecified else color(value)
    /**
     * A null modifier falls back to Modifier even when the bit is clear.
     */
    fun modifier(bit: Int, value: Modifier?) = if (get(bit)) Modifier else value ?: Modifier
    /**
     * Only the bit picks the fallback. A null value with a clear bit passes through, so callers
     * add ?: for non-null defaults.
     */
    fun <T> or(bit: Int, value: T, fallback: T) = if (get(bit)) fallback else value
    /**
     * Casts a slot held as Any to a composable lambda without a check. A left-out or null slot
     * becomes null, which the text fields read as no slot.
     */
    fun slot(bit: Int, value: Any?) = if (get(bit)) null else value?.let { shrunkCast<@Composable () -> Unit>(it) }
    /**
     * Takes a TextUnit or the Long that TextUnit(Long) unpacks; a set bit gives Unspecified.
     */
    fun unit(bit: Int, value: Any) = if (get(bit)) TextUnit.Unspecified else value as? TextUnit ?: TextUnit(value as Long)
}

internal fun AnchoredDraggableState<*>.q(): Float = lastVelocity

val ColorScheme.q: Long get() = onSurface.value.toLong()


object s_2 {
    // defaultButtonColors is an extension declared inside ButtonDefaults, so the with block is
    // needed to bring it into scope.
    fun a(colorScheme: ColorScheme): ButtonColors = with(ButtonDefaults) { colorScheme.defaultButtonColors }
}

val ColorScheme.w: Long get() = error.value.toLong()


/**
 * text is bit 0 and is never defaulted; modifier is bit 1 and so on through style at bit 16.
 * changed and changed1 are not read. overflow arrives as the raw Int of TextOverflow, and a
 * missing style reads LocalTextStyle.current here.
 */
fun Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    composer: Composer?, changed: Int, changed1: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    Text(
        text, d.modifier(1, modifier), color = d.color(2, color), fontSize = d.unit(3, fontSize),
        fontStyle = d.or(4, fontStyle, null), fontWeight = d.or(5, fontWeight, null),
        fontFamily = d.or(6, fontFamily, null), letterSpacing = d.unit(7, letterSpacing),
        textDecoration = d.or(8, textDecoration, null), textAlign = d.or(9, textAlign, null),
        lineHeight = d.unit(10, lineHeight), overflow = if (d[11]) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = d.or(12, softWrap, true), maxLines = d.or(13, maxLines, Int.MAX_VALUE),
        minLines = d.or(14, minLines, 1), onTextLayout = d.or(15, onTextLayout, null),
        style = d.or(16, style, null) ?: LocalTextStyle.current,
    )
}

/**
 * Uses the same bits as the String overload up to minLines; inlineContent takes bit 15, which
 * shifts onTextLayout to 16 and style to 17. A missing onTextLayout becomes an empty lambda here,
 * while the String overload passes null.
 */
fun Text(
    text: AnnotatedString, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?,
    fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?,
    textAlign: TextAlign?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    composer: Composer?, changed: Int, changed1: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    Text(
        text, d.modifier(1, modifier), color = d.color(2, color), fontSize = d.unit(3, fontSize),
        fontStyle = d.or(4, fontStyle, null), fontWeight = d.or(5, fontWeight, null),
        fontFamily = d.or(6, fontFamily, null), letterSpacing = d.unit(7, letterSpacing),
        textDecoration = d.or(8, textDecoration, null), textAlign = d.or(9, textAlign, null),
        lineHeight = d.unit(10, lineHeight), overflow = if (d[11]) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = d.or(12, softWrap, true), maxLines = d.or(13, maxLines, Int.MAX_VALUE),
        minLines = d.or(14, minLines, 1), inlineContent = d.or(15, inlineContent, null) ?: mapOf(),
        onTextLayout = d.or(16, onTextLayout, null) ?: {}, style = d.or(17, style, null) ?: LocalTextStyle.current,
    )
}

/**
 * imageVector and contentDescription are never defaulted; modifier is bit 2 and tint is bit 3. A
 * left-out tint reads LocalContentColor.current; otherwise tint must be a Color or a packed Long.
 */
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
    composer: Composer?, changed: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    Icon(
        imageVector, contentDescription, d.modifier(2, modifier),
        if (d[3]) LocalContentColor.current else color(tint),
    )
}

/**
 * Bits follow parameter positions from value (0) to colors (22), and the changed words are not
 * read. Each default object, such as colors(), is obtained again on every call that leaves it out.
 */
fun OutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
    suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
    minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
    composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    // singleLine is settled before maxLines because the maxLines default depends on it. Example:
    // bit 18 set with singleLine true gives maxLines 1, and with false gives Int.MAX_VALUE. If bit
    // 17 is also set, singleLine falls back to false and maxLines to Int.MAX_VALUE.
    val single = d.or(17, singleLine, false)
    OutlinedTextField(
        value, onValueChange, d.modifier(2, modifier), d.or(3, enabled, true), d.or(4, readOnly, false),
        d.or(5, textStyle, null) ?: LocalTextStyle.current, d.slot(6, label), d.slot(7, placeholder),
        d.slot(8, leadingIcon), d.slot(9, trailingIcon), d.slot(10, prefix), d.slot(11, suffix),
        d.slot(12, supportingText), d.or(13, isError, false),
        d.or(14, visualTransformation, null) ?: VisualTransformation.None,
        d.or(15, keyboardOptions, null) ?: KeyboardOptions.Default,
        d.or(16, keyboardActions, null) ?: KeyboardActions.Default, single,
        if (d[18]) (if (single) 1 else Int.MAX_VALUE) else maxLines, d.or(19, minLines, 1),
        d.or(20, interactionSource, null), d.or(21, shape, null) ?: OutlinedTextFieldDefaults.shape,
        d.or(22, colors, null) ?: OutlinedTextFieldDefaults.colors(),
    )
}

/**
 * Uses the same bit layout and singleLine-then-maxLines order as OutlinedTextField. It edits a
 * TextFieldValue, which carries the selection with the text, and falls back to the
 * TextFieldDefaults shape and colours.
 */
fun TextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier?, enabled: Boolean,
    readOnly: Boolean, textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?,
    trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
    visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
    interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
    composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    val single = d.or(17, singleLine, false)
    TextField(
        value, onValueChange, d.modifier(2, modifier), d.or(3, enabled, true), d.or(4, readOnly, false),
        d.or(5, textStyle, null) ?: LocalTextStyle.current, d.slot(6, label), d.slot(7, placeholder),
        d.slot(8, leadingIcon), d.slot(9, trailingIcon), d.slot(10, prefix), d.slot(11, suffix),
        d.slot(12, supportingText), d.or(13, isError, false),
        d.or(14, visualTransformation, null) ?: VisualTransformation.None,
        d.or(15, keyboardOptions, null) ?: KeyboardOptions.Default,
        d.or(16, keyboardActions, null) ?: KeyboardActions.Default, single,
        if (d[18]) (if (single) 1 else Int.MAX_VALUE) else maxLines, d.or(19, minLines, 1),
        d.or(20, interactionSource, null), d.or(21, shape, null) ?: TextFieldDefaults.shape,
        d.or(22, colors, null) ?: TextFieldDefaults.colors(),
    )
}

/**
 * Bits run from modifier (1) to interactionSource (8), and content is cast unchecked to a RowScope
 * slot. A left-out elevation gets buttonElevation(), but a null one with bit 5 clear is passed on
 * as null.
 */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    Button(
        onClick, d.modifier(1, modifier), d.or(2, enabled, true), d.or(3, shape, null) ?: ButtonDefaults.shape,
        d.or(4, colors, null) ?: ButtonDefaults.buttonColors(),
        if (d[5]) ButtonDefaults.buttonElevation() else elevation, d.or(6, border, null),
        d.or(7, contentPadding, null) ?: ButtonDefaults.ContentPadding, d.or(8, interactionSource, null),
        shrunkCast<@Composable RowScope.() -> Unit>(content),
    )
}

/**
 * Reads bits 1 to 4 only. colors fall back to iconButtonColors(), and content is cast to a plain
 * slot, not a RowScope one as in Button.
 */
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    IconButton(
        onClick, d.modifier(1, modifier), d.or(2, enabled, true),
        d.or(3, colors, null) ?: IconButtonDefaults.iconButtonColors(), d.or(4, interactionSource, null),
        content = shrunkCast<@Composable () -> Unit>(content),
    )
}

/**
 * Same layout as Button, with text-button shape, colours and padding; here a left-out elevation
 * becomes null instead of a default.
 */
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer?, changed: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    TextButton(
        onClick, d.modifier(1, modifier), d.or(2, enabled, true), d.or(3, shape, null) ?: ButtonDefaults.textShape,
        d.or(4, colors, null) ?: ButtonDefaults.textButtonColors(), d.or(5, elevation, null),
        d.or(6, border, null), d.or(7, contentPadding, null) ?: ButtonDefaults.TextButtonContentPadding,
        d.or(8, interactionSource, null), shrunkCast<@Composable RowScope.() -> Unit>(content),
    )
}

/**
 * Both colours arrive as packed Longs and are unpacked by color(); the other TopAppBar colours
 * keep the library defaults.
 */
fun topAppBarColors(containerColor: Long, titleContentColor: Long, composer: Composer?): TopAppBarColors = shrunkCall(composer) {
    TopAppBarDefaults.topAppBarColors(containerColor = color(containerColor), titleContentColor = color(titleContentColor))
}

/**
 * title is required and is cast unchecked. navigationIcon and actions become empty lambdas when
 * left out or null, because TopAppBar takes non-null slots. Bits run from modifier (1) to colors
 * (5).
 */
fun TopAppBar(
    title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, windowInsets: WindowInsets?,
    colors: TopAppBarColors?, composer: Composer?, changed: Int, default: Int,
) = shrunkCall(composer) {
    val d = Mask(default)
    TopAppBar(
        title = shrunkCast<@Composable () -> Unit>(title), modifier = d.modifier(1, modifier),
        navigationIcon = d.slot(2, navigationIcon) ?: {},
        actions = d.or(3, actions, null)?.let { shrunkCast<@Composable RowScope.() -> Unit>(it) } ?: {},
        windowInsets = d.or(4, windowInsets, null) ?: TopAppBarDefaults.windowInsets,
        colors = d.or(5, colors, null) ?: TopAppBarDefaults.topAppBarColors(),
    )
}
