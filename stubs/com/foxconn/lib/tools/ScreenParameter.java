// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.tools;

import android.content.res.Resources;

public class ScreenParameter {
    private static final float DESIGN_WIDTH = 1920f;

    /** Scales a size of the 1920-px-wide design to the display's width. */
    public static int calculationSize(int size) {
        return Math.round(size * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }
}
