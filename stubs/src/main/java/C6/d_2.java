// Stand-in for ShowCaseView's GuideView.Builder (not served here) under the shrunk name the home
// screen uses: R gravity, S dismiss type, T pointer type; c(...) builds the GuideView stand-in
// with the title, text and listener, and shows it.
package C6;

import android.content.Context;
import android.view.View;

import guide.GuideListener;
import guide.GuideView;

public class d_2 {
    public int R, S, T;
    private final Context context;
    private final View targetView;

    public d_2(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
    }

    public void c(String title, String contentText, GuideListener listener, float density) {
        GuideView view = new GuideView(context, targetView);
        view.setTitle(title);
        view.setContentText(contentText);
        view.guideListener = listener;
        view.show();
    }
}
