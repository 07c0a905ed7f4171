package com.lannerio.sent.basic.utils;

import android.content.Context;

/**
 * Unit conversions.
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel, e.g. 10 dp at density 2.0 gives 20 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
