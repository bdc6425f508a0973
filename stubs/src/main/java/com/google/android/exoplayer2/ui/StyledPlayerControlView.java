// Stand-in for ExoPlayer 2.19 (not served here): StyledPlayerControlView as the owner of its
// playback speed popup, whose adapter and row click R8 merged into the app's
// CompressionOptionsAdapter (kind 2) and PopupMenuClickListener, with its nested
// SubSettingViewHolder (the popup row: label and check indicator; row layout:
// item_popup_option). Nothing in the app builds that kind; the view keeps only the popup window.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class StyledPlayerControlView extends FrameLayout {
    public PopupWindow settingsWindow;

    public StyledPlayerControlView(Context context) {
        super(context);
        this.settingsWindow = new PopupWindow(context);
    }

    /** Sets the playback speed; there is no player behind this view here. */
    public static void setPlaybackSpeed(StyledPlayerControlView view, float speed) {
    }

    public static class SubSettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final View checkView;

        public SubSettingViewHolder(View itemView) {
            super(itemView);
            // The row views are looked up by android.R.id.text1 and icon; ExoPlayer's holder uses
            // exo_text and exo_check.
            this.textView = itemView.findViewById(android.R.id.text1);
            this.checkView = itemView.findViewById(android.R.id.icon);
        }
    }
}
