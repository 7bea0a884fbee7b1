/*
 * Splits a card's semicolon-separated results into seven rows: six bands plus the overall value.
 * Example: noisePeakRate "1.5;x" gives 1.50 for 125 and 0.00 for 250, because x is not a number.
 * Every later row also gets 0.00, since getOrNull runs past the list; values past the seventh are
 * dropped.
 */
package cards

import com.zalmetra.wav.model.history.CardDataItem

/**
 * 图表的一行：一个频带的峰值噪声比和混响时间（无结果时为 "0.00"）
 */
data class CardItem(val band: String, val noisePeakRate: String, val reverberation: String) {
    companion object {
        private val BANDS = listOf("125", "250", "500", "1K", "2K", "4K")
        private const val NO_VALUE = "0.00"

        /**
         * 把卡片的结果（以 ";" 分隔：125 Hz 到 4 kHz 各频带，最后是总值）拆成七行；
         * 缺少或不是数字的值显示为 "0.00"
         */
        fun fromResults(item: CardDataItem, overall: String): List<CardItem> {
            val noise = split(item.noisePeakRate)
            val reverb = split(item.reverberation)
            return (BANDS + overall).mapIndexed { index, band ->
                CardItem(band, noise.getOrNull(index) ?: NO_VALUE, reverb.getOrNull(index) ?: NO_VALUE)
            }
        }

        /**
         * Locale.US keeps a dot as the decimal mark. A null input becomes one empty piece and so
         * one null entry.
         */
        private fun split(values: String?): List<String?> =
            values.orEmpty().split(';').map { value ->
                value.trim().toDoubleOrNull()?.let { String.format(java.util.Locale.US, "%.2f", it) }
            }
    }
}
