/*
 * Settings action that starts an activity from the intent the caller passes in, matching the
 * shared (Context, Intent?) -> Unit action type.
 */
package com.zalmetra.wav.model.seeting

import android.content.Context
import android.content.Intent

class AboutUsLauncher : (Context, Intent?) -> Unit {
    override fun invoke(ctx: Context, baseIntent: Intent?) {
        ctx.startActivity(baseIntent)
    }
}
