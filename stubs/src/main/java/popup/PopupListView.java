// Stand-in for ExoPlayer 2.19's StyledPlayerControlView as the owner of its settings popup, which
// R8 merged into the app's CompressionOptionsAdapter (kind 2) and PopupMenuClickListener. Nothing
// in the app builds that kind; the view keeps only the popup window.
package popup;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopupListView extends FrameLayout {
    public PopupWindow dialog;

    public PopupListView(Context context) {
        super(context);
        this.dialog = new PopupWindow(context);
    }

    /** Sets the playback speed; there is no player behind this view here. */
    public static void setBitrate(PopupListView view, float bitrate) {
    }
}
