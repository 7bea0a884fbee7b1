package com.zalmetra.wav.service

import kotlinx.coroutines.sync.Mutex

/**
 * One process-wide mutex. It is not reentrant, so a holder must not lock it again.
 */
object MqttLocks {
    /** Guards searches of the card list by incoming results. */
    val dataListMutex = Mutex()
}
