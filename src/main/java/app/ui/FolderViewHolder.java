package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView countText;

    /**
     * Children are looked up once per holder. An absent id leaves that field null.
     */
    public FolderViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(2131362185);
        this.nameText = (TextView) view.findViewById(2131362533);
        this.countText = (TextView) view.findViewById(2131362529);
    }
}
