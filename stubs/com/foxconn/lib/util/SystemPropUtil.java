// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.util;

import java.lang.reflect.Method;

public class SystemPropUtil {
    /** android.os.SystemProperties.get(key, defaultValue), reached through reflection. */
    public static String getprop(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
