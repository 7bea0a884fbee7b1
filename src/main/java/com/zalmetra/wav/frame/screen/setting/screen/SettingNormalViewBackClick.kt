package com.zalmetra.wav.frame.screen.setting.screen

/**
 * Press go back button
 */
val settingNormalViewBackClick: (
    backPressed: () -> Unit
) -> Unit = { backPressed ->
    backPressed()
}
