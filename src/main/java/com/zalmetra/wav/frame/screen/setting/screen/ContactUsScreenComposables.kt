/*
 * Builds a contact screen where the user fills in name, email, phone and feedback fields, checked
 * on every keystroke, and posts the form as JSON over HTTP. ContactUsScreen owns the form and the
 * four validity flags, derives overall validity from them, and hands everything to
 * ContactUsFormItems, which draws the contact card, the four ValidatedTextFields and the submit
 * button. Each edit stores a copied ContactForm and recomputes that field's flag through
 * validateText. Submitting runs sendContactForm on the IO dispatcher and clears the form when a
 * body comes back. The ContactUsScreenComposables object exposes text, about-us and reminder
 * bodies through explicit composer and changed entry points, each wrapping its body in a restart
 * group.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.zalmetra.wav.R
import com.zalmetra.wav.frame.screen.setting.screen.comment.BulgeCareWithContents
import com.zalmetra.wav.model.seeting.contactus.ContactForm
import com.zalmetra.wav.model.seeting.system.Language
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.tools.CONTACT_US_URL
import com.zalmetra.wav.tools.GsonProvider
import com.zalmetra.wav.tools.HttpClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 设置状态栏和导航栏图标的明暗
 */
private fun setStatusBarLight(
    window: Window?,
    view: View
) {
    // If the context is not an Activity the window is null and nothing is changed; otherwise the
    // status bar is set to draw dark icons for a light background, and the navigation bar is not.
    window?.let {
        val insetsController = WindowCompat.getInsetsController(it, view)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = false
    }
}

/**
 * 显示联系信息文本
 *
 * @param fontSize 字体大小
 */
