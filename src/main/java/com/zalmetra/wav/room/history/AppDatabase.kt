package com.zalmetra.wav.room.history

import androidx.room.RoomDatabase

import historydao.HistoryDao

import appdao.NotificationDao
import appdao.UpdateDao
import appdao.UserSettingDao

/**
 * Room builds the concrete database from this class; each abstract accessor returns the DAO for
 * one group of tables.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun notificationDao(): NotificationDao
    abstract fun updateDao(): UpdateDao
    abstract fun userSettingDao(): UserSettingDao

    companion object {
        /**
         * Volatile so a reference written by one thread is seen by others without a lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
    }
}
