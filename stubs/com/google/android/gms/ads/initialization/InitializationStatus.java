// Stand-in for play-services-ads InitializationStatus: the status handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
