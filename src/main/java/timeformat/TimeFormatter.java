/*
 * Splits a count of seconds into zero-padded hours, minutes and seconds.
 */
package timeformat;

import java.util.Locale;

/** Formats a count of seconds as "HH:MM:SS" (the form the labels and ffmpeg's -ss/-to take). */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long seconds) {
        // Example: 3725 s gives 1 h, 125 / 60 = 2 min and 5 s, so "01:02:05"; hours never wrap, so
        // 90000 s gives "25:00:00".
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
