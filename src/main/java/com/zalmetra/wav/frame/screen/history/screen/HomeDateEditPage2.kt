package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import androidx.compose.foundation.gestures.c_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.text.e_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.node.f_2
import com.google.gson.Gson
import com.zalmetra.wav.frame.common.CommonComposablesKt
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import unnamed.ComposerOutlines

/**
 * Draws a row with two CommonDialog buttons: the first closes the edit dialog, the second confirms
 * the edit. The confirm button is enabled only while every field passes the length checks.
 */
internal class HomeDateEditPage2Card(
    private val showingEditDialog: MutableState<Boolean>,
    private val dirty: Int,
    private val current: Context,
    private val language: LanguageSetting,
    private val mqttClient: MqttClient,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val dataItem: CardDataItem,
    private val roomDataEditState: MutableState<RoomDataEditUiState>,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val database: AppDatabase,
    private val gson: Gson,
    private val roomNameLength: Int,
    private val roomAddressLength: Int,
    private val roomRemarkLength: Int,
    private val numberLength: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) {
        // Returns early without drawing anything when the low flag bits of p2 equal 2 and A()
        // reports true. Any other value falls through to a full draw.
        if (p2 and 0xB == 2) {
            val skippingComposer = p1 as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.O()
                return
            }
        }
        val fillElement = w0_2.a
        val arrangement = i_2.f
        // This cast throws if p1 is null or is another Composer type, so callers must pass a
        // ComposerImpl.
        val composerImpl = p1 as ComposerImpl

        // Row の中に2つの共通コンポーネントを配置する
        composerImpl.U(693286680)
        val measurePolicy = t0_2.a(arrangement, c_2.j, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.o()
        val constructor = f_2.b
        val content = o_2.k(fillElement)
        // The row node cannot be built without an Applier. In that case this path ends in an
        // exception instead of emitting a partial node.
        if (composerImpl.a !is Applier<*>) {
            e_2.d0()
            throw NullPointerException()
        }
        composerImpl.X()
        // When O is set, the node is created from f_2.b; otherwise the existing node is reused,
        // and the policy and locals below are reapplied to it.
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.k0()
        }
        e_2.D0(composerImpl, measurePolicy, f_2.e)
        e_2.D0(composerImpl, localMap, f_2.d)
        val setCompositeKeyHash = f_2.f
        // The key hash is written only on first creation or when the stored value differs, so
        // unchanged recompositions skip the write.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
            ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        content.invoke(f2(composerImpl), composerImpl, 0)
        composerImpl.U(2058660585)
        composerImpl.U(1157296644)
        // onClose is rebuilt only when g(showingEditDialog) reports a change or J() returns the
        // c_2.b sentinel. Otherwise the stored instance is reused, so CommonDialog keeps receiving
        // the same callback object.
        val dialogChanged = composerImpl.g(showingEditDialog)
        var onClose = composerImpl.J()
        if (dialogChanged || onClose === c_2.b) {
            onClose = HomeDateEditPageCloseLambda(showingEditDialog)
            composerImpl.h0(onClose)
        }
        composerImpl.s(false)
        CommonComposablesKt.CommonDialog(
            onClose as Function0<Unit>, null, false, 0.0f,
            e_2.L(composerImpl, 174311643, HomeDateEditPageCloseLabelLambda(current, language)),
            composerImpl, 24576, 14
        )
        // The confirm action gets the MQTT client, database and list so that it can apply the
        // edit. Its enabled flag is recomputed from the current edit state on every pass.
        CommonComposablesKt.CommonDialog(
            HomeDateEditPageConfirmLambda(
                mqttClient, remoteNetworkDialog, coroutineScope, dataItem, roomDataEditState,
                dataList, database, gson, showingEditDialog, current
            ),
            null,
            HistoryCardContent.isRoomDataValid(
                roomNameLength, roomAddressLength, roomRemarkLength, numberLength,
                HistoryCardContent.getRoomDataEditState(roomDataEditState)
            ),
            0.0f,
            e_2.L(
                composerImpl, -1145631484,
                HomeDateEditPageConfirmLabelLambda(
                    current, language, roomDataEditState,
                    roomNameLength, roomAddressLength, roomRemarkLength, numberLength
                )
            ),
            composerImpl, 24576, 10
        )
        // Closes the groups opened above. It must stay paired with those U calls, or the group
        // structure becomes unbalanced.
        ComposerOutlines.endGroups(composerImpl, false, true, false, false)
    }
}
