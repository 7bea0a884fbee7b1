/*
 * Room access to user settings looked up by clientId. insert and save both replace a conflicting
 * row, so either can store a setting, and lookup returns null when none exists.
 */
package appdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalmetra.wav.room.notification.UserSetting

@Dao
interface UserSettingDao {
    @Query("SELECT * FROM user_setting WHERE clientId = :clientId")
    suspend fun findByClientId(clientId: String): UserSetting?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setting: UserSetting)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(setting: UserSetting)
}
