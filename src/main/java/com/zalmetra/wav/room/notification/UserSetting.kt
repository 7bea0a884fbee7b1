/*
 * Row of the user_setting table, one per clientId, holding a nickname and avatar file URL plus a
 * timestamp and reported flag that may both be stored as null.
 */
package com.zalmetra.wav.room.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_setting")
data class UserSetting(
    @PrimaryKey
    @ColumnInfo(name = "clientId")
    val clientId: String,

    @ColumnInfo(name = "nickname")
    val nickname: String,

    @ColumnInfo(name = "avatarFileUrl")
    val avatarFileUrl: String,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long?,

    @ColumnInfo(name = "reported")
    val reported: Boolean?
)
