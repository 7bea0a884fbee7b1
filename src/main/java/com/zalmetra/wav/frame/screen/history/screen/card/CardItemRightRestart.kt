/*
 * Restart lambda that CardItemRight registers with updateScope. It keeps every argument
 * CardItemRight took, including both dialog flags, the vibrator, the data list, the database, the
 * MQTT client and Gson. On a rerun it calls CardItemRight again with them and the composer it is
 * handed. The first changed value gets its lowest bit set before going through x_2.i, so 4 becomes
 * 5; changed1 goes through x_2.i as is.
 */
package com.zalmetra.wav.frame.screen.history.screen.card

import android.content.Context
import android.os.Vibrator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.x_2
import com.google.gson.Gson
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.seeting.system.LanguageSetting
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient
import kotlin.jvm.internal.Lambda

internal class CardItemRightRestart(
    private val networkState: MutableState<Boolean>,
    private val showingEditDialog: MutableState<Boolean>,
    private val vibrator: Vibrator?,
    private val current: Context,
    private val buttonColor: Long,
    private val showDeleteDialog: MutableState<Boolean>,
    private val dataItem: CardDataItem,
    private val dataList: SnapshotStateList<CardDataItem>,
    private val database: AppDatabase,
    private val mqttClient: MqttClient,
    private val gson: Gson,
    private val language: LanguageSetting,
    private val remoteNetworkDialog: MutableState<Boolean>,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), Function2<i_2?, Int, Unit> {
    override fun invoke(
        p1: i_2?,
        p2: Int,
    ) {
        // The dialog flags are the same MutableState objects, so a dialog that was open stays open
        // after the rerun.
        CardItemRight(
            networkState,
            showingEditDialog,
            vibrator,
            current,
            buttonColor,
            showDeleteDialog,
            dataItem,
            dataList,
            database,
            mqttClient,
            gson,
            language,
            remoteNetworkDialog,
            p1,
            x_2.i(changed or 0b1),
            x_2.i(changed1),
        )
    }
}
