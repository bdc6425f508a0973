/*
 * Shows progress for a batch video compression and starts the background compression service with
 * settings taken from the launching intent. onCreate reads the option id and its string settings,
 * fills the thumbnail, counter and percentage views, and, only when the service is not already
 * running, parses those strings into typed extras and starts it. Two receivers, built with kinds 0
 * and 1, are registered in onResume for the progress and completion broadcasts and dropped again
 * in onPause, onStop and onDestroy. goToResult clears the compression flag in shared preferences
 * and moves on to the result screen, while clearActivityAndGoToHome asks the service to close and
 * restarts the home screen as a new task.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dorneza.reduce.video.size.compressor.R;
import com.dorneza.reduce.video.size.compressor.Services.ServiceVideoCompression;

import app.callbacks.CompressProgressReceiver;
import app.callbacks.DismissDialogListener;
import app.callbacks.PlayVideoClickListener;
import app.callbacks.ProgressCancelListener;

import app.gallery.SelectionFragment;


import app.ads.AdHelper;
import app.ads.CompressorHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class CompressProgressActivity extends AppCompatActivity {
    /**
     * Stays -1 until onCreate reads the option_id extra. Values 5, 6 and 7 choose which settings
     * are read and forwarded to the service; any other value forwards only the id.
     */
    public int optionId = -1;
    public int currentIndex = -1;
    /**
     * Kind 0 is registered for action_progress_compression and kind 1 for
     * action_complete_compression. Both are final and set here, so they are never null.
     */
    public final CompressProgressReceiver progressReceiver = new CompressProgressReceiver(this, 0);
    public final CompressProgressReceiver completeReceiver = new CompressProgressReceiver(this, 1);
    /**
     * Settings arrive as strings and stay strings until the service is started. A null or
     * non-numeric value makes the parse throw there, and the catch then leaves the service
     * unstarted.
     */
    public String maxBitrate;
    public String frameRate;
    public String maxWidth;
    public String maxHeight;
    public String targetSize;
    public TextView counterText;
    public TextView percentText;
    public ProgressBar progressBar;
    public ImageView stopButton;
    public ImageView thumbnailView;
    /**
     * Assigned in onCreate and read in onResume for the result-count and premium checks.
     */
    public CompressorHelper prefs;



    /**
     * Writes false to COMPRESSION_STATUS and passes the incoming type extra on to the result
     * screen. It then finishes, so back does not return here. getIntent().getExtras() must be
     * non-null or this throws.
     */
    public final void goToResult() {
        SharedPreferences.Editor editor = CompressorHelper.prefs.edit();
        editor.putBoolean("COMPRESSION_STATUS", false);
        editor.apply();
        startActivity(new Intent(this, ResultActivity.class).putExtra("type", getIntent().getExtras().getString("type")));
        finish();
    }

    /**
     * Sends the close action to the compression service through startService. It then opens the
     * home screen with NEW_TASK and CLEAR_TASK, which removes every activity in the current task,
     * this one included. Any exception is only printed.
     */
    public final void clearActivityAndGoToHome() {
        try {
            final Intent intent = new Intent(this, ServiceVideoCompression.class);
            intent.setAction("close_compression_service");
            startService(intent);
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the class name of each running service that ActivityManager reports. Callers use
     * the result to avoid starting a second batch and, in onResume, to treat the batch as ended.
     */
    public final boolean isCompressionServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list with no cap.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceVideoCompression.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Used for both the back press and the toolbar home button. OK gets a dismiss listener of kind
     * 0, and Stop gets a cancel listener bound to this activity.
     */
    public final void showExitDialog() {
        String msg1 = getString(R.string.exit_dialog_msg_progress);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.cancel));
        // message and buttons are set on the builder
        builder.setMessage(msg1);
        builder.setNegativeButton(getResources().getString(R.string.btn_title_ok), new DismissDialogListener(0));
        builder.setPositiveButton(getResources().getString(R.string.btn_title_stop), new ProgressCancelListener(this));
        builder.create().show();
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves directly; it always goes through the confirmation dialog.
        showExitDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // From API 33 the receivers are registered as not exported; older versions use
            // plain registerReceiver. If registration fails, the user sees a toast and no progress
            // updates arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(progressReceiver, new IntentFilter("action_progress_compression"), Context.RECEIVER_NOT_EXPORTED);
                registerReceiver(completeReceiver, new IntentFilter("action_complete_compression"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(progressReceiver, new IntentFilter("action_progress_compression"));
                registerReceiver(completeReceiver, new IntentFilter("action_complete_compression"));
            }
        } catch (Exception e) {
            Log.e("TAG", "onResume: " + e);
            Toast.makeText(this, "Unable to load media", Toast.LENGTH_SHORT).show();
        }
        try {
            // With no running service and a stored result count equal to the selection size, the
            // batch is treated as finished and the screen jumps to the result. Example: three
            // selected videos, three stored results and no service leads to goToResult. Two
            // results with no service keeps this screen.
            if (!isCompressionServiceRunning() && prefs.getResultData().size() == SelectionFragment.selectedItems.size()) {
                goToResult();
            }
            if (prefs.isSubsPremium()) {
                findViewById(R.id.include_ads).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure in these checks is only logged, and the screen stays as it is.
            Log.e("TAG", "onResume: " + e);

        }
    }

    /**
     * onPause has already unregistered both receivers by now. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; the catch logs it and the
     * stop continues.
     */
    @Override
    public final void onStop() {
        try {
            if (progressReceiver != null) {
                unregisterReceiver(progressReceiver);
            }
            if (completeReceiver != null) {
                unregisterReceiver(completeReceiver);
            }
        } catch (Exception e) {
            Log.e("TAG", "onStop: " + e);
        }
        super.onStop();
    }

    /**
     * Same unregistering as onStop. Any exception is swallowed so that super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (progressReceiver != null) {
                unregisterReceiver(progressReceiver);
            }
            if (completeReceiver != null) {
                unregisterReceiver(completeReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * First of the three places that unregister. Because onResume registers again, broadcasts are
     * received only while this screen is in the foreground.
     */
    @Override
    public final void onPause() {
        try {
            if (progressReceiver != null) {
                unregisterReceiver(progressReceiver);
            }
            if (completeReceiver != null) {
                unregisterReceiver(completeReceiver);
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_progress);
        prefs = CompressorHelper.getInstance(this);
        // Starts loading the native ad before any view setup, so it can load while the rest of
        // onCreate runs.
        AdHelper.loadResultNativeAd(this);
        // Landscape builds a fresh banner each time. Portrait reuses the single shared
        // AdHelper.bannerAdView instead.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            FrameLayout frameLayout = findViewById(R.id.ad_container_landscape);
            // Premium users get the landscape ad container hidden and no banner request.
            if (CompressorHelper.getInstance(this).isSubsPremium()) {
                frameLayout.setVisibility(View.GONE);
            } else {
                BaseAdView mAdView = new AdView(this);
                mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_2));
                mAdView.setAdSize(AdSize.BANNER);
                AdRequest.Builder requestBuilder = new AdRequest.Builder(8);
                mAdView.loadAd(new AdRequest(requestBuilder));
                frameLayout.setVisibility(View.VISIBLE); //show the ad view
                frameLayout.addView(mAdView); //add the ad view to frame layout
            }
        } else {
            // Portrait also places its banner in ad_container_landscape.
            FrameLayout frameLayout = findViewById(R.id.ad_container_landscape);
            if (!CompressorHelper.getInstance(this).isSubsPremium() && AdHelper.bannerAdView != null) {
                // A view can have only one parent, so the shared banner is detached from wherever
                // it was last shown before it is added here. Adding it while still attached would
                // throw IllegalStateException.
                if (AdHelper.bannerAdView.getParent() != null) {
                    ((ViewGroup) AdHelper.bannerAdView.getParent()).removeView(AdHelper.bannerAdView);
                }
                frameLayout.setVisibility(View.VISIBLE); //show the ad view
                frameLayout.addView(AdHelper.bannerAdView); //add the ad view to frame layout
            } else {
                frameLayout.setVisibility(View.GONE);
            }
            // When SAVE_COUNTER_NUM exceeds 3, that is 4 or more, a second banner is loaded into
            // ad_container_progress.
            if (CompressorHelper.prefs.getInt("SAVE_COUNTER_NUM", 0) > 3) {
                AdHelper.loadBannerAd(this, findViewById(R.id.ad_container_progress));
            }

        }

        try {
            // A missing option_id reads as 0 and matches no case. Null extras throw here, and the
            // catch leaves every setting null. Option 5 reads bitrate, frame rate, width and
            // height; option 6 reads width and height; option 7 reads the target size.
            optionId = getIntent().getExtras().getInt("option_id");
            switch (optionId) {
                case 5:
                    maxBitrate = getIntent().getExtras().getString("bitrate");
                    frameRate = getIntent().getExtras().getString("frame_rate");
                    maxWidth = getIntent().getExtras().getString("width");
                    maxHeight = getIntent().getExtras().getString("height");
                    break;
                case 6:
                    maxWidth = getIntent().getExtras().getString("width");
                    maxHeight = getIntent().getExtras().getString("height");
                    break;
                case 7:
                    targetSize = getIntent().getExtras().getString("size");
                    break;
            }
            Log.d("max_bitrate__", maxBitrate + "");
            Log.d("max_resolution__", maxWidth + "x" + maxHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        thumbnailView = findViewById(R.id.thumbnail_view);
        counterText = findViewById(R.id.text_view_count);
        percentText = findViewById(R.id.text_view_percent);
        stopButton = findViewById(R.id.image_view_stop);
        progressBar = findViewById(R.id.progress_bar);


        try {
            // Only the first selected item is used for the thumbnail: its path when thumbnail is
            // null, otherwise the thumbnail. An empty selection throws and is caught, leaving none.
            if (SelectionFragment.selectedItems.get(0).thumbnail == null)
                com.bumptech.glide.Glide.with(this).load(SelectionFragment.selectedItems.get(0).path).centerCrop().into(thumbnailView);
            else
                com.bumptech.glide.Glide.with(this).load(SelectionFragment.selectedItems.get(0).thumbnail).into(thumbnailView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The counter starts at the first item of the selection, for example "1/4" for four
        // videos, or "1/0" when nothing is selected.
        counterText.setText("1/" + SelectionFragment.selectedItems.size());
        progressBar.setProgress(0);
        percentText.setText("0%");

        // One listener class covers two controls by kind: 0 on the thumbnail and 1 on the stop
        // button.
        thumbnailView.setOnClickListener(new PlayVideoClickListener(this, 0));

        stopButton.setOnClickListener(new PlayVideoClickListener(this, 1));
        // Recreating this activity while a batch runs does not start a second one; the running
        // service is left as it is.
        if (!isCompressionServiceRunning()) {
            try {
                Intent intent = new Intent(CompressProgressActivity.this, ServiceVideoCompression.class);
                // Each string is parsed into the type its extra carries: a long for bitrate, ints
                // for frame rate, width and height, and a double for size. Example: option 7 with
                // size "25.5" sends 25.5 as a double.
                intent.putExtra("option_id", optionId);
                switch (optionId) {
                    case 5:
                        intent.putExtra("bitrate", Long.parseLong(maxBitrate));
                        intent.putExtra("frame_rate", Integer.parseInt(frameRate));
                        intent.putExtra("width", Integer.parseInt(maxWidth));
                        intent.putExtra("height", Integer.parseInt(maxHeight));
                        break;
                    case 6:
                        intent.putExtra("width", Integer.parseInt(maxWidth));
                        intent.putExtra("height", Integer.parseInt(maxHeight));
                        break;
                    case 7:
                        intent.putExtra("size", Double.parseDouble(targetSize));
                        break;
                }
                // An empty action, distinct from the close_compression_service action that
                // clearActivityAndGoToHome sends.
                intent.setAction("");
                // From API 26 the start goes through startForegroundService rather than plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(CompressProgressActivity.this, intent);
                } else {
                    startService(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow gets the same confirmation as back. Any other item returns false and is
        // left unhandled here.
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return false;
    }
}
