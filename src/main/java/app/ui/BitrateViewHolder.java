package app.ui;

import com.google.android.material.card.MaterialCardView;

import common.ViewBindingHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class BitrateViewHolder extends RecyclerView.ViewHolder {
    public final CompressionOptionsAdapter adapter;
    public final ViewBindingHolder binding;

    public BitrateViewHolder(CompressionOptionsAdapter compressionOptionsAdapter, ViewBindingHolder binding) {
        // The binding root must be a MaterialCardView, or the cast throws.
        super(binding.root);
        this.adapter = compressionOptionsAdapter;
        this.binding = binding;
    }
}
