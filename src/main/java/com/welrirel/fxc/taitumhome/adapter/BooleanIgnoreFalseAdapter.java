package com.welrirel.fxc.taitumhome.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads JSON null as false. Writes false as null, so Gson leaves the key out unless
 * serializeNulls is on.
 */
public class BooleanIgnoreFalseAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (Boolean.TRUE.equals(value))
            out.value(value);
        else
            out.nullValue();
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        return in.nextBoolean();
    }
}
