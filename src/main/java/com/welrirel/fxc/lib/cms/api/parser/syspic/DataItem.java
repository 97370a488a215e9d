package com.welrirel.fxc.lib.cms.api.parser.syspic;

import com.google.gson.annotations.SerializedName;

/**
 * One picture: its key, its image URL and a free value (e.g. the JSON of a QR code, as a string).
 */
public class DataItem {
    @SerializedName("key")
    private String key;

    @SerializedName("img")
    private String img;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }

    public String getValue() {
        return value;
    }
}
