/*
 * Handles the two buttons of the compression options sheet, chosen by mode: mode 0 dismisses the
 * sheet, and any other mode starts compression. Compression needs at least one video in the shared
 * SelectionFragment.selectedItems list. It then copies the fragment's chosen settings into an
 * intent for CompressProgressActivity and finishes the host activity.
 */
package app.compressor.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.AdHelper;
import app.gallery.SelectionFragment;
import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

public final class CompressClickListener implements View.OnClickListener {
   // 0 closes the screen, any other value starts the compression
   public final int mode;
   public final CompressOptionsFragment fragment;

   public CompressClickListener(CompressOptionsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            this.fragment.dismiss();
            break;
         default:
            CompressOptionsFragment fragment = this.fragment;
            if (SelectionFragment.selectedItems.size() > 0) {
               // An interstitial is requested only when none is held, so one that is already
               // loaded is not replaced.
               if (AdHelper.interstitialAd == null) {
                  AdHelper.loadInterstitialAd(fragment.requireContext());
               }

               Intent intent = new Intent(fragment.requireContext(), CompressProgressActivity.class);
               intent.putExtra("type", fragment.type);
               intent.putExtra("option_id", fragment.optionId);
               intent.putExtra("bitrate", fragment.bitrate);
               intent.putExtra("frame_rate", fragment.frameRate);
               intent.putExtra("width", fragment.width);
               intent.putExtra("height", fragment.height);
               fragment.startActivity(intent);
               // The host activity is finished after the new one is started, so leaving the
               // progress screen does not return to this sheet.
               fragment.requireActivity().finish();
            } else {
               Toast.makeText(fragment.requireContext(), fragment.getString(R.string.select_an_option), Toast.LENGTH_SHORT).show();
            }
      }
   }
}
