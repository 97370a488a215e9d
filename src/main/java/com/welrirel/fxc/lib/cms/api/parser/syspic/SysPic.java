package com.welrirel.fxc.lib.cms.api.parser.syspic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getSysPic: the pictures of one picture code.
 */
public class SysPic {
    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
