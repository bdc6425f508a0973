package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import common.ViewBindingHolder;

import databinding.OptionCardBinding;

import app.model.CompressOption;
import app.model.SizeOption;

import popup.PopupItemHolder;
import popup.PopupListView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One adapter for three lists, chosen by kind: 0 compress options, 1 size options, 2 popup labels.
 * What source, data and host hold depends on kind.
 */
public final class CompressionOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public int selectedPosition;
    public final Object source;
    public final Object data;
    public Object host;

    /**
     * Kind 1 starts with the first row selected. Any other value starts with the second. This
     * constructor always stores a Context in data, so kind 2 needs the popup constructor below.
     */
    public CompressionOptionsAdapter(Context context, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.selectedPosition = 0;
                this.source = new AsyncListDiffer(this, new ItemDiffCallback(1));
                this.data = context;
                break;
            default:
                this.selectedPosition = 1;
                this.source = new AsyncListDiffer(this, new ItemDiffCallback(0));
                this.data = context;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 count the diffed list. Kind 2 counts the labels array.
                return ((AsyncListDiffer) this.source).getCurrentList().size();
            case 1:
                return ((AsyncListDiffer) this.source).getCurrentList().size();
            default:
                return ((String[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                ResolutionViewHolder resolutionViewHolder = (ResolutionViewHolder) viewHolder;
                CompressOption compressOption = (CompressOption) ((AsyncListDiffer) this.source).getCurrentList().get(position);
                OptionCardBinding binding = resolutionViewHolder.binding;
                ((TextView) binding.titleText).setText(compressOption.title);
                binding.subtitleText.setText(compressOption.description);
                ((TextView) binding.captionText).setText(compressOption.estimatedSize);
                CompressionOptionsAdapter compressionOptionsAdapter = resolutionViewHolder.adapter;
                int selected = compressionOptionsAdapter.selectedPosition;
                // Selection is compared with the holder's current adapter position, not with the
                // position argument.
                int holderPosition = resolutionViewHolder.getAdapterPosition();
                MaterialCardView materialCardView = (MaterialCardView) binding.root;
                Context context = (Context) compressionOptionsAdapter.data;
                int color;
                if (selected == holderPosition) {
                    // A selected card gets a 1 dp stroke converted to pixels and rounded. At
                    // density 2.75 that is 2.75, so 3 px.
                    materialCardView.setStrokeWidth(Math.round(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics())));
                    materialCardView.setStrokeColor(context.getResources().getColor(2131100300));
                    color = context.getResources().getColor(2131100302);
                } else {
                    // An unselected card has no stroke and uses one colour resource for both
                    // stroke and background.
                    materialCardView.setStrokeWidth(0);
                    materialCardView.setStrokeColor(context.getResources().getColor(2131100305));
                    color = context.getResources().getColor(2131100305);
                }
                materialCardView.setCardBackgroundColor(color);
                // A fresh listener on each bind captures the item shown now, so a recycled holder
                // acts on its current item.
                materialCardView.setOnClickListener(new SelectionClickListener(resolutionViewHolder, compressOption, 0));
                return;
            }
            case 1: {
                BitrateViewHolder bitrateViewHolder = (BitrateViewHolder) viewHolder;
                SizeOption sizeOption = (SizeOption) ((AsyncListDiffer) this.source).getCurrentList().get(position);
                ViewBindingHolder binding = bitrateViewHolder.binding;
                ((TextView) binding.titleView).setText(sizeOption.title);
                ((TextView) binding.valueView).setText(sizeOption.sizeMb + " MB");
                CompressionOptionsAdapter compressionOptionsAdapter = bitrateViewHolder.adapter;
                int selected = compressionOptionsAdapter.selectedPosition;
                int holderPosition = bitrateViewHolder.getAdapterPosition();
                MaterialCardView materialCardView = (MaterialCardView) binding.root;
                Context context = (Context) compressionOptionsAdapter.data;
                int color;
                if (selected == holderPosition) {
                    materialCardView.setStrokeWidth(Math.round(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics())));
                    materialCardView.setStrokeColor(context.getResources().getColor(2131100300));
                    color = context.getResources().getColor(2131100302);
                } else {
                    materialCardView.setStrokeWidth(0);
                    materialCardView.setStrokeColor(context.getResources().getColor(2131100305));
                    color = context.getResources().getColor(2131100305);
                }
                materialCardView.setCardBackgroundColor(color);
                materialCardView.setOnClickListener(new SelectionClickListener(bitrateViewHolder, sizeOption, 1));
                return;
            }
            default: {
                PopupItemHolder popupItemHolder = (PopupItemHolder) viewHolder;
                String[] labels = (String[]) this.data;
                // A position beyond the labels leaves the holder's text unchanged.
                if (position < labels.length) {
                    popupItemHolder.labelText.setText(labels[position]);
                }
                int selected = this.selectedPosition;
                View indicatorView = popupItemHolder.indicatorView;
                View itemView = popupItemHolder.itemView;
                if (position == selected) {
                    itemView.setSelected(true);
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE, so unselected rows keep the
                    // indicator's space.
                    indicatorView.setVisibility(0);
                } else {
                    itemView.setSelected(false);
                    indicatorView.setVisibility(4);
                }
                itemView.setOnClickListener(new PopupMenuClickListener(this, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Children are checked in order. The first missing one throws NullPointerException naming
        // its resource.
        int missingId;
        switch (this.kind) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558495, viewGroup, false);
                MaterialCardView materialCardView = (MaterialCardView) view;
                TextView firstText = (TextView) view.findViewById(2131362437);
                if (firstText != null) {
                    TextView secondText = (TextView) view.findViewById(2131362499);
                    if (secondText != null) {
                        TextView thirdText = (TextView) view.findViewById(2131362567);
                        if (thirdText != null) {
                            return new ResolutionViewHolder(this, new OptionCardBinding(materialCardView, firstText, secondText, thirdText));
                        }
                        missingId = 2131362567;
                    } else {
                        missingId = 2131362499;
                    }
                } else {
                    missingId = 2131362437;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558496, viewGroup, false);
                TextView titleText = (TextView) view.findViewById(2131362499);
                if (titleText != null) {
                    TextView valueText = (TextView) view.findViewById(2131362567);
                    if (valueText != null) {
                        return new BitrateViewHolder(this, new ViewBindingHolder((MaterialCardView) view, titleText, valueText, 6));
                    }
                    missingId = 2131362567;
                } else {
                    missingId = 2131362499;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Kind 2 inflates with the popup list's context rather than the parent's.
                View view = LayoutInflater.from(((PopupListView) this.source).getContext()).inflate(2131558489, viewGroup, false);
                return new PopupItemHolder(view);
            }
        }
    }

    /**
     * Popup form: kind 2, data holds the labels, host holds the float values. selectedPosition
     * starts at 0 by field default.
     */
    public CompressionOptionsAdapter(PopupListView popupListView, String[] labels, float[] values) {
        super();
        this.kind = 2;
        this.source = popupListView;
        this.data = labels;
        this.host = values;
    }
}
