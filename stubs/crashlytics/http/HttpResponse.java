// Stands in for Crashlytics' network HttpResponse: a GET's status code and body text (firebase-crashlytics is not served).
package crashlytics.http;

public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
