@file:OptIn(ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Top bar of the normal view scaffold
 */
val settingNormalViewScaffold: @Composable (
    title: String,
    backPressed: () -> Unit
) -> Unit = { title, backPressed ->
    TopAppBar(
        title = {
            settingNormalViewTitle(title)
        },
        modifier = Modifier.background(MaterialTheme.colorScheme.primary),
        navigationIcon = {
            settingNormalViewBackButton(backPressed)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        ),
    )
}
