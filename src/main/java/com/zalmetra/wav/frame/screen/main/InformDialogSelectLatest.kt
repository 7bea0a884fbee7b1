/*
 * Collector for the notification list. When no notice dialog is showing, it picks one unread,
 * active notice of category "0" and opens the dialog with that notice's content and id.
 */
package com.zalmetra.wav.frame.screen.main

import androidx.compose.runtime.MutableState
import notification.NotificationEntity

internal class InformDialogSelectLatest(
    private val informDialog: MutableState<Boolean>,
    private val contents: MutableState<String?>,
    private val currentKey: MutableState<String?>,
) : Function1<List<NotificationEntity>, Unit> {
    override fun invoke(value: List<NotificationEntity>) {
        // This step is skipped while the dialog is open, so a new list never replaces the notice
        // currently shown.
        if (value.isNotEmpty() && !informDialog.value) {
            val selected =
                value.filter { !it.isRead && it.isActive && it.category == "0" }
                    .minByOrNull { item -> item.createdAt }
            selected?.let { entity ->
                contents.value = entity.content
                informDialog.value = true
                currentKey.value = entity.id
            }
        }
    }
}
