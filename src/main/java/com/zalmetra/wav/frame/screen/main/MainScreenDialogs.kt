/*
 * Provides the main screen's server-unconnected, notification and version-update dialogs, plus the
 * update button. Each public function takes an explicit Composer and changed value and opens a
 * restart group with its own key. It calls a private @Composable body through a cast that appends
 * the composer and 0, then stores a restart object built from its full argument list.
 * RemoteNetworkInfo and UpdateDialog show their dialog only while a caller-owned Boolean is true.
 * InformDialog keeps its own flag and watches unread notifications. ButtonGroup's click action
 * gets the same informDialog state that UpdateDialog reads.
 */
package com.zalmetra.wav.frame.screen.main

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.room.update.UpdateEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 主页对话框：服务器未连接、通知、版本更新
 */
internal object MainScreenDialogs {
    /**
     * The !! throws on a null composer; language goes both to the body and to
     * RemoteNetworkInfoRecompose.
     */
    fun RemoteNetworkInfo(remoteNetworkDialog: MutableState<Boolean>, language: LanguageSetting, composer: Composer?, changed: Int) {
        val c = composer!!.startRestartGroup(-1857453404)
        val body: @Composable (MutableState<Boolean>, LanguageSetting) -> Unit = ::RemoteNetworkInfoBody
        @Suppress("UNCHECKED_CAST")
        (body as (MutableState<Boolean>, LanguageSetting, Composer, Int) -> Unit)(remoteNetworkDialog, language, c, 0)
        // When endRestartGroup returns null, nothing is stored and this function is not re-entered
        // on its own.
        c.endRestartGroup()?.updateScope(RemoteNetworkInfoRecompose(remoteNetworkDialog, language, changed))
    }

    /**
     * The body receives only the database; language reaches only InformDialogRecompose.
     */
    fun InformDialog(database: AppDatabase, language: LanguageSetting, composer: Composer?, changed: Int) {
        val c = composer!!.startRestartGroup(1294170381)
        val body: @Composable (AppDatabase) -> Unit = ::InformDialogBody
        @Suppress("UNCHECKED_CAST")
        (body as (AppDatabase, Composer, Int) -> Unit)(database, c, 0)
        c.endRestartGroup()?.updateScope(InformDialogRecompose(database, language, changed))
    }

    fun UpdateDialog(
        database: AppDatabase,
        applicationContext: Context,
        language: LanguageSetting,
        firstUpdate: MutableState<UpdateEntity>,
        informDialog: MutableState<Boolean>,
        composer: Composer?,
        changed: Int,
    ) {
        val c = composer!!.startRestartGroup(-394563817)
        val body: @Composable (AppDatabase, Context, MutableState<UpdateEntity>, MutableState<Boolean>) -> Unit =
            ::UpdateDialogBody
        @Suppress("UNCHECKED_CAST")
        (body as (AppDatabase, Context, MutableState<UpdateEntity>, MutableState<Boolean>, Composer, Int) -> Unit)(
            database, applicationContext, firstUpdate, informDialog, c, 0
        )
        c.endRestartGroup()?.updateScope(
            UpdateDialogArgs(database, applicationContext, language, firstUpdate, informDialog, changed)
        )
    }

    /**
     * Builds UpdateButtonClick from the dialog flag, the update entity, the scope, the database
     * and the context, and passes it as ButtonGroupBody's only argument.
     */
    fun ButtonGroup(
        informDialog: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        firstUpdate: MutableState<UpdateEntity>,
        applicationContext: Context,
        database: AppDatabase,
        composer: Composer?,
        changed: Int,
    ) {
        val c = composer!!.startRestartGroup(1724805512)
        val body: @Composable (() -> Unit) -> Unit = ::ButtonGroupBody
        @Suppress("UNCHECKED_CAST")
        (body as (() -> Unit, Composer, Int) -> Unit)(
            UpdateButtonClick(informDialog, firstUpdate, coroutineScope, database, applicationContext), c, 0
        )
        c.endRestartGroup()?.updateScope(
            UpdateDialogContent(informDialog, coroutineScope, firstUpdate, applicationContext, database, changed)
        )
    }
}

/** 通知对话框确认按钮的文字 */
internal object MainScreenContent {
    /**
     * Exposes InformDialogConfirmLabel under the RowScope/Composer/Int function type.
     */
    val dialogContent: Function3<RowScope, Composer, Int, Unit> = InformDialogConfirmLabel
}

@Composable
private fun RemoteNetworkInfoBody(remoteNetworkDialog: MutableState<Boolean>, language: LanguageSetting) {
    if (remoteNetworkDialog.value) {
        AlertDialog(
            onDismissRequest = RemoteNetworkDismiss(remoteNetworkDialog),
            confirmButton = RemoteNetworkDialogContent(remoteNetworkDialog, 0, language) as @Composable () -> Unit,
            title = RemoteNetworkInfoTitle as @Composable () -> Unit,
            text = RemoteNetworkInfoMessage as @Composable () -> Unit,
        )
    }
}

@Composable
private fun InformDialogBody(database: AppDatabase) {
    // These three states start hidden and null. InformDialogSelectLatest, InformDialogDismiss,
    // InformDialogHost and InformDialogContentText each receive some of them, so the dialog's
    // visibility, text and key are changed only there.
    val informDialog = remember { mutableStateOf(false) }
    val contents = remember { mutableStateOf<String?>(null) }
    val currentKey = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on database, so the collection starts once and restarts only for a different instance;
    // each emission of unread rows is passed to select until the composable leaves the
    // composition.
    LaunchedEffect(database) {
        val select = InformDialogSelectLatest(informDialog, contents, currentKey)
        database.notificationDao().observeByRead(false).collect { select(it) }
    }
    if (informDialog.value) {
        AlertDialog(
            onDismissRequest = InformDialogDismiss(informDialog),
            confirmButton = InformDialogHost(scope, database, currentKey, informDialog) as @Composable () -> Unit,
            title = InformDialogTitle as @Composable () -> Unit,
            text = InformDialogContentText(contents) as @Composable () -> Unit,
        )
    }
}

@Composable
private fun UpdateDialogBody(
    database: AppDatabase,
    applicationContext: Context,
    firstUpdate: MutableState<UpdateEntity>,
    informDialog: MutableState<Boolean>,
) {
    // Called before the if, so the remembered scope exists on every composition whether or not the
    // dialog shows.
    val scope = rememberCoroutineScope()
    if (informDialog.value) {
        AlertDialog(
            onDismissRequest = UpdateDialogDismiss,
            confirmButton = UpdateDialogLayout(informDialog, scope, firstUpdate, applicationContext, database, 0)
                as @Composable () -> Unit,
            title = UpdateDialogMessage as @Composable () -> Unit,
            text = UpdateDescriptionText(firstUpdate) as @Composable () -> Unit,
        )
    }
}

@Composable
private fun ButtonGroupBody(onClick: () -> Unit) {
    // The whole button label is UpdateDialogButtonLabel, cast to RowScope content.
    Button(onClick = onClick, content = UpdateDialogButtonLabel as @Composable RowScope.() -> Unit)
}
