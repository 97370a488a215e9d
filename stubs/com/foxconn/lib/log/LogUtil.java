// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.log;

import android.util.Log;

public class LogUtil {
    /** Logs at verbose level, tagged with the calling class and prefixed with the calling method. */
    public static void v(String msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        Log.v(className.substring(className.lastIndexOf('.') + 1), caller.getMethodName() + " " + msg);
    }
}
