/*
 * Same shape as RangeChangeListener but a separate type, so drag and release can go to different
 * listeners.
 */
package seekbarlisteners;

/** Told of the range bar's two values when the user lets go of a thumb. */
public interface RangeFinalValueListener {
    void onRangeValues(Number minValue, Number maxValue);
}
