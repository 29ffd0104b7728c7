// Stands in for the library listener that a MultiCallback event kind is delivered to (start/stop and begin/finish notices).
package analytics;

public interface EventSink {
    void onStarted();

    void begin();

    void finish();

    void onStopped();

    void close();

    void flush();
}
