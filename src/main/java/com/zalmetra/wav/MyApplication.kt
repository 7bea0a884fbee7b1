/*
 * Application class for Hilt's dependency injection; it extends Hilt_MyApplication and declares no
 * members of its own.
 */
package com.zalmetra.wav

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

}
