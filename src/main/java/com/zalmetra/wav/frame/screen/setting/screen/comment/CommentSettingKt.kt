/*
 * Shows a Compose dialog for viewing and editing this client's nickname and avatar path, keyed by
 * DefaultIds.clientId. On first composition it reads the local Room row. If that row is missing,
 * it fetches the setting from the server on the IO dispatcher and stores a copy locally. If the
 * server has nothing either, it makes a random nickname and forces the dialog open with closing
 * disabled. The closable state is shared: both dismiss paths check it, and saveData sets it true
 * only after an upload answered "SUCCESS". Editing goes Modify then Apply; Apply uploads first and
 * writes the Room row only when the upload reports success.
 */
package com.zalmetra.wav.frame.screen.setting.screen.comment

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmetra.wav.R
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.notification.UserSetting
import com.zalmetra.wav.tools.FILE_BASE_URL
import com.zalmetra.wav.tools.GsonProvider
import com.zalmetra.wav.tools.HttpClientHolder
import com.zalmetra.wav.tools.USER_SETTING_URL
import com.zalmetra.wav.frame.common.DialogButton
import com.zalmetra.wav.frame.common.AlertButtonText
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import config.DefaultIds
import appdao.UserSettingDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import java.io.File
import java.io.IOException
import okhttp3.Request

/**
 * 评论设置对话框
 * @param language 语言设置
 * @param showingDialog Dialog显示状态
 * @param pullDownRefresh 下拉刷新状态
 */
@Composable
fun CommentSetting(
    language: LanguageSetting,
    showingDialog: MutableState<Boolean>,
    pullDownRefresh: MutableState<Boolean>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // 数据库访问对象
    val userDao: UserSettingDao = AppDatabase.getDatabase(context).userSettingDao()
    // 头像路径
    val selectedImageUri = remember { mutableStateOf("") }
    // 昵称状态
    val nickname = remember { mutableStateOf("") }
    // 关闭Dialog的Boolean状态
    val closable = remember { mutableStateOf(false) }

    // 加载用户设置
    LaunchedEffect(Unit) {
        // 从数据库获取用户设置
        var ut = userDao.findByClientId(DefaultIds.clientId)

        // 检查用户设置是否存在并设置默认值
        if (ut != null) {
            // Rows written by this file already carry the FILE_BASE_URL prefix (the insert below
            // and the save from selectedImageUri), so no prefix is added here.
            selectedImageUri.value = ut!!.avatarFileUrl
            nickname.value = ut!!.nickname
            // A stored row means the user already has a setting, so the dialog may be closed.
            closable.value = true
        } else {
            // 数据库中没有时从后台获取
            withContext(Dispatchers.IO) {
                // The blocking OkHttp call runs off the main thread; ut stays null on an
                // IOException, a non-2xx status or a missing body.
                ut = fetchUserSetting(DefaultIds.clientId)
            }
            withContext(Dispatchers.Main) {
                if (ut != null) {
                    // The server value is treated as a path relative to FILE_BASE_URL, so the
                    // prefix is added once here and kept in the stored copy.
                    selectedImageUri.value = FILE_BASE_URL + ut!!.avatarFileUrl
                    nickname.value = ut!!.nickname
                    closable.value = true
                    // 保存到数据库
                    ut!!.copy(
                        clientId = DefaultIds.clientId,
                        avatarFileUrl = FILE_BASE_URL + ut!!.avatarFileUrl,
                        reported = true
                    ).also { userDao.insert(it) }
                } else {
                    // 生成随机昵称并显示不可关闭的对话框
                    val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
                    // Builds 12 characters drawn with replacement from 62 letters and digits;
                    // nothing is stored until the user applies it successfully.
                    val randomString = (1..12)
                        .map { allowedChars[Random.nextInt(allowedChars.size)] }
                        .joinToString("")
                    nickname.value = randomString
                    // Forces the dialog open with closing disabled; only a successful upload in
                    // saveData sets closable back to true.
                    showingDialog.value = true
                    closable.value = false
                }
            }
        }
    }

    // Dismissing by tapping outside closes the dialog only while the close button is enabled.
    if (showingDialog.value) {
        AlertDialog(
            onDismissRequest = { if (closable.value) closeDialog(showingDialog) },
            confirmButton = {
                DialogButton(
                    onClick = { closeDialog(showingDialog) },
                    enabled = closable.value
                ) {
                    AlertButtonText(stringResource(R.string.close), language, closable.value, currentComposer, 0)
                }
            },
            text = {
                Column {
                    Row(modifier = Modifier.padding(top = 30.dp)) {
                        // Remembered inside the dialog content, so the field starts read-only each
                        // time the dialog enters composition.
                        val ableModify = remember { mutableStateOf(false) }
                        TextField(
                            value = nickname.value,
                            onValueChange = { value: String -> nickname.value = value },
                            modifier = Modifier.weight(1f),
                            enabled = ableModify.value,
                            textStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold),
                            label = { Text(stringResource(R.string.nickname)) },
                            maxLines = 5
                        )

                        // Toggles edit mode. The first tap enables the field. The next tap saves
                        // if the nickname is not blank, then disables the field either way; a
                        // blank nickname just returns to read-only without saving.
                        TextButton(
                            onClick = {
                                if (ableModify.value && nickname.value.isNotBlank()) {
                                    scope.launch {
                                        // Marked reported because the row is only saved after the
                                        // upload succeeded; timestamp is the apply time in epoch
                                        // milliseconds.
                                        val data = UserSetting(
                                            clientId = DefaultIds.clientId,
                                            nickname = nickname.value,
                                            avatarFileUrl = selectedImageUri.value,
                                            timestamp = System.currentTimeMillis(),
                                            reported = true
                                        )
                                        // The database row, marked reported, is written only
                                        // after the upload succeeded.
                                        // 更新数据库
                                        if (saveData(data, context, pullDownRefresh, closable)) userDao.save(data)
                                    }
                                }
                                ableModify.value = !ableModify.value
                            }
                        ) {
                            // Label follows ableModify: it reads apply while editing and modify
                            // otherwise.
                            Text(
                                text = context.getString(if (ableModify.value) R.string.apply else R.string.modify),
                                fontSize = 18.sp
                            )
                        }
                    }
                }
            }
        )
    }
}

