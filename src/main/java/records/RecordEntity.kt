package records

/**
 * Partial row of the history table: updating with it marks the card deleted.
 */
data class RecordEntity(
    val primaryKey: String,
    val dataOfFunType: Int,
    val deleted: Boolean = true
)
