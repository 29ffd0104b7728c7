package app.consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback interface for receiving notifications of ConsentForm load success.
 */
public abstract interface ConsentFormLoadSuccessListener {
  /**
   * Called when ConsentForm was successfully loaded.
   *
   * @param consentForm object containing a reference to the loaded ConsentForm
   */
  public abstract void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
