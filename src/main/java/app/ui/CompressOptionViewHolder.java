/*
 * Holds one compression-option card's binding together with the adapter it belongs to, so
 * OptionClickListener in mode 0 can read its position and write the adapter's selection.
 */
package app.ui;

import com.google.android.material.card.MaterialCardView;

import databinding.OptionCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CompressOptionViewHolder extends RecyclerView.ViewHolder {
    public final CompressionOptionsAdapter adapter;
    public final OptionCardBinding binding;

    /**
     * The binding root must be a MaterialCardView, or the cast throws.
     */
    public CompressOptionViewHolder(CompressionOptionsAdapter compressionOptionsAdapter, OptionCardBinding binding) {
        super(binding.root);
        this.adapter = compressionOptionsAdapter;
        this.binding = binding;
    }
}