/** 关闭对话框 */
private fun closeDialog(showingDialog: MutableState<Boolean>) {
    showingDialog.value = false
}

/**
 * 从后台获取用户设置
 *
 * @param clientId 客户端ID
 * @return 用户设置对象，若无则返回null
 */
private fun fetchUserSetting(clientId: String): UserSetting? {
    // HttpClientHolder must already hold a client; the not-null assertion throws otherwise, and
    // that error is not an IOException.
    val client = HttpClientHolder.getClient()!!
    val request = Request.Builder()
        .url("$USER_SETTING_URL/$clientId")
        .build()

    return try {
        // 在调用了 client.newCall(request) 后，立即执行 call.execute()（它是阻塞式的）。
        // 如果没有捕获异常，程序可能崩溃或无法处理网络失败的情况，如超时、DNS 解析失败等。
        val call = client.newCall(request)
        // execute() blocks until the response arrives, which is why the caller switches to
        // Dispatchers.IO.
        val response = call.execute()

        if (response.isSuccessful) {
            // string() reads and closes the body; a null body makes the whole result null, and
            // Gson parse errors are not caught here.
            response.body?.string()?.let {
                // 网络请求在子线程中执行，所以 gson.fromJson() 会在子线程执行
                GsonProvider.getGson().fromJson(it, UserSetting::class.java)
            }
        } else {
            Log.e("", "请求不成功: ${response.code}")
            // Closing the unsuccessful response releases its connection, since its body is never
            // read.
            response.close()
            null
        }
    } catch (e: IOException) {
        // Timeouts, DNS failures and other IOExceptions are logged and reported to the caller as
        // "no setting".
        Log.e("", "请求失败: ${e.message}")
        null
    }
}

/**
 * 上传用户设置
 *
 * @param userSetting 用户设置
 * @param context 上下文
 * @param pullDownRefresh 下拉刷新状态
 * @param closable 关闭Dialog的Boolean状态
 */
private suspend fun saveData(userSetting: UserSetting, context: Context, pullDownRefresh: MutableState<Boolean>, closable: MutableState<Boolean>): Boolean {
    // Set only inside the IO block, so a blank nickname or any exception leaves it false.
    var uploaded = false
    // 上传设置
    if (userSetting.nickname.isNotBlank()) {
        // The avatar value is passed as a File path together with the nickname and client ID; the
        // returned string is the server's verdict.
        withContext(Dispatchers.IO) {
            try {
                val url =
                    GsonProvider.upload(File(userSetting.avatarFileUrl), userSetting.nickname, DefaultIds.clientId)
                // Only the exact string "SUCCESS" counts; any other reply shows the failure toast
                // below, leaving the dialog unclosable if it was forced open.
                if (url == "SUCCESS") {
                    uploaded = true
                    // Toast display and Compose state writes are switched back to the main thread.
                    withContext(Dispatchers.Main) {
                        // 更新显示状态
                        Toast.makeText(
                            context,
                            context.getString(R.string.updated),
                            Toast.LENGTH_SHORT
                        ).show()
                        // 下拉刷新
                        pullDownRefresh.value = true
                        // 可关闭对话框
                        closable.value = true
                        Log.e("获取分页list", "获取分页list")
                    }
                }
            } catch (e: Exception) {
                // Every failure, including a missing avatar file, is logged; closable stays as it was
                // and the caller stores nothing.
                Log.e("保存数据失败或网络问题", e.toString())
            }
        }
    }
    // The error toast also appears for a blank nickname, because the upload is skipped and
    // uploaded stays false.
    if (!uploaded) withContext(Dispatchers.Main) {
        Toast.makeText(context, context.getString(R.string.upload_error), Toast.LENGTH_SHORT).show()
    }
    // The caller writes the Room row only when this returns true.
    return uploaded
}
