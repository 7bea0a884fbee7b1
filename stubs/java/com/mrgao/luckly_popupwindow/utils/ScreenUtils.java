// Stand-in for the popup library's ScreenUtils: dp to pixel conversion only.
package com.mrgao.luckly_popupwindow.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
