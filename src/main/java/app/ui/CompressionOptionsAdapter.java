/*
 * Feeds a RecyclerView with one of three row types chosen by kind: compress-option cards (0) and
 * size-option cards (1), both read from an AsyncListDiffer, or text rows of a popup list (2) whose
 * labels come from a String array. The Object fields source and data change meaning with kind, so
 * every method switches on kind and casts them to match. For the card kinds, binding compares
 * selectedPosition with each holder's adapter position to draw the chosen card with a thin stroke
 * and highlight colour. It also attaches a click listener that carries the holder, the item and
 * the kind.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import databinding.SizeOptionBinding;

import databinding.OptionCardBinding;

import app.model.CompressOption;
import app.model.SizeOption;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView.SubSettingViewHolder;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

public final class CompressionOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 and 1 are card lists and 2 is set by the player-control constructor; every method treats
     * any value other than 0 and 1 as the popup list.
     */
    public final int kind;
    /**
     * Index of the highlighted row: 0 for kind 1, 1 for other Context-built adapters, and the Java
     * default 0 for the popup constructor.
     */
    public int selectedPosition;
    /**
     * AsyncListDiffer holding the current card list for kinds 0 and 1; for kind 2, the
     * StyledPlayerControlView whose context inflates popup rows.
     */
    public final Object source;
    /**
     * Context used for colours and display metrics when binding cards (kinds 0 and 1), or the
     * String[] of popup labels (kind 2).
     */
    public final Object data;
    /**
     * Holds the float array passed to the popup constructor.
     */
    public Object host;

    public CompressionOptionsAdapter(Context context, int kind) {
        super();
        this.kind = kind;
        // Kind 1 pairs with diff callback kind 1 (SizeOption) and starts with the first row
        // selected; every other kind gets callback kind 0 (CompressOption) and starts with the
        // second row selected.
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
                // Card kinds count the differ's current list, so the count changes only once a
                // submitted list has been diffed and applied.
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
                CompressOptionViewHolder optionViewHolder = (CompressOptionViewHolder) viewHolder;
                CompressOption compressOption = (CompressOption) ((AsyncListDiffer) this.source).getCurrentList().get(position);
                OptionCardBinding binding = optionViewHolder.binding;
                binding.titleText.setText(compressOption.title);
                binding.subtitleText.setText(compressOption.description);
                binding.captionText.setText(compressOption.estimatedSize);
                CompressionOptionsAdapter compressionOptionsAdapter = optionViewHolder.adapter;
                // Selection is read through the holder's own adapter reference and matched against
                // getAdapterPosition rather than the position parameter, so the highlight follows
                // the holder's current place in the list.
                int selected = compressionOptionsAdapter.selectedPosition;
                int holderPosition = optionViewHolder.getAdapterPosition();
                MaterialCardView materialCardView = binding.root;
                Context context = (Context) compressionOptionsAdapter.data;
                int color;
                if (selected == holderPosition) {
                    // Stroke of 1 dp (unit 1 is dip) rounded to whole pixels; at density 2.75 this
                    // gives round(2.75) = 3 px.
                    materialCardView.setStrokeWidth(Math.round(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics())));
                    materialCardView.setStrokeColor(context.getResources().getColor(R.color.selected_stroke));
                    color = context.getResources().getColor(R.color.selected_card);
                } else {
                    // Width, colour and background are all reset here because a recycled holder
                    // may have been drawn as selected before.
                    materialCardView.setStrokeWidth(0);
                    materialCardView.setStrokeColor(context.getResources().getColor(R.color.card_default));
                    color = context.getResources().getColor(R.color.card_default);
                }
                materialCardView.setCardBackgroundColor(color);
                // A new listener is built on every bind, capturing this holder, the item at this
                // position and kind 0.
                materialCardView.setOnClickListener(new OptionClickListener(optionViewHolder, compressOption, 0));
                return;
            }
            case 1: {
                SizeOptionViewHolder sizeOptionViewHolder = (SizeOptionViewHolder) viewHolder;
                SizeOption sizeOption = (SizeOption) ((AsyncListDiffer) this.source).getCurrentList().get(position);
                SizeOptionBinding binding = sizeOptionViewHolder.binding;
                binding.titleView.setText(sizeOption.title);
                // Shows the size value followed by " MB".
                binding.valueView.setText(sizeOption.sizeMb + " MB");
                CompressionOptionsAdapter compressionOptionsAdapter = sizeOptionViewHolder.adapter;
                int selected = compressionOptionsAdapter.selectedPosition;
                int holderPosition = sizeOptionViewHolder.getAdapterPosition();
                MaterialCardView materialCardView = binding.root;
                Context context = (Context) compressionOptionsAdapter.data;
                int color;
                // Same highlight rule as the compress-option branch.
                if (selected == holderPosition) {
                    materialCardView.setStrokeWidth(Math.round(TypedValue.applyDimension(1, 1.0f, context.getResources().getDisplayMetrics())));
                    materialCardView.setStrokeColor(context.getResources().getColor(R.color.selected_stroke));
                    color = context.getResources().getColor(R.color.selected_card);
                } else {
                    materialCardView.setStrokeWidth(0);
                    materialCardView.setStrokeColor(context.getResources().getColor(R.color.card_default));
                    color = context.getResources().getColor(R.color.card_default);
                }
                materialCardView.setCardBackgroundColor(color);
                materialCardView.setOnClickListener(new OptionClickListener(sizeOptionViewHolder, sizeOption, 1));
                return;
            }
            default: {
                SubSettingViewHolder popupItemHolder = (SubSettingViewHolder) viewHolder;
                String[] labels = (String[]) this.data;
                // A position past the end of the labels leaves the row's text as the recycled view
                // had it.
                if (position < labels.length) {
                    popupItemHolder.textView.setText(labels[position]);
                }
                int selected = this.selectedPosition;
                View indicatorView = popupItemHolder.checkView;
                View itemView = popupItemHolder.itemView;
                // Popup rows compare the bind position directly with selectedPosition; INVISIBLE,
                // unlike GONE, keeps the check mark's space in the layout.
                if (position == selected) {
                    itemView.setSelected(true);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(false);
                    indicatorView.setVisibility(View.INVISIBLE);
                }
                // The listener gets this adapter, the row position and mode 1.
                itemView.setOnClickListener(new PopupMenuClickListener(this, position, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int missingId;
        switch (this.kind) {
            case 0: {
                // Inflated against the parent without attaching it, as RecyclerView requires; the
                // root must be a MaterialCardView or the cast fails.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_compress_option, viewGroup, false);
                MaterialCardView materialCardView = (MaterialCardView) view;
                // The three TextViews are checked in order and the first missing one names the ID
                // in the thrown NullPointerException, e.g. an absent first_text is reported even
                // if the others are absent too.
                TextView firstText = view.findViewById(R.id.first_text);
                if (firstText != null) {
                    TextView secondText = view.findViewById(R.id.second_text);
                    if (secondText != null) {
                        TextView thirdText = view.findViewById(R.id.third_text);
                        if (thirdText != null) {
                            return new CompressOptionViewHolder(this, new OptionCardBinding(materialCardView, firstText, secondText, thirdText));
                        }
                        missingId = R.id.third_text;
                    } else {
                        missingId = R.id.second_text;
                    }
                } else {
                    missingId = R.id.first_text;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_size_option, viewGroup, false);
                // Size rows need only second_text (title) and third_text (value), checked in that
                // order with the same missing-view error.
                TextView titleText = view.findViewById(R.id.second_text);
                if (titleText != null) {
                    TextView valueText = view.findViewById(R.id.third_text);
                    if (valueText != null) {
                        return new SizeOptionViewHolder(this, new SizeOptionBinding((MaterialCardView) view, titleText, valueText, 6));
                    }
                    missingId = R.id.third_text;
                } else {
                    missingId = R.id.second_text;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Popup rows inflate with the player control view's context rather than the
                // parent's.
                View view = LayoutInflater.from(((StyledPlayerControlView) this.source).getContext()).inflate(R.layout.item_popup_option, viewGroup, false);
                return new SubSettingViewHolder(view);
            }
        }
    }

    /**
     * Builds the popup-list adapter: kind 2, rows from labels, the control view kept for inflation
     * and the values kept in host; selectedPosition stays 0, so the first label starts checked.
     */
    public CompressionOptionsAdapter(StyledPlayerControlView popupListView, String[] labels, float[] values) {
        super();
        this.kind = 2;
        this.source = popupListView;
        this.data = labels;
        this.host = values;
    }
}
