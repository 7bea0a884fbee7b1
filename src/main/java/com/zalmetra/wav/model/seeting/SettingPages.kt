/*
 * Each settings detail page has one route string, and some differ from the object name, e.g.
 * HelpSetting's route is "FriendlyReminder".
 */
package com.zalmetra.wav.model.seeting

/** 设置详情页的路由（SettingScreenActivity 按 route 选择页面） */
object GeneralSetting {
    const val route = "General"
}

object AboutSetting {
    const val route = "AboutUs"
}

object HelpSetting {
    const val route = "FriendlyReminder"
}

object GuideSetting {
    const val route = "PrivacyPolicy"
}

object CommentSetting {
    const val route = "Comment"
}
