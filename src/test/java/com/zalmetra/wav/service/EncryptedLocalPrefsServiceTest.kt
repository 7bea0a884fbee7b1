/*
 * Checks that EncryptedLocalPrefsService, built over a DataStore file in a per-test temporary
 * folder, returns a string saved right after construction, with no wait between construction, save
 * and read.
 */
package com.zalmetra.wav.service

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedLocalPrefsServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aValueSavedRightAfterConstructionIsKept() = runBlocking {
        val prefs = EncryptedLocalPrefsService(PreferenceDataStoreFactory.create { File(tmp.root, "prefs.preferences_pb") })
        prefs.saveString("nickname", "Echo")
        assertEquals("Echo", prefs.getString("nickname"))
    }
}
