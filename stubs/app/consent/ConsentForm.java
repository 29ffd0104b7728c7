// Stand-in for UMP's com.google.android.ump.ConsentForm (user-messaging-platform is not served): a loaded consent form.
package app.consent;

public interface ConsentForm {
}
