/*
 * Values arrive as Number, so the receiver picks intValue, longValue or floatValue itself.
 */
package seekbarlisteners;

/** Told of the range bar's two values while its thumbs move (and once when it is set). */
public interface RangeChangeListener {
    void onRangeValues(Number minValue, Number maxValue);
}
