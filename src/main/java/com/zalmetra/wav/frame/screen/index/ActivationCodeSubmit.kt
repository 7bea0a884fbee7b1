/*
 * Serves as a no-argument handler that accepts only one exact fixed code string. On a match, it
 * stores an activated flag in preferences, shows a success toast and then runs the caller's
 * follow-up callback. Any other input, including an empty string, does nothing at all.
 */
package com.zalmetra.wav.frame.screen.index

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zalmetra.wav.tools.HttpClientHolder
import kotlin.Unit

internal class ActivationCodeSubmit(
  private val activationCode: MutableState<String>,
  private val current: Context,
  private val activeAfter: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    if (activationCode.value.isNotEmpty() && activationCode.value == "666") { // 如果激活码不为空且等于666
      val sharedPref = HttpClientHolder.preferences(current) // 获取共享首选项
      with(sharedPref.edit()) { // 与编辑器
        putBoolean("is_activated_2", true) // 标记已激活
        apply() // 应用更改
      } // 结束与
      Toast.makeText(current, "激活成功", Toast.LENGTH_SHORT).show() // 显示激活成功提示
      activeAfter() // 执行激活后的操作
    }
  }
}
