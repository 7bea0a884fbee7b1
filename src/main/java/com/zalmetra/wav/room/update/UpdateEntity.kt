/*
 * Row of the update_records table keyed by a caller-supplied String id. status defaults to false
 * when omitted; fileEncodes and nextAlertTime can be changed after creation, and nextAlertTime may
 * be null.
 */
package com.zalmetra.wav.room.update

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "update_records")
data class UpdateEntity(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "file_encodes")
    var fileEncodes: String,

    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "version")
    val version: String,

    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "status")
    val status: Boolean = false,
    @ColumnInfo(name = "nextAlertTime")
    var nextAlertTime: Long?,
)
