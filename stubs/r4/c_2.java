package r4;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import com.google.firebase.encoders.EncodingException;

import org.json.JSONObject;

/** Stand-in for DataTransport's CCT backend (read timeout, request encoder, request, response), not the real library. */
public final class c_2 {
    public final Encoder a = new Encoder();
    /** Read timeout in ms. */
    public final int g_4;

    public c_2(int readTimeout) {
        g_4 = readTimeout;
    }

    /** Writes a payload of maps, lists, strings, numbers and booleans as JSON. */
    public static final class Encoder {
        public void a(Object payload, Writer writer) throws IOException {
            Object json = JSONObject.wrap(payload);
            if (json == null) {
                throw new EncodingException("Cannot encode " + payload.getClass().getName());
            }
            writer.write(json instanceof String ? JSONObject.quote((String) json) : json.toString());
            writer.flush();
        }
    }

    /** A request: where to post, what, and the API key (may be null). */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object payload, String apiKey) {
            a = url;
            b = payload;
            c = apiKey;
        }
    }

    /** A response: status, redirect location (3xx) and the wait before the next request in ms. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long nextRequestWaitMillis) {
            a = status;
            b = redirect;
            c = nextRequestWaitMillis;
        }
    }
}
