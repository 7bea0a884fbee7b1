package com.zalmetra.wav.frame.screen.main

/**
 * NoOpAction — an action that does nothing.
 *
 * Inputs:
 *   - none
 *
 * Outputs:
 *   - none
 */
internal val NoOpAction: () -> Unit = {}
