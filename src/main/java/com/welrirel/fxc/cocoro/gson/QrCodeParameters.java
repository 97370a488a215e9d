package com.welrirel.fxc.cocoro.gson;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-argument constructor, Gson creates instances without running either constructor, so
 * fields come only from JSON.
 */
public class QrCodeParameters {
    @SerializedName("name")
    public String name;

    @SerializedName("content")
    public String content;

    @SerializedName("encryption")
    public String encryption;

    /**
     * QrCodeParameters
     * @param name  URL parameters key
     * @param content  not encrypted value
     * @param encryption  hash algorithm name applied to content
     */
    public QrCodeParameters(String name, String content, String encryption) {
        this.name = name;
        this.content = content;
        this.encryption = encryption;
    }
    /**
     * Leaves encryption null.
     */
    public QrCodeParameters(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
