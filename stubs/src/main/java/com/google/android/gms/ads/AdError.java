// Stand-in for Google Mobile Ads (not served here): AdError, with its message.
package com.google.android.gms.ads;

public class AdError {
    private String message;

    public String getMessage() {
        // This is always null here; the SDK returns the error's message.
        return message;
    }
}
