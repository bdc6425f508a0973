package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.compressor.ui.NameFragment;
import app.model.CompressionPair;

/**
 * An OnClickListener for renaming a video.
 * It splits the file name into name and extension and opens the rename
 * sheet with them.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final MediaListAdapter owner;
    public final CompressionPair video;
    public final int position;

    public RenameClickListener(
            MediaListAdapter owner,
            CompressionPair video,
            int position)
    {
        this.owner = owner;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final String name = video.original.name;

        // Prepare arguments, splitting at the last dot into name and extension
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        Bundle arguments = new Bundle();

        // Add arguments
        arguments.putString("name", dot >= 0 ? name.substring(0, dot) : name);
        arguments.putInt("position", position);

        NameFragment fragment = new NameFragment();
        fragment.setArguments(arguments);
        fragment.show((FragmentManager) owner.owner, "RenameBottomSheet");

        // The extension goes into this runner, not into the arguments, so the sheet edits only the
        // base name.
        fragment.item = new ActionRunner(owner, position, extension);
    }
}
