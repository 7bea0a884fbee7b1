package com.zalmetra.wav.frame.screen.history.screen

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import config.DefaultIds

import com.zalmetra.wav.R
import com.zalmetra.wav.model.history.CardDataItem
import com.zalmetra.wav.model.service.post.PostData
import com.zalmetra.wav.room.history.AppDatabase
import com.zalmetra.wav.service.MqttClient

import records.RecordEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Order matters: the delete message is published before the local record is touched, and the row
 * leaves the list only after the database call returns.
 */
suspend fun deleteItem(
    mqttClient: MqttClient,
    data: CardDataItem,
    database: AppDatabase,
    showDeleteDialog: MutableState<Boolean>,
    dataList: SnapshotStateList<CardDataItem>,
    current: Context,
) {
    // The publish call runs first; if it throws, nothing below runs and the item stays
    // in both the database and the list.
    MqttClient.publishMessage(
        mqttClient,
        topic = "reverbMeterUpdate",
        data = PostData(
            data = data.primaryKey,
            clientId = DefaultIds.DEFAULT_ID,
            timestamp = System.currentTimeMillis(),
            msg = "DELETE"
        ),
    )
    // 从数据库删除
    database.historyDao().updateRecord(
        RecordEntity(
            primaryKey = data.primaryKey,
            dataOfFunType = data.dataOfFunType
        )
    )
    // The dialog, list and toast are changed on the main thread, as the save does: the database call
    // may resume on another thread.
    withContext(Dispatchers.Main) {
        // 关闭窗口
        showDeleteDialog.value = false
        // 从列表中移除项
        dataList.remove(data)
        // 提示删除完成
        Toast.makeText(current, current.getString(R.string.delete_completed), Toast.LENGTH_SHORT).show()
    }
}
