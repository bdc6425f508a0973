/*
 * Bottom sheet for choosing a target file size. onCreateView checks and binds every view and
 * starts the size field at 25. It fills a vertical RecyclerView through a
 * CompressionOptionsAdapter with four presets, then wires the unit toggle, the close image and the
 * apply button. unit is the state shared between listeners: UnitToggleListener rewrites it, and
 * SizeConfirmListener reads it to decide whether to convert from KB.
 */
package app.compressor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.model.SizeOption;
import app.ui.CompressionOptionsAdapter;

import databinding.SizeSheetBinding;

public class SizeFragment extends BottomSheetDialogFragment {
    public CompressionOptionsAdapter adapter;
    public SizeSheetBinding binding;
    /**
     * Holds "MB" until the toggle group reports a change; SizeConfirmListener treats only "KB" as
     * kilobytes.
     */
    public String unit = "MB";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OptionsSheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.sheet_size, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.btn_apply;
        Button button = inflate.findViewById(R.id.btn_apply);
        if (button != null) {
            i = R.id.btn_kb;
            Button kbButton = inflate.findViewById(R.id.btn_kb);
            if (kbButton != null) {
                i = R.id.btn_mb;
                // btn_mb is only checked for presence; UnitToggleListener compares against
                // kbButton alone.
                if (((Button) inflate.findViewById(R.id.btn_mb)) != null) {
                    i = R.id.close_icon;
                    ImageView imageView = inflate.findViewById(R.id.close_icon);
                    if (imageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.text_input_layout;
                            TextInputLayout textInputLayout = inflate.findViewById(R.id.text_input_layout);
                            if (textInputLayout != null) {
                                i = R.id.sheet_title;
                                if (((TextView) inflate.findViewById(R.id.sheet_title)) != null) {
                                    i = R.id.toggle_unit;
                                    MaterialButtonToggleGroup materialButtonToggleGroup = inflate.findViewById(R.id.toggle_unit);
                                    if (materialButtonToggleGroup != null) {
                                        // The binding is filled field by field, so every reference
                                        // must be assigned before code below reads this.binding.
                                        SizeSheetBinding holder = new SizeSheetBinding();
                                        holder.root = constraintLayout;
                                        holder.applyButton = button;
                                        holder.kbButton = kbButton;
                                        holder.closeButton = imageView;
                                        holder.recyclerView = recyclerView;
                                        holder.sizeInputLayout = textInputLayout;
                                        holder.unitToggleGroup = materialButtonToggleGroup;
                                        this.binding = holder;
                                        EditText editText = this.binding.sizeInputLayout.getEditText();
                                        Objects.requireNonNull(editText);
                                        // The default 25 matches the first preset; the image below
                                        // gets mode 0, which only calls dismiss().
                                        editText.setText("25");
                                        this.binding.closeButton.setOnClickListener(new SizeConfirmListener(this, 0));
                                        Context context = requireContext();
                                        // The adapter is stored in a field because the preset list
                                        // and its host are attached to it further down.
                                        final CompressionOptionsAdapter compressionOptionsAdapter = new CompressionOptionsAdapter(context, 1);
                                        this.adapter = compressionOptionsAdapter;
                                        // false tells RecyclerView that its size may change with
                                        // its contents.
                                        this.binding.recyclerView.setHasFixedSize(false);
                                        requireContext();
                                        // Vertical and not reversed, so presets appear top to
                                        // bottom in insertion order.
                                        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                                        this.binding.recyclerView.setAdapter(this.adapter);
                                        // Each preset is a name, an index from 1 to 4 and a size
                                        // string; the list is submitted to the adapter's differ.
                                        ArrayList list = new ArrayList();
                                        // Preset sizes are strings in the same form as the text
                                        // field, with no unit attached.
                                        list.add(new SizeOption("Gmail", 1, "25"));
                                        list.add(new SizeOption("WhatsApp", 2, "16"));
                                        list.add(new SizeOption("Outlook", 3, "10"));
                                        list.add(new SizeOption("GMX", 4, "50"));
                                        ((AsyncListDiffer) this.adapter.source).submitList(list);
                                        // SizeOptionsHost wraps this fragment as the adapter's host;
                                        // the next line adds the unit listener to the toggle group's
                                        // checked listeners.
                                        this.adapter.host = new SizeOptionsHost(this);
                                        this.binding.unitToggleGroup.addOnButtonCheckedListener(new UnitToggleListener(this));
                                        // Mode 1 makes SizeConfirmListener validate the text and
                                        // start compression; the close image set above uses mode
                                        // 0.
                                        this.binding.applyButton.setOnClickListener(new SizeConfirmListener(this, 1));
                                        ConstraintLayout constraintLayout2 = this.binding.root;
                                        return constraintLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; the message gives that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
