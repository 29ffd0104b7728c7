// Stands in for firebase-abt's FirebaseABTesting (firebase-abt is not served).
package app.abt;

import java.util.List;
import java.util.Map;

public class AbTesting {
    /** Each given experiment needs an "experimentId". */
    public synchronized void update(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            if (experiment.get("experimentId") == null) {
                throw new AbtException("The experiment has no experimentId.");
            }
        }
    }
}
