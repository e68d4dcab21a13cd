package reportjson;

import android.util.JsonReader;

import java.io.IOException;

/** Stand-in for Crashlytics' report JSON parser, not the real library: custom attributes only. */
public final class ReportJsonParser {
    public interface JsonObjectReader {
        Object readJson(JsonReader reader) throws IOException;
    }

    public record CustomAttribute(String key, String value) {
    }

    /** Reads one {"key": ..., "value": ...} object; other names are skipped. */
    public static CustomAttribute parse(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "key" -> key = reader.nextString();
                case "value" -> value = reader.nextString();
                default -> reader.skipValue();
            }
        }
        reader.endObject();
        return new CustomAttribute(key, value);
    }
}