@Composable
private fun MsnTexts(fontSize: TextUnit, language: Language) {
    Column(modifier = Modifier.padding(16.dp)) {
        SelectionContainer {
            Text(
                text = stringResource(R.string.msn1),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
        // The first bold line is always shown, while the second appears only when the language
        // reports extra contact info; both sit in SelectionContainer so the user can select and
        // copy them.
        if (language.hasExtraContactInfo()) {
            SelectionContainer {
                Text(
                    text = stringResource(R.string.msn2),
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    fontSize = fontSize
                )
            }
        }
    }
}

/**
 * 验证文本内容是否符合字数和正则要求
 */
private fun validateText(newValue: String, labelResId: Int): Boolean {
    // An empty value is always valid, so a cleared field is not shown as an error; whether email
    // and feedback are required is decided later by isFormValid. Because && binds tighter than ||,
    // each branch reads as "empty, or (short enough and matching)".
    return when (labelResId) {
        R.string.email_label -> {
            val isEmail =
                Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
            newValue.isEmpty() || newValue.length <= 200 && isEmail.matcher(newValue).matches()
        }

        R.string.phone_label -> {
            // This allows an optional leading plus and then 7 to 50 digits, dots, spaces,
            // parentheses or hyphens, so "+1 (555) 123-4567" passes and "12345" is too short. A
            // leading plus with 50 more characters makes 51, which the length check rejects.
            val isPhone = Pattern.compile("^\\+?[0-9. ()-]{7,50}$")
            newValue.isEmpty() || newValue.length <= 50 && isPhone.matcher(newValue).matches()
        }

        R.string.feedback_label -> {
            newValue.isEmpty() || newValue.length <= 500
        }

        else -> {
            // Covers the name field and any other label id, with a limit of 50 characters.
            newValue.isEmpty() || newValue.length <= 50
        }
    }
}

/**
 * The new text goes to the caller first, and then this field's flag is recomputed from the same
 * text, so isError follows the latest input. The feedback field gets a full text keyboard and the
 * others get ASCII; onAny sends every IME action to onImeAction.
 */
@Composable
private fun ValidatedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    isValid: MutableState<Boolean>,
    labelResId: Int,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedTextField(
        value = value,
        onValueChange = {
            onValueChange(it)
            isValid.value = validateText(it, labelResId)
        },
        modifier = modifier,
        label = { Text(stringResource(labelResId), fontSize = 17.sp) },
        isError = !isValid.value,
        keyboardOptions = KeyboardOptions(
            imeAction = imeAction,
            keyboardType =
                if (labelResId == R.string.feedback_label) KeyboardType.Text else KeyboardType.Ascii
        ),
        keyboardActions = KeyboardActions(
            onAny = {
                onImeAction()
            }
        )
    )
}

/**
 * Blocks on call.execute(), so the caller must run it off the main thread, as the submit button
 * does with Dispatchers.IO. It returns the body string for a successful status, and null for an
 * unsuccessful status or an IOException, which the caller treats as failure.
 */
private fun sendContactForm(contactForm: ContactForm): String? {
    var response: String? = null
    val gson = GsonProvider.gson
    val json = gson.toJson(contactForm)
    val mediaTypeJson =
        "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody = json.toRequestBody(mediaTypeJson)
    val request = Request.Builder().url(CONTACT_US_URL).post(requestBody)
    val client = HttpClientHolder.client
    val call = client!!.newCall(request.build())
    try {
        val result = call.execute()
        if (result.isSuccessful) {
            // Reading the body with string() also closes it, so only the failure branch needs an
            // explicit close.
            response = result.body?.string()
        } else {
            Log.e("", "请求不成功: ${result.code}")
            result.close()
        }
    } catch (e: IOException) {
        Log.e("", "请求失败: ${e.message}")
    }
    return response
}

/**
 * 显示输入框
 */
@Composable
private fun ContactUsFormItems(
    isDarkMode: Boolean,
    contactForm: MutableState<ContactForm>,
    isNameValid: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
    isPhoneValid: MutableState<Boolean>,
    isFeedbackValid: MutableState<Boolean>,
    language: Language,
    fontSize: TextUnit,
    focusManager: FocusManager,
    isFormValid: () -> Boolean,
    scope: CoroutineScope,
    context: Context
) {
    // Kept per composition of this form; while it is true the submit button is disabled, from the
    // moment the coroutine starts until its toast has been shown.
    var isSending by remember { mutableStateOf(false) }

    BulgeCareWithContents(isDarkMode) {
        MsnTexts(fontSize, language)
    }

    // Each field swaps in a copy of the whole ContactForm, so the MutableState holds a new object
    // and recomposes; Next moves focus to the field below.
    ValidatedTextField(
        value = contactForm.value.name,
        onValueChange = { contactForm.value = contactForm.value.copy(name = it) },
        isValid = isNameValid,
        labelResId = R.string.name_label,
        imeAction = ImeAction.Next,
        onImeAction = {
            focusManager.moveFocus(FocusDirection.Down)
        },
        modifier = Modifier.padding(bottom = 8.dp)
    )

    ValidatedTextField(
        value = contactForm.value.email,
        onValueChange = { contactForm.value = contactForm.value.copy(email = it) },
        isValid = isEmailValid,
        labelResId = R.string.email_label,
        imeAction = ImeAction.Next,
        onImeAction = {
            focusManager.moveFocus(FocusDirection.Down)
        },
        modifier = Modifier.padding(bottom = 8.dp)
    )

    ValidatedTextField(
        value = contactForm.value.phone,
        onValueChange = { contactForm.value = contactForm.value.copy(phone = it) },
        isValid = isPhoneValid,
        labelResId = R.string.phone_label,
        imeAction = ImeAction.Next,
        onImeAction = {
            focusManager.moveFocus(FocusDirection.Down)
        },
        modifier = Modifier.padding(bottom = 8.dp)
    )

    // Feedback is the last field, so Done clears focus instead of moving it, and the fixed 150dp
    // height leaves room for longer text.
    ValidatedTextField(
        value = contactForm.value.feedback,
        onValueChange = { contactForm.value = contactForm.value.copy(feedback = it) },
        isValid = isFeedbackValid,
        labelResId = R.string.feedback_label,
        imeAction = ImeAction.Done,
        onImeAction = {
            focusManager.clearFocus()
        },
        modifier = Modifier.height(150.dp)
    )

    // 表单有效且不在发送中时才能提交
    val isDisabledSubmit = isFormValid() && !isSending

    // The scope comes from rememberCoroutineScope in ContactUsScreen, so the launched send ends if
    // the screen leaves composition. Only the network call runs on IO; the toasts and state writes
    // run back on the scope's own dispatcher.
    Button(
        onClick = {
            scope.launch {
                isSending = true
                val response = withContext(Dispatchers.IO) {
                    sendContactForm(contactForm.value)
                }
                if (response != null) {
                    Toast.makeText(
                        context,
                        context
                            .getString(R.string.send_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The validity flags do not need resetting here, because submission was only
                    // possible while all of them were true, and blank fields count as valid.
                    contactForm.value = ContactForm()
                } else {
                    Toast.makeText(
                        context,
                        context
                            .getString(R.string.send_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                isSending = false
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        enabled = isDisabledSubmit
    ) {
        Text(text = stringResource(R.string.submit))
    }
}


/**
 * 检查表单是否有效和（填信里必须有邮箱和反馈才能提交）
 * @return 表单是否有效
 */
private fun isFormValid(
    isNameValid: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
    isPhoneValid: MutableState<Boolean>,
    isFeedbackValid: MutableState<Boolean>,
    contactForm: MutableState<ContactForm>
): Boolean {
    return isNameValid.value &&
            isEmailValid.value &&
            isPhoneValid.value &&
            isFeedbackValid.value &&
            contactForm.value.email.isNotEmpty() &&
            contactForm.value.feedback.isNotEmpty()
}

/**
 * 联系我们页面：联系信息、表单输入框和提交按钮
 */
@Composable
fun ContactUsScreen(language: Language, isDarkMode: Boolean) {
    val context = LocalContext.current
    val view = LocalView.current
    // A safe cast yields null when the context is not an Activity, and setStatusBarLight then does
    // nothing.
    val window = (context as? Activity)?.window
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val fontSize = 14.sp

    // The form and flags survive recomposition through remember; the flags start true so untouched
    // fields are not marked as errors.
    val contactForm = remember { mutableStateOf(ContactForm()) }
    val isNameValid = remember { mutableStateOf(true) }
    val isEmailValid = remember { mutableStateOf(true) }
    val isPhoneValid = remember { mutableStateOf(true) }
    val isFeedbackValid = remember { mutableStateOf(true) }
    // derivedStateOf reruns isFormValid only when one of the states it reads changes. Passing it
    // as { formValid } means the read happens inside ContactUsFormItems.
    val formValid by remember {
        derivedStateOf {
            isFormValid(isNameValid, isEmailValid, isPhoneValid, isFeedbackValid, contactForm)
        }
    }

    // Keyed on Unit, so the bar styling runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        setStatusBarLight(window, view)
    }

    LazyColumn {
        // The whole form is one lazy item, so it scrolls as a single block; its column stacks the
        // card, the fields and the button.
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            ContactUsFormItems(
                isDarkMode = isDarkMode,
                contactForm = contactForm,
                isNameValid = isNameValid,
                isEmailValid = isEmailValid,
                isPhoneValid = isPhoneValid,
                isFeedbackValid = isFeedbackValid,
                language = language,
                fontSize = fontSize,
                focusManager = focusManager,
                isFormValid = { formValid },
                scope = scope,
                context = context
            )
            }
        }
    }
}

/**
 * 联系我们页面连同设置页的顶栏（标题与返回）
 */
@Composable
fun ContactUsScreen(title: String, onClickBack: () -> Unit, languageSetting: Language, isDarkMode: Boolean) {
    // settingNormalViewScaffold receives the title and back callback as the top bar, and
    // innerPadding keeps the form below that bar.
    Scaffold(topBar = { settingNormalViewScaffold(title, onClickBack) }) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            ContactUsScreen(languageSetting, isDarkMode)
        }
    }
}

/**
 * fontSize arrives as a packed Long and is turned back into a TextUnit before it reaches Text.
 */
@Composable
private fun ContactTextBody(text: String, fontSize: Long, modifier: Modifier) {
    Text(text = text, modifier = modifier, fontSize = TextUnit(fontSize))
}

@Composable
private fun AboutUsScreenBody(language: LanguageSetting, isDarkMode: Boolean) {
    // The 16sp size is reduced to its packed Long form, because both BulgeCareWithContents and
    // AboutUsBulgeContent take it that way. The current composer is passed through with zero
    // changed and default flags.
    val fontSize = 16.sp.packedValue
    BulgeCareWithContents(
        isDarkMode = isDarkMode,
        fontSize = fontSize,
        content = AboutUsBulgeContent(language, fontSize, Modifier.padding(bottom = 4.dp)),
        composer = currentComposer,
        changed = 0,
        default = 0
    )
}

@Composable
private fun FriendlyReminderBody(language: LanguageSetting, isDarkMode: Boolean) {
    // Same layout as the about-us body, with the card content coming from
    // FriendlyReminderBulgeContent.
    val fontSize = 16.sp.packedValue
    BulgeCareWithContents(
        isDarkMode = isDarkMode,
        fontSize = fontSize,
        content = FriendlyReminderBulgeContent(fontSize, Modifier.padding(bottom = 4.dp), language),
        composer = currentComposer,
        changed = 0,
        default = 0
    )
}

/**
 * 关于我们、温馨提示等页面的文本与页面入口（以 composer/changed 形式调用）
 */
object ContactUsScreenComposables {
    /** 一段正文；fontSize 是 TextUnit 的打包值 */
    fun ContactText(text: String, fontSize: Long, modifier: Modifier, language: LanguageSetting, composer: Composer?, changed: Int) {
        // composer must be non-null. The group opens with a fixed key, and the body reference is
        // cast to a function type that also takes a Composer and an Int, so it can be called
        // directly with this composer and a zero flag. If endRestartGroup returns a scope, a
        // ContactTextRecomposer built from the same arguments is registered as its restart block.
        val c = composer!!.startRestartGroup(-1353412871)
        val body: @Composable (String, Long, Modifier) -> Unit = ::ContactTextBody
        @Suppress("UNCHECKED_CAST")
        (body as (String, Long, Modifier, Composer, Int) -> Unit)(text, fontSize, modifier, c, 0)
        c.endRestartGroup()?.updateScope(ContactTextRecomposer(text, fontSize, modifier, language, changed))
    }

    /** 关于我们：介绍与开发者信息 */
    fun AboutUsScreen(language: LanguageSetting, isDarkMode: Boolean, composer: Composer?, changed: Int) {
        // Follows the same pattern as ContactText, with its own group key and an
        // AboutUsScreenRecomposer holding the language, dark-mode flag and changed value.
        val c = composer!!.startRestartGroup(1526113049)
        val body: @Composable (LanguageSetting, Boolean) -> Unit = ::AboutUsScreenBody
        @Suppress("UNCHECKED_CAST")
        (body as (LanguageSetting, Boolean, Composer, Int) -> Unit)(language, isDarkMode, c, 0)
        c.endRestartGroup()?.updateScope(AboutUsScreenRecomposer(language, isDarkMode, changed))
    }

    /** 温馨提示：测量时的注意事项 */
    fun FriendlyReminder(language: LanguageSetting, isDarkMode: Boolean, composer: Composer?, changed: Int) {
        // Follows the same pattern, with the restart block built by FriendlyReminderThemeLambda
        // from the same language, dark-mode flag and changed value.
        val c = composer!!.startRestartGroup(-709432290)
        val body: @Composable (LanguageSetting, Boolean) -> Unit = ::FriendlyReminderBody
        @Suppress("UNCHECKED_CAST")
        (body as (LanguageSetting, Boolean, Composer, Int) -> Unit)(language, isDarkMode, c, 0)
        c.endRestartGroup()?.updateScope(FriendlyReminderThemeLambda(language, isDarkMode, changed))
    }
}
