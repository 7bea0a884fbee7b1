/*
 * Checks that TimerViewModel, given a TimeState LiveData and a 1000 ms interval, sets its clock to
 * the server's time on resync and then keeps advancing from it. An ApiStandIn per test instance
 * answers the clock on WebUrl's port, and stop() ends it after each test.
 */
package com.zalmetra.wav.model.seeting.system

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zalmetra.wav.WavConstant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiStandIn
import java.net.URI
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {
    private val api = ApiStandIn(URI(WavConstant.WebUrl).port, emptyMap()).apply { start() }

    @After
    fun stop() = api.stop()

    @Test
    fun resyncTakesServerTimeAndKeepsTicking() {
        val serverTime = 978_307_200_000L // 2001-01-01
        api.clock { serverTime }
        val seen = mutableListOf<Long>()
        val timeState = MutableLiveData(TimeState(Calendar.getInstance(), "UTC", false, true))
        timeState.observeForever { seen += it.calendar.timeInMillis }
        TimerViewModel(timeState, 1000L)
        // The tick runs on the main looper; the resync waits for the stand-in on an IO thread.
        val deadline = System.currentTimeMillis() + 60_000
        // True once serverTime is among the posted values and some later value exceeds it, e.g.
        // [now, 978307200000, 978307201000].
        val tickedAfterSync = { seen.indexOf(serverTime).let { it >= 0 && seen.drop(it + 1).any { t -> t > serverTime } } }
        while (System.currentTimeMillis() < deadline && !tickedAfterSync()) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(seen.toString(), tickedAfterSync())
        // Between syncs the clock runs on from the server's time, not from the device's.
        assertTrue(seen.toString(), seen.drop(seen.indexOf(serverTime)).all { it < serverTime + 60_000 })
    }
}
