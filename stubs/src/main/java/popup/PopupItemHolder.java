// Stand-in for ExoPlayer 2.19's settings popup row holder (label and check indicator), used by the
// popup kind of the app's CompressionOptionsAdapter. Row layout: item_popup_option.
package popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PopupItemHolder extends RecyclerView.ViewHolder {
    public final TextView labelText;
    public final View indicatorView;

    public PopupItemHolder(View itemView) {
        super(itemView);
        this.labelText = itemView.findViewById(android.R.id.text1);
        this.indicatorView = itemView.findViewById(android.R.id.icon);
    }
}
