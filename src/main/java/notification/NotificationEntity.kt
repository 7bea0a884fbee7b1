package notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification from the server; category "0" is shown as a dialog until it is read.
 */
@Entity(tableName = "notification")
data class NotificationEntity(
    @PrimaryKey
    val id: String,
    val content: String,
    val category: String,
    val isActive: Boolean,
    var isRead: Boolean,
    val createdAt: Long
)
