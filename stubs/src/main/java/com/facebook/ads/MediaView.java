// Stand-in for Facebook Audience Network's MediaView (not served here).
package com.facebook.ads;

/**
 * A plain object here; Audience Network's MediaView is an Android view.
 */
public class MediaView {
}
