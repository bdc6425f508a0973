// Stand-in for ShowCaseView's GuideListener (not served here): told when a guide is dismissed,
// with the view the guide pointed at.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
