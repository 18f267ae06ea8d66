/*
 * Wraps Gson's normal adapter for every type so that a failure while reading a value returns null
 * instead of throwing, after consuming what remains of that value from the stream. Writing passes
 * straight through to the wrapped adapter.
 */
package gsonadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SkipOnErrorTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        // Passing this makes Gson return the next adapter after this factory, so the wrapper does
        // not wrap itself.
        TypeAdapter typeAdapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) throws IOException {
                try {
                    return typeAdapter.read(in);
                } catch (Throwable e) {
                    this.skipValue(in);
                    return null;
                }
            }

            // Consumes one JSON value at the current position, recursing into arrays and objects.
            // It does nothing when hasNext is false.
            private void skipValue(JsonReader reader) throws IOException {
                if (reader.hasNext()) {
                    JsonToken token = reader.peek();
                    if (token == JsonToken.STRING) {
                        reader.nextString();
                    } else if (token == JsonToken.BEGIN_ARRAY) {
                        // Every inner element is skipped before endArray.
                        reader.beginArray();
                        while (reader.hasNext()) {
                            this.skipValue(reader);
                        }
                        reader.endArray();
                    } else if (token == JsonToken.BEGIN_OBJECT) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            // Inside an object each iteration meets a NAME token, whose branch
                            // reads the name and then its value, so one pass removes one whole
                            // property.
                            this.skipValue(reader);
                        }
                        reader.endObject();
                    } else if (token == JsonToken.END_ARRAY) {
                        reader.endArray();
                    } else if (token == JsonToken.END_OBJECT) {
                        reader.endObject();
                    } else if (token == JsonToken.NUMBER) {
                        // Numbers are read as strings, so any numeric literal is consumed without
                        // converting it or overflowing.
                        reader.nextString();
                    } else if (token == JsonToken.BOOLEAN) {
                        reader.nextBoolean();
                    } else if (token == JsonToken.NAME) {
                        reader.nextName();
                        this.skipValue(reader);
                    } else if (token == JsonToken.NULL) {
                        reader.nextNull();
                    }
                }
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                typeAdapter.write(out, value);
            }
        };
    }

}
