// Stands in for the unidentified library dispatcher whose callback a Consumer reports success or failure to.
package dispatch;

public final class Dispatcher {
    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
