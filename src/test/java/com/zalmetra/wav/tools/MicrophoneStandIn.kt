package com.zalmetra.wav.tools

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

/**
 * The microphone under Robolectric: a MediaRecorder shadow that, on start(), copies [source] (a WAV
 * made at run time) to the path the app records to, and reports the WAV's peak as the amplitude.
 * Use with `@Config(shadows = [MicrophoneStandIn::class])`.
 */
@Implements(MediaRecorder::class)
class MicrophoneStandIn : ShadowMediaRecorder() {

    @Implementation
    override fun start() {
        super.start()
        // With no source nothing is copied, and the output file stays as it was.
        source?.copyTo(File(outputPath), overwrite = true)
    }

    @Implementation
    protected fun getMaxAmplitude(): Int = source?.let { peakOf(it.readBytes()) } ?: 0

    companion object {
        /** The sound the microphone "hears"; null records nothing. */
        @JvmStatic
        var source: File? = null

        /** Largest absolute 16-bit sample after the 44-byte WAV header. */
        fun peakOf(wav: ByteArray): Int {
            var peak = 0
            var i = 44
            // A trailing odd byte is ignored; a file of 44 bytes or fewer gives 0.
            while (i + 1 < wav.size) {
                // Little-endian: the low byte is unsigned, and the high byte's sign comes back
                // through toShort. Example: 0x00, 0x80 gives -32768, so the peak is 32768.
                val sample = (wav[i].toInt() and 0xff) or (wav[i + 1].toInt() shl 8)
                peak = maxOf(peak, kotlin.math.abs(sample.toShort().toInt()))
                i += 2
            }
            return peak
        }
    }
}
