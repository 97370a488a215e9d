package com.welrirel.fxc.taitumhome.adapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads as IntIgnoreZeroAdapter does. Writes 0 and 1 as null, so Gson leaves the key out unless
 * serializeNulls is on; a 1 therefore comes back as 0 after a Gson round trip.
 */
public class IntIgnoreZeroAndOneAdapter extends IntIgnoreZeroAdapter {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null || value == 0 || value == 1)
            out.nullValue();
        else
            out.value(value);
    }
}
