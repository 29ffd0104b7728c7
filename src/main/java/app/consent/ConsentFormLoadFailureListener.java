package app.consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback interface for receiving notifications of ConsentForm load failure.
 */
public abstract interface ConsentFormLoadFailureListener {
  /**
   * Called when ConsentForm was unable to be loaded due to an error.
   *
   * @param formError object containing information on the load error
   */
  public abstract void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
