// Stand-in for play-services-ads LoadAdError: the type of a failed load (this stand-in never fails a load).
package com.google.android.gms.ads;

public class LoadAdError {
}
