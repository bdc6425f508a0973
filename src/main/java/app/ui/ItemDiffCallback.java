/*
 * Tells AsyncListDiffer how to compare option lists: kind 0 casts items to CompressOption, any
 * other kind to SizeOption.
 */
package app.ui;

import app.model.CompressOption;
import app.model.SizeOption;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                // Identity uses equals, while content sameness compares only the id fields with
                // ==, so items equal by equals but with different ids are treated as changed and
                // rebound.
                return ((CompressOption) oldItem).equals((CompressOption) newItem);
            default:
                return ((SizeOption) oldItem).equals((SizeOption) newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                CompressOption oldOption = (CompressOption) oldItem;
                CompressOption newOption = (CompressOption) newItem;
                return oldOption.id == newOption.id;
            }
            default: {
                SizeOption oldOption = (SizeOption) oldItem;
                SizeOption newOption = (SizeOption) newItem;
                return oldOption.id == newOption.id;
            }
        }
    }
}
