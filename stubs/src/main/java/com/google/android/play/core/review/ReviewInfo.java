// Stand-in for Play In-App Review's ReviewInfo (the token of a granted review flow). Not served here.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
