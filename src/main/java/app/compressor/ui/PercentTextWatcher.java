/*
 * Keeps one field in proportion to another. After the input field changes, and only while the
 * checkbox is checked, the input is taken as a percentage of originalValues[0], and that
 * percentage of baseValues[0] is written to the output field. mode picks the fragment type and the
 * rounding: modes 0 and 1 round the percentage up, and any other mode rounds it down. During each
 * write, the watcher the fragment keeps for the opposite direction is removed from the output
 * field and added back, so that write does not run it.
 */
package app.compressor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PercentTextWatcher implements TextWatcher {
   public final BottomSheetDialogFragment fragment;
   public final CheckBox checkBox;
   public final EditText outputField;
   public final EditText inputField;
   /**
    * Both arrays are held by reference and only element 0 is read, so a later write to that
    * element by the array's owner is used on the next change.
    */
   public final int[] originalValues;
   public final int[] baseValues;
   // 0 and 1 work on a CompressOptionsFragment, any other value on a ResolutionFragment
   public final int mode;

   public PercentTextWatcher(BottomSheetDialogFragment fragment, CheckBox checkBox, EditText outputField, EditText inputField, int[] originalValues, int[] baseValues, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.checkBox = checkBox;
      this.outputField = outputField;
      this.inputField = inputField;
      this.originalValues = originalValues;
      this.baseValues = baseValues;
   }

   private final void handleEditStart(int start, int before, int count, CharSequence editable) {
   }

   private final void handleEditCount(int start, int before, int count, CharSequence editable) {
   }

   private final void handleEditReplace(int start, int before, int count, CharSequence editable) {
   }

   private final void handleEditDelete(int start, int before, int count, CharSequence editable) {
   }

   private final void handleEditCommit(int start, int before, int count, CharSequence editable) {
   }

   private final void handleEditReset(int start, int before, int count, CharSequence editable) {
   }

   /**
    * beforeTextChanged and onTextChanged only read mode; all conversion happens in
    * afterTextChanged, once the edit is applied.
    */
   @Override
   public final void beforeTextChanged(CharSequence editable, int start, int before, int count) {
      int mode = this.mode;
   }

   @Override
   public final void onTextChanged(CharSequence editable, int start, int before, int count) {
      int mode = this.mode;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch (this.mode) {
         default:
            // This branch is for a ResolutionFragment. The checkbox must be a MaterialCheckBox, or
            // the cast throws and the catch leaves the output unchanged.
            EditText editText = this.inputField;
            ResolutionFragment resolutionFragment = (ResolutionFragment) this.fragment;
            TextView outputField = this.outputField;

            try {
               if (!((MaterialCheckBox) this.checkBox).isChecked()) {
                  return;
               }

               String text = null;

               // An empty input writes 0. Text that does not parse as an int, such as a lone minus
               // sign, throws and is caught, and the output stays as it was.
               if (editText.getText().toString().equals("")) {
                  text = "0";
               } else {
                  int parseInt = Integer.parseInt(editText.getText().toString());
                  double scaled = parseInt * 100.0d;
                  int[] original = this.originalValues;
                  // The division is done in double. With originalValues[0] at 0, a positive input
                  // gives an infinite percentage, and the int cast then yields Integer.MAX_VALUE.
                  double percent = scaled / original[0];
                  int[] base = this.baseValues;

                  // Floor rounding: with original 1000 and base 500, input 333 gives a percent of
                  // 33.3, floored to 33. The decrease is 500 * 67 / 100 = 335, so the output is
                  // 165.
                  if (percent >= 100.0d) {
                     double floor = Math.floor(percent);
                     double increase = (base[0] * (floor - 100.0d)) / 100.0d;
                     text = String.valueOf((int) (base[0] + Math.ceil(increase)));
                  } else {
                     double floor2 = Math.floor(percent);
                     double decrease = (base[0] * (100 - floor2)) / 100.0d;
                     text = String.valueOf((int) (base[0] - Math.ceil(decrease)));
                  }
               }


               outputField.removeTextChangedListener(resolutionFragment.widthWatcher);
               outputField.setText(text);
               outputField.addTextChangedListener(resolutionFragment.widthWatcher);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         case 0:
            EditText editText2 = this.inputField;
            CompressOptionsFragment optionsFragment = (CompressOptionsFragment) this.fragment;
            TextView textView = this.outputField;

            try {
               if (!this.checkBox.isChecked()) {
                  return;
               }

               String text = null;

               if (editText2.getText().toString().equals("")) {
                  text = "0";
               } else {
                  int parseInt = Integer.parseInt(editText2.getText().toString());
                  double scaled = parseInt * 100.0d;
                  int[] original = this.originalValues;
                  double percent = scaled / original[0];
                  int[] base = this.baseValues;

                  // Exactly 100 gives baseValues[0] unchanged; the formulas below would give the
                  // same value.
                  if (percent == 100.0d) {
                     text = String.valueOf(base[0]);
                  } else if (percent > 100.0d) {
                     double ceil = Math.ceil(percent);
                     double increase = (base[0] * (ceil - 100.0d)) / 100.0d;
                     text = String.valueOf((int) (base[0] + Math.ceil(increase)));
                  } else {
                     // Ceiling rounding: with the same 1000 and 500, input 333 gives 33.3, raised
                     // to 34. The decrease is 500 * 66 / 100 = 330, so the output is 170, where
                     // the default mode gives 165.
                     double ceil2 = Math.ceil(percent);
                     double decrease = (base[0] * (100 - ceil2)) / 100.0d;
                     text = String.valueOf((int) (base[0] - Math.ceil(decrease)));
                  }
               }

               textView.removeTextChangedListener(optionsFragment.scaleDownWatcher);
               textView.setText(text);
               textView.addTextChangedListener(optionsFragment.scaleDownWatcher);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         case 1:
            EditText input = this.inputField;
            CompressOptionsFragment optionsFragment2 = (CompressOptionsFragment) this.fragment;
            TextView output = this.outputField;

            try {
               if (!this.checkBox.isChecked()) {
                  return;
               }

               String text = null;

               if (input.getText().toString().equals("")) {
                  text = "0";
               } else {
                  int parseInt = Integer.parseInt(input.getText().toString());
                  double scaled = parseInt * 100.0d;
                  int[] original = this.originalValues;
                  double percent = scaled / original[0];
                  int[] base = this.baseValues;

                  // The rounding matches mode 0: input 1500 with original 1000 and base 500 gives
                  // 150, an increase of 250 and an output of 750.
                  if (percent >= 100.0d) {
                     double ceil = Math.ceil(percent);
                     double increase = (base[0] * (ceil - 100.0d)) / 100.0d;
                     text = String.valueOf((int) (base[0] + Math.ceil(increase)));
                  } else {
                     double ceil2 = Math.ceil(percent);
                     double decrease = (base[0] * (100 - ceil2)) / 100.0d;
                     text = String.valueOf((int) (base[0] - Math.ceil(decrease)));
                  }
               }

               output.removeTextChangedListener(optionsFragment2.scaleUpWatcher);
               output.setText(text);
               output.addTextChangedListener(optionsFragment2.scaleUpWatcher);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
      }
   }
}
