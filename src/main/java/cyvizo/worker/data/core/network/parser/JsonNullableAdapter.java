/*
 * Gson adapter that writes a JsonNullable either as its object form or as an explicit JSON null. A
 * value is first turned into a tree by the Object adapter and then emitted through the JsonElement
 * adapter. Both adapters come from separate Gson instances created at construction.
 */
package cyvizo.worker.data.core.network.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JsonNullableAdapter extends TypeAdapter<JsonNullable> {
    public final TypeAdapter jsonElementAdapter;
    public final TypeAdapter objectAdapter;

    public JsonNullableAdapter() {
        this.jsonElementAdapter = new Gson().getAdapter(JsonElement.class);
        this.objectAdapter = new Gson().getAdapter(Object.class);
    }

    @Override
    public JsonNullable read(JsonReader in) throws IOException {
        return null;
    }

    @Override
    public void write(JsonWriter writer, JsonNullable data) throws IOException {
        // A null reference and a value whose isJsonNull returns true are handled alike, and both
        // produce a null token.
        if (data != null && !data.isJsonNull()) {
            JsonElement jsonElement = this.objectAdapter.toJsonTree(data);
            this.jsonElementAdapter.write(writer, jsonElement);
        } else if (!writer.getSerializeNulls()) {
            // Switch the flag on so the null is written out, then switch it back off
            writer.setSerializeNulls(true);
            writer.nullValue();
            writer.setSerializeNulls(false);
        } else {
            // The writer already serializes nulls here, so the flag needs no change and is left as
            // the caller set it.
            writer.nullValue();
        }
    }
}
