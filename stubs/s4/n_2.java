package s4;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for DataTransport's CCT log response JSON reader, not the real library. */
public final class n_2 {
    /** Reads {"nextRequestWaitMillis": n} (n a number or a string); other names are skipped. */
    public static h_2 a(Reader reader) throws IOException {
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
        return new h_2(wait);
    }
}
