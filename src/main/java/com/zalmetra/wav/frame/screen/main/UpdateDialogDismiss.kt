/*
 * An empty lambda; invoking it changes no state and returns Unit.
 */
package com.zalmetra.wav.frame.screen.main

internal val UpdateDialogDismiss = {}
