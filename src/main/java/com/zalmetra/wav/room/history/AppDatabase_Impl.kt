/*
 * Implements AppDatabase for Room: it builds the SQLite open helper from the configuration, names
 * the tables for clearing and change tracking, and creates each DAO lazily. Every DAO getter
 * caches its instance in a volatile field filled under a lock on this database, so one instance
 * gives out a single DAO of each kind.
 */
package com.zalmetra.wav.room.history

import android.content.Context

import androidx.appcompat.app.h_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.a0_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections

import historydao.HistoryDao

import appdao.NotificationDao
import appdao.UpdateDao
import appdao.UserSettingDao
import appdao.UserSettingDao_Impl

@Suppress("CAST_NEVER_SUCCEEDS")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Cached DAOs stay null until first requested; volatile makes a value written under the lock
     * visible to threads reading without it.
     */
    @Volatile
    private var _historyDao: HistoryDao? = null

    @Volatile
    private var _notificationDao: NotificationDao? = null

    @Volatile
    private var _updateDao: UpdateDao? = null

    @Volatile
    private var _userSettingDao: UserSettingDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: a0_2 = a0_2(config, h_2(this))
        val context: Context = config.context
        val _configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback)
        // The factory from the configuration is cast to c_2 and q is called with the context,
        // database name and open callback; its result is returned as the helper.
        return (config.sqliteOpenHelperFactory as androidx.compose.foundation.gestures.c_2).q(_configuration)
    }

    /**
     * No auto-migrations are declared, so this list and the required spec set below are empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Each DAO maps to an empty list, so none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[HistoryDao::class.java] = Collections.emptyList()
        _typeConvertersMap[NotificationDao::class.java] = Collections.emptyList()
        _typeConvertersMap[UpdateDao::class.java] = Collections.emptyList()
        _typeConvertersMap[UserSettingDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * The fast path returns the cached DAO without locking; otherwise the field is checked again
     * inside the lock, so several threads arriving together still create only one instance.
     */
    override fun userSettingDao(): UserSettingDao {
        if (_userSettingDao != null) {
            return _userSettingDao!!
        } else {
            synchronized(this) {
                if (_userSettingDao == null) {
                    _userSettingDao = UserSettingDao_Impl(this)
                }
                return _userSettingDao!!
            }
        }
    }

    override fun clearAllTables() {
        // These table names, like those in createInvalidationTracker, must match the entities'
        // tableName values, such as update_records and user_setting.
        super.performClear(false, "history", "notification", "update_records", "user_setting")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables or views, both maps stay empty and only the four base tables are
        // watched for changes.
        val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables, "history",
            "notification",
            "update_records",
            "user_setting"
        )
    }

    override fun historyDao(): HistoryDao {
        if (_historyDao != null) {
            return _historyDao!!
        } else {
            synchronized(this) {
                if (_historyDao == null) {
                    _historyDao = HistoryDao(this)
                }
                return _historyDao!!
            }
        }
    }

    override fun notificationDao(): NotificationDao {
        if (_notificationDao != null) {
            return _notificationDao!!
        } else {
            synchronized(this) {
                if (_notificationDao == null) {
                    _notificationDao = NotificationDao(this)
                }
                return _notificationDao!!
            }
        }
    }

    override fun updateDao(): UpdateDao {
        if (_updateDao != null) {
            return _updateDao!!
        } else {
            synchronized(this) {
                if (_updateDao == null) {
                    _updateDao = UpdateDao(this)
                }
                return _updateDao!!
            }
        }
    }
}
