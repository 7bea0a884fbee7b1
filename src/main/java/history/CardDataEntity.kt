package history

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the history table; deleted marks a card the user removed.
 */
@Entity(tableName = "history")
data class CardDataEntity(
    @PrimaryKey
    val primaryKey: String,
    val roomName: String?,
    val roomAddress: String?,
    val roomRemark: String?,
    val roomLength: Float?,
    val roomWidth: Float?,
    val roomHeight: Float?,
    val noisePeakRate: String?,
    val reverberation: String?,
    val createdTime: Long,
    val analyzed: Boolean,
    val received: Boolean,
    val deleted: Boolean,
    val dataOfFunType: Int,
    val soundAbsorptionCoefficient: String?,
    val materialArea: Float?
)
