/*
 * Home screen that counts launches, wires the three feature cards and the overflow sheet, shows
 * ads and a first-run guide, and gates the picker and compressed-video screens behind storage or
 * media permissions. launchFeatureIfPermitted opens a feature at once when every required
 * permission is granted; otherwise it requests them under a request code.
 * onRequestPermissionsResult maps codes 101, 102 and 103 to the same three destinations, or shows
 * a non-cancelable dialog if any permission was refused. onCreate also clears the shared selection
 * list, so each visit starts with nothing picked.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorneza.reduce.video.size.compressor.R;
import com.overlay.dialog.mDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import app.callbacks.BottomSheetShowListener;
import app.callbacks.ExitDialogListener;
import app.callbacks.MainMenuClickListener;

import app.gallery.SelectionFragment;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.ads.GuideStepListener;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class MainActivity extends AppCompatActivity {

    /**
     * Checked and requested from API 33 on.
     */
    public static final String[] MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Checked and requested below API 33.
     */
    public static final String[] LEGACY_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public CompressorHelper prefs;
    /**
     * Kept so that a second press of the options item cancels the open sheet instead of stacking
     * another.
     */
    public BottomSheetDialog bottomSheetDialog;
    public MaterialCardView compressCard, compressedCard, trimCard, bannerCard, extraCard;


    /**
     * Proceeds only when every permission is granted. For example, two of three media permissions
     * gives 2 != 3, so a request is made instead. An unknown feature string does nothing even when
     * everything is granted. Below API 23 nothing is requested.
     */
    public static void launchFeatureIfPermitted(MainActivity activity, String feature, int requestCode) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? MEDIA_PERMISSIONS
                : LEGACY_PERMISSIONS;

        int grantedCount = 0;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED)
                grantedCount++;
        }

        // The request code passed in should be the one onRequestPermissionsResult pairs with this
        // feature (101 compress, 102 compressed list, 103 trim); otherwise a later grant opens
        // nothing.
        if (grantedCount == permissions.length) {
            switch (feature) {
                // An empty type opens the picker for compression; "trim" opens it for trimming.
                case "compress":
                    activity.startActivity(new Intent(activity, VideoPickerPagerActivity.class)
                            .putExtra("type", ""));
                    break;
                case "compressed":
                    activity.startActivity(new Intent(activity, MyCompressedVideos.class));
                    break;
                case "trim":
                    activity.startActivity(new Intent(activity, VideoPickerPagerActivity.class)
                            .putExtra("type", "trim"));
                    break;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing when no activity
     * handles it. If neither can be handled, the second ActivityNotFoundException propagates.
     */
    public static void openStoreListing(MainActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.walletapp&referrer=video_app")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.walletapp&referrer=video_app")));
        }
    }

    public final void showPermissionDeniedDialog() {
        // Not cancelable, so the user has to pick either Exit (listener kind 1) or Restart (kind
        // 0).
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setIcon(R.drawable.ic_baseline_permission)
                .setTitle(getString(R.string.permission_denied))
                .setMessage(getString(R.string.permission_denied_msg))
                .setNegativeButton(getString(R.string.btn_title_exit), new ExitDialogListener(this, 1))
                .setPositiveButton(getString(R.string.btn_title_restart), new ExitDialogListener(this, 0))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        mDialog.getView(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        prefs = CompressorHelper.getInstance(this);
        // Reads the launch counter, increments it and writes it back, so a stored 4 becomes 5.
        // apply writes asynchronously.
        int launches = CompressorHelper.prefs.getInt("NUMBER_OF_APP_USE", 0);
        SharedPreferences.Editor editor = CompressorHelper.prefs.edit();
        editor.putInt("NUMBER_OF_APP_USE", ++launches);
        editor.apply();

        MaterialToolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        compressCard = findViewById(R.id.compress_card);
        compressedCard = findViewById(R.id.compressed_card);
        trimCard = findViewById(R.id.trim_card);

        compressCard.setOnClickListener(new MainMenuClickListener(this, 4));
        compressedCard.setOnClickListener(new MainMenuClickListener(this, 5));
        trimCard.setOnClickListener(new MainMenuClickListener(this, 6));

        AdHelper.showNativeAd(this, findViewById(R.id.include_ads));

        // A loaded interstitial, if there is one, is shown each time this screen is created.
        if (AdHelper.interstitialAd != null) {
            AdHelper.interstitialAd.show(this);
        }

        if (SelectionFragment.selectedItems != null) {
            SelectionFragment.selectedItems.clear();
        }
        Log.d("main_status", "true");

        // The guide runs while HOME_PAGE_GUIDE is true or unset. It points at the compress card,
        // and its step listener is given the trim card.
        if (CompressorHelper.prefs.getBoolean("HOME_PAGE_GUIDE", true)) {
            GuideStepListener listener = new GuideStepListener(this, trimCard);
            GuideView.Builder guide = new GuideView.Builder(this, compressCard);
            guide.gravity = 1;
            guide.dismissType = 2;
            guide.pointerType = 1;
            guide.buildAndShow(getString(R.string.home_guide_compress),
                    getString(R.string.home_guide_compress_desc),
                    listener,
                    getResources().getDisplayMetrics().density);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mian_more, menu);
        // Premium users get the menu without the premium item.
        if (prefs.isSubsPremium()) {
            menu.removeItem(R.id.menu_item_premium);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_item_option) {
            // The options item toggles the sheet: it closes the sheet when it is showing and
            // otherwise builds a new one.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
            } else {
                BottomSheetDialog sheet = new BottomSheetDialog(this, 0);

                bottomSheetDialog = sheet;

                // Inflating against the decor root with attachToRoot false gives the layout its
                // params without attaching it.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_main,
                        (ViewGroup) getWindow().getDecorView().getRootView(), false);
                bottomSheetDialog.setContentView(dialogView);
                // The behavior comes from the view's parent, which exists only after
                // setContentView has put the view into the sheet.
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
                bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(mBehavior, dialogView));
                TextView versionText = bottomSheetDialog.findViewById(R.id.text_view_version);
                LinearLayout privacyPolicy = bottomSheetDialog.findViewById(R.id.layout_privacy_policy);
                LinearLayout terms = bottomSheetDialog.findViewById(R.id.layout_terms);
                LinearLayout moreApp = bottomSheetDialog.findViewById(R.id.layout_more_apps);
                LinearLayout partnerApp = bottomSheetDialog.findViewById(R.id.layout_partner_app);
                LinearLayout subscription = bottomSheetDialog.findViewById(R.id.layout_subscription);
                Button cancel = bottomSheetDialog.findViewById(R.id.button_cancel);
                versionText.setText(getString(R.string.version) + " 2.7");
                // Each row gets the shared listener with its own kind: 8 subscription, 9 partner
                // app, 2 more apps, 0 privacy policy, 1 terms and 3 cancel.
                subscription.setOnClickListener(new MainMenuClickListener(this, 8));
                partnerApp.setOnClickListener(new MainMenuClickListener(this, 9));
                moreApp.setOnClickListener(new MainMenuClickListener(this, 2));
                privacyPolicy.setOnClickListener(new MainMenuClickListener(this, 0));
                terms.setOnClickListener(new MainMenuClickListener(this, 1));
                cancel.setOnClickListener(new MainMenuClickListener(this, 3));
                bottomSheetDialog.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single refusal shows the denied dialog and stops there. An empty result array, which
        // the platform delivers when the request is interrupted, also shows the dialog.
        if (requestCode == 101 || requestCode == 102 || requestCode == 103) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDeniedDialog();
                        return;
                    }
                }
                // Every permission is granted, so the code picks the same destination that
                // launchFeatureIfPermitted would have opened.
                switch (requestCode) {
                    case 101:
                        startActivity(new Intent(this, VideoPickerPagerActivity.class).putExtra("type", ""));
                        break;
                    case 102:
                        startActivity(new Intent(this, MyCompressedVideos.class));
                        break;
                    case 103:
                        startActivity(new Intent(this, VideoPickerPagerActivity.class).putExtra("type", "trim"));
                        break;
                }
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Repeated on every resume, so a purchase made on another screen hides the ads when
            // the user returns.
            if (prefs.isSubsPremium()) {
                findViewById(R.id.include_ads).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
