package com.zalmetra.wav.frame.screen.main

/**
 * EmptyDismissAction — dismiss action that does nothing.
 *
 * Inputs / Outputs:
 *   - Inputs: none.
 *   - Outputs: none.
 */
internal val EmptyDismissAction: () -> Unit = {}
