// Stand-in for ShowCaseView's GuideView with its Builder (not served here): a plain overlay over
// the activity's window with a title and a text; a tap anywhere dismisses it and calls the guide
// listener with the target view. Gravity, dismiss type and pointer type are kept as the ints the
// code sets (R8 unboxed the library's enums), but not drawn.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    public int mGravity, dismissType, pointerType;
    public GuideListener mGuideListener;

    private final View targetView;
    private final TextView titleView;
    private final TextView contentView;

    public GuideView(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        setBackgroundColor(0x99000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(32, 24, 32, 24);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        box.addView(titleView);
        box.addView(contentView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(size);
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (mGuideListener != null) {
            mGuideListener.onDismiss(targetView);
        }
    }

    /**
     * The builder as the home screen uses it: gravity, dismiss type and pointer type are set as
     * fields, and buildAndShow(...) builds the GuideView with the title, text and listener, and
     * shows it.
     */
    public static class Builder {
        public int gravity, dismissType, pointerType;
        private final Context context;
        private final View targetView;

        public Builder(Context context, View targetView) {
            this.context = context;
            this.targetView = targetView;
        }

        /**
         * density is ignored and the builder's gravity, dismiss type and pointer type never reach
         * the view; the library uses them to size and place its bubble.
         */
        public void buildAndShow(String title, String contentText, GuideListener guideListener, float density) {
            GuideView view = new GuideView(context, targetView);
            view.setTitle(title);
            view.setContentText(contentText);
            view.mGuideListener = guideListener;
            view.show();
        }
    }
}
