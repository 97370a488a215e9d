// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.util;

import android.content.Context;
import android.os.Build;

public class Utils {
    public static String getDeviceSerial(Context context) {
        return Build.SERIAL;
    }
}
