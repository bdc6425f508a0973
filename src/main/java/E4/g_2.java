package E4;

import android.view.View;

import app.compressor.ui.PreviewFragment;

/**
 * Click listener of the premium sheet's button (kind 8): closes the sheet and hands over to the
 * listener its host set, which starts the purchase.
 */
public final class g_2 implements View.OnClickListener {
    public final Object target;

    public g_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PreviewFragment sheet = (PreviewFragment) target;
        sheet.dismiss();
        if (sheet.listener != null) {
            sheet.listener.refresh();
        }
    }
}
