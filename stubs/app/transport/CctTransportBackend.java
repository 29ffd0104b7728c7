// Stands in for transport-backend-cct's CctTransportBackend (not served): its send settings and its HTTP request/response holders.
package app.transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
    /** Read timeout of a send, in ms. */
    public int readTimeout;
    /** Writes a request body as JSON. */
    public DataEncoder dataEncoder;

    public static final class HttpRequest {
        public URL url;
        public Object requestBody;
        /** Null when no API key is sent. */
        public String apiKey;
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
