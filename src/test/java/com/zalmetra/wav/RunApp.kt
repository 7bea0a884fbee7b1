package com.zalmetra.wav

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.zalmetra.wav.frame.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric against the stand-ins and leaves a screenshot of its first
 * screen in target/screenshot.png (README: the run command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    /**
     * Order 0 starts the servers and the host's part before the activity launches and connects.
     */
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // The screenshot is taken only once the app has subscribed, so it shows the connected
        // state.
        standIns.awaitSubscription(rule)
        rule.waitForIdle()
        // This relative path resolves against the working directory of the test run.
        val file = File("target/screenshot.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
