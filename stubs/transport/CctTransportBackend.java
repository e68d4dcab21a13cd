package transport;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import com.google.firebase.encoders.EncodingException;

import org.json.JSONObject;

/** Stand-in for DataTransport's CCT backend (read timeout, request encoder, request, response), not the real library. */
public final class CctTransportBackend {
    public final Encoder encoder = new Encoder();
    /** Read timeout in ms. */
    public final int readTimeout;

    public CctTransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** Writes a payload of maps, lists, strings, numbers and booleans as JSON. */
    public static final class Encoder {
        public void encode(Object payload, Writer writer) throws IOException {
            Object json = JSONObject.wrap(payload);
            if (json == null) {
                throw new EncodingException("Cannot encode " + payload.getClass().getName());
            }
            writer.write(json instanceof String ? JSONObject.quote((String) json) : json.toString());
            writer.flush();
        }
    }

    /** A request: where to post, what, and the API key (may be null). */
    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object payload, String apiKey) {
            this.url = url;
            requestBody = payload;
            this.apiKey = apiKey;
        }
    }

    /** A response: status, redirect location (3xx) and the wait before the next request in ms. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int status, URL redirect, long nextRequestWaitMillis) {
            code = status;
            redirectUrl = redirect;
            nextRequestMillis = nextRequestWaitMillis;
        }
    }
}
