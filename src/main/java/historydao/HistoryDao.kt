/*
 * Room queries and writes for the history table; getPage leaves out cards marked deleted and lists
 * the newest first.
 */
package historydao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import history.CardDataEntity
import records.RecordEntity

@Dao
interface HistoryDao {
    @Query("SELECT * FROM history WHERE primaryKey = :primaryKey")
    suspend fun getBy(primaryKey: String): CardDataEntity?

    @Query("SELECT * FROM history WHERE deleted = 0 ORDER BY createdTime DESC LIMIT :limit OFFSET :offset")
    suspend fun getPage(limit: Int, offset: Int): List<CardDataEntity>

    @Upsert
    suspend fun update(entity: CardDataEntity)

    /**
     * Writes only RecordEntity's columns on the row with the same primaryKey, which by default
     * sets deleted to true and leaves the other columns as they are.
     */
    @Update(entity = CardDataEntity::class)
    suspend fun updateRecord(record: RecordEntity)
}
