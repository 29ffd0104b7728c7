/*
 * Sends one HTTPS GET and returns its status code and body as an HttpResponse. The constructor
 * fixes the URL and query parameters, and addHeader collects request headers and returns this so
 * calls can be chained. fetch must come after the addHeader calls, because it copies the headers
 * onto the connection when it opens it. fetch builds the final URL with buildUrlWithParams, reads
 * the whole body as UTF-8 text, and closes the stream and connection whether it succeeds or
 * throws.
 */
package crashlytics.http;

import android.util.Log;

import crashlytics.http.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final Map<String, String> params;
    public final HashMap headers;
    public final String url;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    public final HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Joins entries as key=value with & in the map's iteration order and writes a null value as an
     * empty string. Example with {b=2}: url x?a=1 gives x?a=1&b=2, url x?a=1& gives x?a=1&b=2 with
     * no doubled &, and url x gives x?b=2. An empty map returns the url unchanged.
     */
    public final String buildUrlWithParams(String url, Map<String, String> params) {
        String query = "";

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            query += entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : "");
            while (iterator.hasNext()) {
                entry = iterator.next();
                query += "&" + entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : "");
            }
        }

        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            return url + (url.endsWith("&") ? query : "&" + query);
        }

        return url + "?" + query;
    }

    public final HttpResponse fetch() throws IOException {
        HttpsURLConnection httpConnection = null;
        InputStream inputStream = null;
        String response = null;
        int code;

        try {
            String requestUrl = buildUrlWithParams(url, params);
            String message = "GET Request URL: " + requestUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL getUrl = new URL(requestUrl);

            // The cast requires an https URL; a plain http URL yields a connection of another
            // class and a ClassCastException.
            httpConnection = (HttpsURLConnection) getUrl.openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read fails with an IOException
            // after 10 seconds.
            httpConnection.setReadTimeout(10000);
            httpConnection.setConnectTimeout(10000);
            httpConnection.setRequestMethod("GET");

            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> pair = it.next();
                httpConnection.addRequestProperty(pair.getKey(), pair.getValue());
            }

            httpConnection.connect();
            // The status is read before the body. For error statuses getInputStream throws, so no
            // HttpResponse is returned and the IOException leaves fetch after the finally block.
            code = httpConnection.getResponseCode();
            inputStream = httpConnection.getInputStream();

            if (inputStream != null) {
                BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                int read;
                char[] buffer = new char[8192];
                StringBuilder body = new StringBuilder();

                // Copies the body in 8192-char chunks until read returns -1; response stays null
                // only if no stream was returned.
                while ((read = r.read(buffer)) != -1) {
                    body.append(buffer, 0, read);
                }

                response = body.toString();
            }

        } finally {
            // Runs on success and on exception, so the stream and connection are released either
            // way.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }

        return new HttpResponse(code, response);
    }
}
