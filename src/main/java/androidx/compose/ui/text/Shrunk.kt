// Shrunk names used by the compiled-form code, mapped to the real Compose UI text API.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

fun b0_2(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
    lineHeight: TextUnit, default: Int,
): TextStyle = TextStyle(
    color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight,
    fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight,
)

class d_2 {
    private val builder = AnnotatedString.Builder()

    fun c(text: String) = builder.append(text)

    fun d(index: Int) = builder.pop(index)

    fun e(style: SpanStyle): Int = builder.pushStyle(style)

    fun f(): AnnotatedString = builder.toAnnotatedString()
}

fun w_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, default: Int,
): SpanStyle {
    fun d(bit: Int) = default and (1 shl bit) != 0
    fun unit(bit: Int, value: Long) = if (d(bit)) TextUnit.Unspecified else TextUnit(value)
    fun color(bit: Int, value: Long) = if (d(bit)) Color.Unspecified else Color(value.toULong())
    return SpanStyle(
        color(0, color), unit(1, fontSize), if (d(2)) null else fontWeight, if (d(3)) null else fontStyle,
        if (d(4)) null else fontSynthesis, if (d(5)) null else fontFamily, if (d(6)) null else fontFeatureSettings,
        unit(7, letterSpacing), if (d(8)) null else baselineShift, if (d(9)) null else textGeometricTransform,
        if (d(10)) null else localeList, color(11, background), if (d(12)) null else textDecoration,
        if (d(13)) null else shadow,
    )
}

fun w_2(
    color: Color, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, default: Int,
): SpanStyle = w_2(
    color.value.toLong(), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, default,
)
