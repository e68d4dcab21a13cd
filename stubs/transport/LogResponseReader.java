package transport;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for DataTransport's CCT log response JSON reader, not the real library. */
public final class LogResponseReader {
    /** Reads {"nextRequestWaitMillis": n} (n a number or a string); other names are skipped. */
    public static LogResponse read(Reader reader) throws IOException {
        // A missing nextRequestWaitMillis gives 0 here, while DataTransport throws an IOException.
        long wait = 0;
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                wait = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponse(wait);
    }
}
