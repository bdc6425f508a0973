// Stand-in for Play Core's logger (tag-prefixed, "PlayCore" log). Play Core is not served here.
package logging;

import android.util.Log;

import java.util.Locale;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] params) {
        String text = params != null && params.length > 0 ? String.format(Locale.US, message, params) : message;
        return tag + " : " + text;
    }

    public void log(String message, Object... params) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, params));
        }
    }
}
