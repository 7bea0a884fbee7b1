package com.zalmetra.wav.service

import android.widget.Toast
import com.zalmetra.wav.room.history.AppDatabase

/**
 * The database and the one Toast that incoming MQTT messages reuse.
 */
object AppState {
    /**
     * Volatile, so a value set on one thread is seen by the others.
     */
    @Volatile
    var database: AppDatabase? = null

    @Volatile
    var toast: Toast? = null
}
