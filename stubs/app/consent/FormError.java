// Stand-in for UMP's com.google.android.ump.FormError (user-messaging-platform is not served): why a consent form failed.
package app.consent;

public class FormError {
}
