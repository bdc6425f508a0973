package app.selection;

/**
 * Marks the owner of a video grid that takes taps on its cells (SelectionFragment).
 */
public interface SelectionListener {
}
