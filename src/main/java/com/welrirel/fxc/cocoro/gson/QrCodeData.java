/*
 * Gson-mapped description of a QR code: a base URL with its parameter entries, placement margins,
 * pixel size, colours and whether to show the URL.
 */
package com.welrirel.fxc.cocoro.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QrCodeData {
    @SerializedName("baseUrl")
    public String baseUrl;

    @SerializedName("parameters")
    public ArrayList<QrCodeParameters> parameters;

    /**
     * Gson keeps these initializers for keys missing from the JSON, so margins stay -1 and size
     * 300.
     */
    @SerializedName("marginTop")
    public int marginTop = -1;

    @SerializedName("marginStart")
    public int marginStart = -1;

    @SerializedName("size")
    public int size = 300;

    @SerializedName("bgColor")
    public String bgColor;

    @SerializedName("fgColor")
    public String fgColor;

    @SerializedName("showUrl")
    public boolean showUrl = false;
}
