// Stand-in for Play In-App Review's error code tables (messages and constant names). Not served here.
package errors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        // Two codes only; Play's table also has INVALID_REQUEST.
        messages.put(-1, "The Play Store app is not available on this device.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-100, "An unknown error occurred.");
        names.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorCodes() {
    }
}
