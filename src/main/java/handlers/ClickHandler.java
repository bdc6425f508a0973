/*
 * Finishes an activity on click; the target is kept as Object and cast on every click.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the premium screen's close icon (kind 5): closes the screen, back to where it
 * was opened from.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;

    /**
     * kind is not stored, and a target that is not an Activity fails with ClassCastException only
     * when the view is clicked.
     */
    public ClickHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
