// Stands in for firebase-abt's AbtException (firebase-abt is not served).
package app.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
