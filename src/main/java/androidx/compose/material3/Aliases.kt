package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object a2_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        val body: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (d(1)) Modifier else modifier ?: Modifier,
                color = if (d(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
                fontStyle = if (d(4)) null else fontStyle,
                fontWeight = if (d(5)) null else fontWeight,
                fontFamily = if (d(6)) null else fontFamily,
                letterSpacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (d(8)) null else textDecoration,
                textAlign = if (d(9)) null else textAlign,
                lineHeight = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (d(12)) true else softWrap,
                maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d(14)) 1 else minLines,
                onTextLayout = if (d(15)) null else onTextLayout,
                style = if (d(16) || style == null) LocalTextStyle.current else style,
            )
        }
        (body as (Composer, Int) -> Unit)(composer!!, 1)
    }
}

object e1_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        fun slot(bit: Int, content: Any?) = if (d(bit)) null else content as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange,
                modifier = if (d(2)) Modifier else modifier ?: Modifier,
                enabled = if (d(3)) true else enabled,
                readOnly = if (d(4)) false else readOnly,
                textStyle = if (d(5) || textStyle == null) LocalTextStyle.current else textStyle,
                label = slot(6, label),
                placeholder = slot(7, placeholder),
                leadingIcon = slot(8, leadingIcon),
                trailingIcon = slot(9, trailingIcon),
                prefix = slot(10, prefix),
                suffix = slot(11, suffix),
                supportingText = slot(12, supportingText),
                isError = if (d(13)) false else isError,
                visualTransformation = if (d(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                keyboardOptions = if (d(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (d(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = if (d(17)) false else singleLine,
                maxLines = if (d(18)) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (d(19)) 1 else minLines,
                interactionSource = if (d(20)) null else interactionSource,
                shape = if (d(21) || shape == null) OutlinedTextFieldDefaults.shape else shape,
                colors = if (d(22) || colors == null) OutlinedTextFieldDefaults.colors() else colors,
            )
        }
        (body as (Composer, Int) -> Unit)(composer!!, 1)
    }
}

object u0_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer?, changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            Icon(
                imageVector, contentDescription,
                modifier = if (default and 4 != 0) Modifier else modifier ?: Modifier,
                tint = if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (body as (Composer, Int) -> Unit)(composer!!, 1)
    }
}
