/*
 * Holds one size-option card's binding together with its adapter, so OptionClickListener in any
 * mode other than 0 can store the tapped position and reach the adapter's host.
 */
package app.ui;

import com.google.android.material.card.MaterialCardView;

import databinding.SizeOptionBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SizeOptionViewHolder extends RecyclerView.ViewHolder {
    public final CompressionOptionsAdapter adapter;
    public final SizeOptionBinding binding;

    public SizeOptionViewHolder(CompressionOptionsAdapter compressionOptionsAdapter, SizeOptionBinding binding) {
        // The binding root must be a MaterialCardView, or the cast throws.
        super(binding.root);
        this.adapter = compressionOptionsAdapter;
        this.binding = binding;
    }
}
