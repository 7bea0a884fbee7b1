/*
 * Room access to update_records: save overwrites a row with the same key, and latest returns the
 * newest row for a status, or null.
 */
package appdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalmetra.wav.room.update.UpdateEntity

@Dao
interface UpdateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(entity: UpdateEntity)

    @Query("SELECT * FROM update_records WHERE status = :status ORDER BY timestamp DESC LIMIT 1")
    suspend fun latest(status: Boolean): UpdateEntity?
}
