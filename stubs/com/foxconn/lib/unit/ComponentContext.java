// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.unit;

import android.content.Context;

public class ComponentContext {
    private static Context context;

    public static void setContext(Context context) {
        ComponentContext.context = context;
    }
}
