/*
 * Builds the room-data edit dialog around one shared edit state. Every field reads
 * currentRoomData(roomDataEditState) and writes back through its change handler. EditDialogButtons
 * receives the same state plus the length limits. Five remembered FocusRequesters link the fields
 * in the order name, length, width, height, remark, with each field given its own requester and
 * the next one's. The remark field is built inline; the others come from field lambdas cast to
 * LazyItemScope content.
 */
package com.zalmetra.wav.frame.screen.history.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.history.RoomDataEditScreen
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

/**
 * The dialog that edits a card's room data: name, length, width, height and remark, each checked
 * against its length limit; Save is enabled only while all of them pass.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun HomeDateEditPage(
    showingEditDialog: MutableState<Boolean>,
    dataItem: CardDataItem,
    dataList: SnapshotStateList<CardDataItem>,
    database: AppDatabase,
    mqttClient: MqttClient,
    gson: Gson,
    language: LanguageSetting,
    remoteNetworkDialog: MutableState<Boolean>,
) {
    val current = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on dataItem: opening the dialog for another item resets the fields to that item's
    // stored data, while the same item keeps its typed text across recompositions. Null numbers
    // start as empty text.
    val roomDataEditState = remember(dataItem) { mutableStateOf(RoomDataEditUiState.from(dataItem.roomData)) }
    // Remembered, so each field keeps the same requester object across recompositions.
    val focusRequesterRoomName = remember { FocusRequester() }
    val focusRequesterRoomLength = remember { FocusRequester() }
    val focusRequesterRoomWidth = remember { FocusRequester() }
    val focusRequesterRoomHeight = remember { FocusRequester() }
    val focusRequesterRoomRemark = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Character limits are 20 for the name, 50 for the address, 100 for the remark and 8 for each
    // number field. The same values go to the fields and to EditDialogButtons.
    val roomNameLength = 20
    val roomAddressLength = 50
    val roomRemarkLength = 100
    val numberLength = 8
    // 15 sp for languages that use a large font, 14 sp otherwise; the field lambdas get it as
    // fontSp.packedValue.
    val fontSp = if (language.usesLargeFont()) 15.sp else 14.sp
    val contentsTextStyle = TextStyle(fontSize = fontSp)
    val modifier = Modifier.fillMaxWidth()
    AlertDialog(
        onDismissRequest = EditDialogDismiss(showingEditDialog),
        confirmButton = EditDialogButtons(
            showingEditDialog, 0, current, language, mqttClient, remoteNetworkDialog, coroutineScope, dataItem,
            roomDataEditState, dataList, database, gson, roomNameLength, roomAddressLength, roomRemarkLength,
            numberLength
        ) as @Composable () -> Unit,
        title = EditDialogTitle(current) as @Composable () -> Unit,
        text = {
            LazyColumn {
                // The name field receives its own requester and the length field's, the first link
                // of the chain.
                item(content = RoomNameField(
                    roomNameLength, focusRequesterRoomLength, modifier, focusRequesterRoomName, roomDataEditState,
                    contentsTextStyle, fontSp.packedValue, current
                ) as @Composable LazyItemScope.() -> Unit)
                // Each number field attaches its own requester and its Next action moves to the next field.
                item(content = RoomLengthField(
                    focusRequesterRoomWidth, modifier, focusRequesterRoomLength, roomDataEditState, contentsTextStyle,
                    numberLength, fontSp.packedValue, current
                ) as @Composable LazyItemScope.() -> Unit)
                item(content = RoomWidthField(
                    focusRequesterRoomHeight, modifier, focusRequesterRoomWidth, roomDataEditState, contentsTextStyle,
                    numberLength, fontSp.packedValue, current
                ) as @Composable LazyItemScope.() -> Unit)
                item(content = RoomHeightField(
                    focusRequesterRoomRemark, modifier, focusRequesterRoomHeight, roomDataEditState, contentsTextStyle,
                    numberLength, fontSp.packedValue, current
                ) as @Composable LazyItemScope.() -> Unit)
                // Read from the edit state on every recomposition, so the field shows the latest
                // remark written there.
                item {
                    val remark = currentRoomData(roomDataEditState).roomRemark
                    // At 101 characters isError turns on and the label switches to the
                    // invalid-length text; at 100 or fewer the label is the remark caption. The
                    // IME action is Done rather than Next because no field follows, and its
                    // handler gets the focus manager and the keyboard controller.
                    OutlinedTextField(
                        value = remark,
                        onValueChange = RemarkChangeHandler(roomDataEditState),
                        modifier = modifier.focusRequester(focusRequesterRoomRemark),
                        textStyle = contentsTextStyle,
                        label = {
                            Text(
                                validationMessage(roomRemarkLength, RoomDataEditScreen.roomRemark.labelKey, current, remark),
                                fontSize = fontSp
                            )
                        },
                        isError = !isValidLength(roomRemarkLength, remark),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = KeyboardDismissAction(focusManager, keyboardController)),
                    )
                }
            }
        }
    )
}
