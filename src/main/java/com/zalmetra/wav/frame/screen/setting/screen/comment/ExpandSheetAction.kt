/*
 * Expands the scaffold's bottom sheet by giving CommentInputHelper.launch a suspending block on
 * the supplied scope; that block gets the sheet state and calls its suspending expand.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.zalmetra.wav.frame.screen.setting.screen.comment

import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.topAppBarColors
import androidx.compose.material3.a
import androidx.compose.material3.c
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.BottomSheetScaffoldState

import common.CommentInputHelper

import kotlinx.coroutines.CoroutineScope

internal class ExpandSheetAction(private val scope: CoroutineScope, private val scaffoldState: BottomSheetScaffoldState) :
    () -> Unit
{
    override fun invoke() {
        // The sheet state is wrapped in a lambda, so scaffoldState.a.c is read only when the
        // launched block runs, not when invoke is called.
        expand(scope) {
            scaffoldState.a.c
        }
    }

    private companion object {
        /**
         * Move the sheet up to the expanded state
         * */
        private inline fun expand(scope: CoroutineScope, crossinline sheetState: () -> SheetState) =
            CommentInputHelper.launch(scope, null, null, {
                val state = sheetState()
                state.expand()
            }, 3)
    }
}
