package com.welrirel.fxc.taitumhome.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads JSON null as 0. Writes 0 and 1 as null, so Gson leaves the key out unless
 * serializeNulls is on; a 1 therefore comes back as 0 after a Gson round trip.
 */
public class IntIgnoreZeroAndOneAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null || value == 0 || value == 1)
            out.nullValue();
        else
            out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        return in.nextInt();
    }
}
