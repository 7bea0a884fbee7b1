/*
 * Declares the Room database holding the history, notification, update and user-setting tables,
 * and hands out one shared instance of it. Callers get the database through getDatabase, then
 * reach each table through its DAO.
 */
package com.zalmetra.wav.room.history

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalmetra.wav.room.notification.UserSetting
import com.zalmetra.wav.room.update.UpdateEntity
import history.CardDataEntity
import notification.NotificationEntity

import historydao.HistoryDao

import appdao.NotificationDao
import appdao.UpdateDao
import appdao.UserSettingDao

@Database(
    entities = [CardDataEntity::class, NotificationEntity::class, UpdateEntity::class, UserSetting::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun notificationDao(): NotificationDao
    abstract fun updateDao(): UpdateDao
    abstract fun userSettingDao(): UserSettingDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside synchronized stops two threads from both building it. Using
         * applicationContext keeps no Activity alive.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "wav.db")
                    .build().also { INSTANCE = it }
            }
    }
}
