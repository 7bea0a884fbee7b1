/*
 * Shows an activation-code text field, a 16 dp gap and a submit button. The typed code is one
 * remembered string state, and it is shared by the field's updater and the button's submit
 * handler. The submit handler also gets the current Context and activeAfter.
 */
package com.zalmetra.wav.frame.screen.index

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 激活码输入框与激活按钮；激活成功后执行 activeAfter
 */
@Composable
internal fun ActivationOptions(activeAfter: () -> Unit) {
    // Starts empty and survives recomposition; the text is lost when this composable leaves the
    // composition.
    val activationCode = remember { mutableStateOf("") }
    val current = LocalContext.current
    OutlinedTextField(
        value = activationCode.value,
        onValueChange = ActivationCodeUpdater(activationCode),
        placeholder = ActivationCodeHintLambda
    )
    Spacer(modifier = Modifier.height(16.dp))
    Button(onClick = ActivationCodeSubmit(activationCode, current, activeAfter), content = ActivationButtonLabelLambda)
}
