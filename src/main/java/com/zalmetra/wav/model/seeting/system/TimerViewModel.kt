/*
 * Ticks a shared clock once per second and periodically resets it from network time. Both paths
 * write the same mutated Calendar back into the injected LiveData inside a new TimeState, which
 * notifies observers. Ticking happens only while the LiveData holds a value.
 */
package com.zalmetra.wav.model.seeting.system

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalmetra.wav.tools.NetworkTimeSource
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//时间显示控制
class TimerViewModel(
    private val timeState: MutableLiveData<TimeState>,
    private val periodMs: Long // 与时间服务器同步的周期（毫秒）
) : ViewModel() {

    init {
        startTimer()
    }


    /**
     * Runs in viewModelScope, so the loop stops when the ViewModel is cleared.
     */
    private fun startTimer() {
        viewModelScope.launch {
            while (true) {

                    timeState.value?.let { state ->
                        // 1. 每秒走一秒（从上次同步的时间往前走）
                        val now = Date()

                        // 按 timeZoneId 设置时区
                        state.calendar.timeZone = TimeZone.getTimeZone(state.timeZoneId)
                        // Mutates the existing Calendar in place; the new TimeState below shares
                        // that same object.
                        state.calendar.add(Calendar.SECOND, 1)
                        timeState.value = TimeState(
                            calendar = state.calendar,
                            timeZoneId = state.timeZoneId,
                            isManual = state.isManual,
                            isSynced = state.isSynced
                        ) // 触发 LiveData 更新


                        // 2. 判断是否需要与时间服务器同步
                        val now1 = now.time
                        // Uses the device clock, not the ticked Calendar: with periodMs 60000, a
                        // tick at 120500 ms leaves remainder 500 and triggers a sync.
                        val shouldSync = timeState.value?.isSynced != false && now1 % periodMs < 1000L

                        // 3. 与时间服务器同步时间
                        if (shouldSync) {
                            // Launches its own coroutine, so the loop does not wait for the fetch
                            // to finish.
                            fetchAndSetNetworkTime()
                        }
                    }

                delay(1000L)
            }
        }
    }


    /**
     * Assumes timeState holds a value; a null value throws when this coroutine runs.
     */
    private fun fetchAndSetNetworkTime() {
        viewModelScope.launch {
            // 用 !! 强制取值
            val currentState = timeState.value!!

            // 1. 同步时间
            currentState.calendar.time = NetworkTimeSource.fetchTime()

            // 2. 更新时区
            currentState.calendar.timeZone = TimeZone.getTimeZone(currentState.timeZoneId)


            // 3. 最后设置到 LiveData
            timeState.value = TimeState(
                calendar = currentState.calendar,
                timeZoneId = currentState.timeZoneId,
                isManual = currentState.isManual,
                isSynced = currentState.isSynced
            )
        }
    }

}
