package appdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import notification.NotificationEntity

/**
 * A notification delivered twice keeps its first row, and so its read flag.
 */
@Dao
interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: NotificationEntity)

    @Query("SELECT * FROM notification WHERE id = :id")
    suspend fun getById(id: String?): NotificationEntity

    @Update
    suspend fun update(entity: NotificationEntity)
}
