// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib;

import android.content.Context;
import android.os.Build;

public class FxcDefine {
    public static boolean isTest = false;
    private static FxcDefine instance;

    /** The CMS domain, from the system property fxc.domain. */
    public static String getBaseDomain() {
        return System.getProperty("fxc.domain", "example.com");
    }

    public static FxcDefine getInstance(Context context) {
        if (instance == null) {
            instance = new FxcDefine();
        }
        return instance;
    }

    public String getProductModelName() {
        return Build.MODEL;
    }
}
