/*
 * Single-thumb counterpart; the value arrives as Number and the receiver converts it.
 */
package seekbarlisteners;

/** Told of the bar's value when the user lets go of its thumb. */
public interface SeekbarFinalValueListener {
    void onSeekbarFinalValue(Number value);
}
