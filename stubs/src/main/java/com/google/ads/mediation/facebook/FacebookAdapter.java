// Stand-in for the Facebook mediation adapter of Google Mobile Ads (not served here); only its class is used.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
