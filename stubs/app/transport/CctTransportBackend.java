// Stands in for transport-backend-cct's CctTransportBackend (not served): its send settings and its HTTP request/response holders.
package app.transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
    /** Read timeout of a send, in ms. */
    public final int readTimeout;
    /** Writes a request body as JSON. */
    public final DataEncoder dataEncoder;

    public CctTransportBackend(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        /** Null when no API key is sent. */
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        /** The Location of a redirect, else null. */
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
