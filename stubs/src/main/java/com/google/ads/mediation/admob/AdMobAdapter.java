// Stand-in for Google Mobile Ads (not served here): the AdMob mediation adapter class (only its class is used).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
