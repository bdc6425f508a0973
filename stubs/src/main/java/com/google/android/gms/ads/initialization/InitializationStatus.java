// Stand-in for Google Mobile Ads (not served here): InitializationStatus, handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
