// Stand-in for the Mobile Ads SDK's internal error log (remote call failures). Mobile Ads is not served here.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
