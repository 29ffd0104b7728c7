// Stands in for firebase-abt's FirebaseABTesting (firebase-abt is not served): keeps the running experiments.
package app.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AbTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all running experiments with the given ones; each needs an "experimentId". */
    public synchronized void update(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            if (experiment.get("experimentId") == null) {
                throw new AbtException("The experiment has no experimentId.");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }

    public synchronized List<Map<String, String>> getExperiments() {
        return new ArrayList<>(experiments);
    }
}
