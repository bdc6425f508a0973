/*
 * Holds a folder row's thumbnail, name and count views, looked up once per view so binding can set
 * them without repeated findViewById calls.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView countText;

    public FolderViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.folder_thumbnail);
        this.nameText = view.findViewById(R.id.folder_name);
        this.countText = view.findViewById(R.id.folder_count);
    }
}
