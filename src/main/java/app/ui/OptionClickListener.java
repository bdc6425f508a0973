/*
 * Handles a tap on one card of a CompressionOptionsAdapter list. Both modes first store the card's
 * position as the adapter's selection and rebind the list, then reach the screen through the
 * adapter's host and that host's owner. Mode 0 records the chosen compression option on
 * CompressOptionsFragment or opens the sheet or dialog for it; the custom dialog is prefilled from
 * the videos in SelectionFragment.selectedItems and wired to two PercentTextWatchers and an apply
 * listener. The other mode writes the chosen size into SizeFragment's input field.
 */
package app.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.CompressorHelper;
import app.callbacks.CompressOptionsClickListener;
import app.compressor.ui.CompressOptionsFragment;
import app.compressor.ui.PercentTextWatcher;
import app.compressor.ui.PremiumSheetFragment;
import app.compressor.ui.ResolutionFragment;
import app.compressor.ui.SizeFragment;
import app.gallery.SelectionFragment;

import app.compressor.ui.SizeOptionsHost;

import androidx.appcompat.app.AlertDialog;

import app.compressor.ui.CompressOptionsHost;

import app.model.CompressOption;
import app.model.SizeOption;
import app.model.VideoItem;

import premium.OptionsSheetPurchaseListener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on an option card. Mode 0 expects a CompressOptionViewHolder with a CompressOption item.
 * Any other mode expects a SizeOptionViewHolder with a SizeOption item.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the holder type that mode selects; a mismatch throws ClassCastException
     * on the first tap.
     */
    public final RecyclerView.ViewHolder holder;
    public final int mode;
    /**
     * The tapped card's data, read only after the position check; it is cast to CompressOption in
     * mode 0 and to SizeOption otherwise.
     */
    public final Object item;

    public OptionClickListener(RecyclerView.ViewHolder holder, Object item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 is matched; every other value, not just 1, takes the size-option path.
        switch (mode) {
            case 0: {
                CompressOptionViewHolder optionViewHolder = (CompressOptionViewHolder) holder;
                // RecyclerView reports -1 (NO_POSITION) when the holder has no current adapter
                // position.
                int position = optionViewHolder.getAdapterPosition();
                CompressionOptionsAdapter compressionOptionsAdapter = optionViewHolder.adapter;
                // The selection is stored and every row rebound before the position check. A click
                // at position -1 therefore still sets selectedPosition to -1, so no card is
                // highlighted.
                compressionOptionsAdapter.selectedPosition = position;
                // Rebinds every row so each card can redraw against the new selectedPosition,
                // which moves the highlight off the previous card.
                compressionOptionsAdapter.notifyDataSetChanged();
                // The cast runs before the null check, so a non-null host of another type throws
                // even when the position is -1.
                CompressOptionsHost optionsHost = (CompressOptionsHost) compressionOptionsAdapter.host;
                // With no host or no valid position, only the highlight changes.
                if (optionsHost != null && position != -1) {
                    CompressOption option = (CompressOption) item;
                    int optionId = option.id;
                    // The host's owner must be a CompressOptionsFragment; the chosen id is
                    // recorded in its optionId field.
                    CompressOptionsFragment fragment = (CompressOptionsFragment) optionsHost.owner;
                    // Ids 1, 2 and 3 only store the choice. Id 5 opens the custom dialog for
                    // premium users and the premium sheet otherwise. Ids 6 and 7 open bottom
                    // sheets. Any other id changes nothing but the highlight.
                    if (optionId != 1 && optionId != 2 && optionId != 3) {
                        if (optionId != 5) {
                            if (optionId != 6) {
                                if (optionId == 7) {
                                    // Recorded before the sheet opens, so the fragment already
                                    // holds 7 while the custom size sheet is showing.
                                    fragment.optionId = optionId;
                                    new SizeFragment().show(fragment.getFragmentManager(), "CustomSizeBottomSheet");
                                    return;
                                }
                                return;
                            }
                            // Id 6 is recorded the same way before the custom resolution sheet is
                            // shown.
                            fragment.optionId = optionId;
                            new ResolutionFragment().show(fragment.getFragmentManager(), "CustomResBottomSheet");
                            return;
                        } else if (CompressorHelper.isSubsPremium()) {
                            fragment.optionId = option.id;
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                            // Inflated with no parent because the builder's setView attaches it;
                            // the fields below are looked up in this view, so finding them does
                            // not depend on show() having run.
                            View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_custom_options, null, false);
                            dialogBuilder.setView(dialogView);
                            dialogBuilder.setCancelable(true);
                            AlertDialog dialog = dialogBuilder.create();
                            dialog.show();
                            EditText bitrateEdit = dialogView.findViewById(R.id.edit_bitrate);
                            EditText frameRateEdit = dialogView.findViewById(R.id.edit_frame_rate);
                            EditText widthEdit = dialogView.findViewById(R.id.edit_width);
                            EditText heightEdit = dialogView.findViewById(R.id.edit_height);
                            Button applyButton = dialogView.findViewById(R.id.btn_apply_custom);
                            CheckBox keepRatioCheckBox = dialogView.findViewById(R.id.checkbox_keep_ratio);
                            // A static list shared with SelectionFragment; this code only reads
                            // it.
                            ArrayList selectedItems = SelectionFragment.selectedItems;
                            // Needs at least one selected video, because get(0) throws on an empty
                            // list. The first video seeds the maximums.
                            long maxBitrate = ((VideoItem) selectedItems.get(0)).bitrate;
                            int maxWidth;
                            int maxHeight;
                            // Parses "WIDTHxHEIGHT", for example "1920x1080" gives 1920 and 1080.
                            // If that fails it retries with the multiplication sign. A failure on
                            // the retry propagates out of onClick.
                            try {
                                String[] split = ((VideoItem) selectedItems.get(0)).resolution.split("x");
                                maxWidth = Integer.parseInt(split[0].trim());
                                maxHeight = Integer.parseInt(split[1].trim());
                            } catch (Exception e) {
                                String[] split = SelectionFragment.selectedItems.get(0).resolution.split("×");
                                maxWidth = Integer.parseInt(split[0].trim());
                                maxHeight = Integer.parseInt(split[1].trim());
                            }
                            // The loop revisits index 0, which cannot raise either maximum.
                            if (SelectionFragment.selectedItems.size() > 1) {
                                int index = 0;
                                while (index < SelectionFragment.selectedItems.size()) {
                                    // Each video's bitrate and resolution go to the debug log as
                                    // they are compared.
                                    Log.d("bitrate__", "" + SelectionFragment.selectedItems.get(index).bitrate);
                                    Log.d("resolution__", SelectionFragment.selectedItems.get(index).resolution);
                                    // Bitrate and resolution are maximised separately, so the
                                    // bitrate may come from a different video than the size.
                                    if (maxBitrate < SelectionFragment.selectedItems.get(index).bitrate) {
                                        maxBitrate = SelectionFragment.selectedItems.get(index).bitrate;
                                    }
                                    int itemWidth;
                                    int itemHeight;
                                    try {
                                        String[] split = SelectionFragment.selectedItems.get(index).resolution.split("x");
                                        itemWidth = Integer.parseInt(split[0].trim());
                                        itemHeight = Integer.parseInt(split[1].trim());
                                    } catch (Exception e) {
                                        String[] split = SelectionFragment.selectedItems.get(index).resolution.split("×");
                                        itemWidth = Integer.parseInt(split[0].trim());
                                        itemHeight = Integer.parseInt(split[1].trim());
                                    }
                                    // Keep the resolution of the widest selected video.
                                    if (maxWidth < itemWidth) {
                                        // Height follows the wider video. A width tie keeps the
                                        // earlier height, so 1280x720 then 1280x1024 stays
                                        // 1280x720.
                                        maxWidth = itemWidth;
                                        maxHeight = itemHeight;
                                    }
                                    index++;
                                }
                            }
                            // For example, videos with bitrate 4000000 at 1280x720 and bitrate
                            // 2500000 at 1920x1080 fill in 4000000, 1920 and 1080.
                            bitrateEdit.setText(String.valueOf(maxBitrate));
                            widthEdit.setText(String.valueOf(maxWidth));
                            heightEdit.setText(String.valueOf(maxHeight));
                            // One-element arrays let both watchers read and update the same
                            // current width and height.
                            int[] widthHolder = {maxWidth};
                            int[] heightHolder = {maxHeight};
                            // The two watchers get the edits and holders in mirrored order. Mode 0
                            // listens on width and mode 1 on height.
                            PercentTextWatcher percentTextWatcher = new PercentTextWatcher(fragment, keepRatioCheckBox, heightEdit, widthEdit, widthHolder, heightHolder, 0);
                            // Each watcher is kept on the fragment as well as attached to its
                            // field.
                            fragment.scaleUpWatcher = percentTextWatcher;
                            fragment.scaleDownWatcher = new PercentTextWatcher(fragment, keepRatioCheckBox, widthEdit, heightEdit, heightHolder, widthHolder, 1);
                            widthEdit.addTextChangedListener(percentTextWatcher);
                            heightEdit.addTextChangedListener(fragment.scaleDownWatcher);
                            // Mode 1 of the click listener receives the bitrate, frame-rate, width
                            // and height fields and the dialog; the frame-rate field starts empty
                            // because nothing above fills it.
                            applyButton.setOnClickListener(new CompressOptionsClickListener(fragment, bitrateEdit, frameRateEdit, widthEdit, heightEdit, dialog, 1));
                            return;
                        } else {
                            // Without premium, optionId stays as it was and the premium sheet is
                            // shown.
                            PremiumSheetFragment premiumSheet = new PremiumSheetFragment();
                            premiumSheet.show(fragment.getFragmentManager(), "PremiumBottomSheet");
                            // The purchase listener is built around this fragment and assigned
                            // after show(), which commits the sheet's transaction without running
                            // it at once.
                            premiumSheet.listener = new OptionsSheetPurchaseListener(fragment);
                            return;
                        }
                    }
                    // Only ids 1, 2 and 3 reach here: the choice is recorded and no screen opens.
                    fragment.optionId = optionId;
                    return;
                }
                return;
            }
            default: {
                // Same steps as mode 0, on a SizeOptionViewHolder: store the position, rebind,
                // then act only with a host and a valid position.
                SizeOptionViewHolder sizeOptionViewHolder = (SizeOptionViewHolder) holder;
                int position = sizeOptionViewHolder.getAdapterPosition();
                CompressionOptionsAdapter compressionOptionsAdapter = sizeOptionViewHolder.adapter;
                compressionOptionsAdapter.selectedPosition = position;
                compressionOptionsAdapter.notifyDataSetChanged();
                SizeOptionsHost sizeOptionsHost = (SizeOptionsHost) compressionOptionsAdapter.host;
                if (sizeOptionsHost != null && position != -1) {
                    // Copies the chosen size into the SizeFragment input. A missing EditText
                    // throws NullPointerException.
                    TextView sizeEditText = ((SizeFragment) sizeOptionsHost.owner).binding.sizeInputLayout.getEditText();
                    Objects.requireNonNull(sizeEditText);
                    // The card's sizeMb becomes the field's text, so a tapped preset replaces
                    // whatever the user typed.
                    sizeEditText.setText(((SizeOption) this.item).sizeMb);
                    return;
                }
                return;
            }
        }
    }
}
