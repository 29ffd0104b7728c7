// Stands in for Remote Config's FirebaseRemoteConfigFetchThrottledException (fetch refused by the server's throttling).
package fetch;

import com.google.firebase.FirebaseException;

public class ThrottledException extends FirebaseException {
}
