/*
 * Picks the body of the settings page by route, inside a column that is top-aligned, horizontally
 * centred and padded by the Scaffold's inner padding. Each known route maps to one content
 * composable, which gets the language and, for most routes, the dark-mode flag. A route that
 * matches no branch leaves the column empty.
 */
package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalmetra.wav.frame.guides.PrivatePolicyContents
import com.zalmetra.wav.model.seeting.AboutSetting
import com.zalmetra.wav.model.seeting.GeneralSetting
import com.zalmetra.wav.model.seeting.GuideSetting
import com.zalmetra.wav.model.seeting.HelpSetting
import com.zalmetra.wav.model.seeting.system.LanguageSetting

/**
 * Normal view Scaffold body
 */
val settingNormalViewBody: @Composable (
    innerPadding: PaddingValues,
    route: String,
    language: LanguageSetting,
    isDarkMode: Boolean
) -> Unit = { innerPadding, route, language, isDarkMode ->
    Column(
        modifier = Modifier
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Routes are compared as strings by equality in branch order, so if two settings share a
        // route, only the first matching branch runs.
        when(route) {
            // For example, a route equal to GeneralSetting.route renders ContactUsScreen and skips
            // every later branch.
            GeneralSetting.route -> {
                ContactUsScreen(
                    language,
                    isDarkMode,
                )
            }
            AboutSetting.route -> {
                ContactUsScreenComposables.AboutUsScreen(
                    language,
                    isDarkMode,
                    currentComposer,
                    0,
                )
            }
            HelpSetting.route -> {
                // The help route reuses the same ContactUsScreenComposables group as the about
                // route and differs only in the function called.
                ContactUsScreenComposables.FriendlyReminder(
                    language,
                    isDarkMode,
                    currentComposer,
                    0,
                )
            }
            // The guide route is the only branch that gets no dark-mode flag and is given a bare
            // Modifier instead.
            GuideSetting.route -> {
                PrivatePolicyContents(
                    language,
                    Modifier,
                    currentComposer,
                    0,
                    0,
                )
            }
        }
    }
}
