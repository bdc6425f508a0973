/*
 * Result screen after compression. It reads the output paths from CompressorHelper, pairs each
 * with the selected source item at the same index, and lists the pairs in a RecyclerView beside a
 * banner or native ad. The bottom bar shares the outputs or opens a save or discard dialog, whose
 * OK button goes to SaveDialogOkListener. Back and destroy both pass the output paths to
 * AdHelper.deleteFiles. onCreate also counts visits in preferences and asks for an in-app review
 * on the second one. It then shows a guide while RESULT_SCREEN_GUIDE is true, and points the
 * shared PurchaseManager at this screen.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import logging.ServiceLogger;
import android.graphics.Color;

import com.google.android.gms.common.api.ApiException;

import errors.ReviewErrorCodes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.PurchaseCallback;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Jb;
import app.callbacks.SaveDialogOkListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.callbacks.MediaScanCallback;
import app.callbacks.DialogDismissListener;

import app.ui.MediaListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import app.ads.PurchaseManager;
import app.ads.CompressorHelper;

import app.gallery.SelectionFragment;

import app.stream.TypedWrapper;

import requests.RequestBuilder;

import app.model.VideoItem;
import app.model.CompressionPair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;


import com.google.android.play.core.review.ReviewManager;
import review.ReviewRunnable;

import service.ServiceSession;

import com.google.android.gms.tasks.Tasks;

import A3.k_2;


import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import scheduler.GuideEndListener;

import listeners.ReviewFlowListener;

public class ResultActivity extends AppCompatActivity {

    public FrameLayout adContainer;

    public RecyclerView resultRecycler;

    public BottomNavigationView bottomNavigation;

    /**
     * failedCount grows by one for each failed copy in either copy method. currentIndex is the
     * position copyFileSequence is working on, and it returns to 0 when a run ends.
     */
    public int savedCount = 0;
    public int failedCount = 0;
    public int currentIndex = 0;
    /**
     * Paths from CompressorHelper.getResultData, index-aligned with
     * SelectionFragment.selectedItems. Both loadResults and the copy methods rely on that order.
     */
    public ArrayList<String> outputPaths;
    public int screenOrientation;
    public MediaListAdapter resultAdapter;

    public CompressorHelper settingsStore;

    public File outputFolder;
    /**
     * Static, but recreated in every onCreate. Holds the CompressionPair rows the adapter
     * displays.
     */
    public static ArrayList videoResults;

    public PurchaseManager purchaseManager;

    public final PurchaseCallback purchaseListener = new PurchaseCallback(this, 8);

    /**
     * Any actionType other than "save" (compared case-insensitively) builds the discard dialog.
     * The OK button receives the same actionType, so one listener class serves both cases.
     */
    public static void showSaveDialog(ResultActivity saveDialogActivity, String actionType) {
        String dialogTitle;
        String dialogMessage;
        if (actionType.equalsIgnoreCase("save")) {
            dialogTitle = saveDialogActivity.getResources().getString(R.string.save_title);
            // The save message ends with AdHelper.getOutputDirectory(), so the user sees the
            // target folder.
            dialogMessage = saveDialogActivity.getResources().getString(R.string.save_message) + AdHelper.getOutputDirectory();
        } else {
            dialogTitle = saveDialogActivity.getResources().getString(R.string.discard_title);
            dialogMessage = saveDialogActivity.getResources().getString(R.string.discard_message);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(saveDialogActivity).setTitle(dialogTitle);
        dialogBuilder.setMessage(dialogMessage);
        String neutralBtnLabel = saveDialogActivity.getResources().getString(R.string.cancel);
        DialogDismissListener dismissHandler = new DialogDismissListener(0);
        dialogBuilder.setNeutralButton(neutralBtnLabel, dismissHandler);
        String positiveBtnLabel = saveDialogActivity.getResources().getString(R.string.btn_title_ok);
        SaveDialogOkListener okHandler = new SaveDialogOkListener(saveDialogActivity, actionType);
        dialogBuilder.setPositiveButton(positiveBtnLabel, okHandler);
        dialogBuilder.create().show();
    }

    /**
     * Copies one output into destDir under the name of the selected item at position, not the
     * output's own file name.
     */
    public final void copyFileAt(File sourceRef, File destDir, int position) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        VideoItem videoData = SelectionFragment.selectedItems.get(position);
        String destFileName = videoData.name;
        File existingFile = new File(destDir, destFileName);
        // On a name clash, "_2" is inserted before the last extension, e.g. clip.mp4 becomes
        // clip_2.mp4. The regex splits only at the last dot, so my.clip.mp4 becomes my.clip_2.mp4.
        if (existingFile.exists()) {
            String[] nameParts = destFileName.split("\\.(?=[^.]*$)");
            String extension = nameParts[0];
            String mimeType = nameParts[1];
            destFileName = extension + "_2." + mimeType;
        }
        try {
            File targetFile = new File(destDir.getPath(), destFileName);
            inChannel = new FileInputStream(sourceRef).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            // transferTo copies from offset 0 up to the source size in a single call.
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            // The media scanner is called only after a successful transfer, with callback kind 2,
            // so the copy shows up for other apps.
            MediaScannerConnection.scanFile(this, new String[]{targetFile.toString()}, null, new MediaScanCallback(2));
        } catch (Exception copyEx) {
            // A failed copy is counted, not rethrown, so the caller carries on.
            failedCount++;
            copyEx.printStackTrace();
        } finally {
            // Both channels are closed even after a failure; an error while closing is only
            // logged.
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
        }
    }

    /**
     * Recursive save run. It copies sourceRef under the name of the selected item at currentIndex,
     * advances the index, and calls itself with the next output path. When every path has been
     * handled it shows one summary toast. Recursion depth equals the number of outputs.
     */
    public final void copyFileSequence(File sourceRef, File destDir) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        String outputName = SelectionFragment.selectedItems.get(this.currentIndex).name;
        File existingFile = new File(destDir, outputName);
        if (existingFile.exists()) {
            String[] nameParts = outputName.split("\\.(?=[^.]*$)");
            String provider = nameParts[0];
            String mimeType = nameParts[1];
            outputName = provider + "_2." + mimeType;
        }
        try {
            File targetFile = new File(destDir.getPath(), outputName);
            inChannel = new FileInputStream(sourceRef).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            MediaScannerConnection.scanFile(this, new String[]{targetFile.toString()}, null, new MediaScanCallback(0));
        } catch (Exception copyEx) {
            failedCount++;
            copyEx.printStackTrace();
        } finally {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
        }
        // The index advances even after a failed copy, so one bad file does not stop the others.
        int nextIndex = this.currentIndex + 1;
        this.currentIndex = nextIndex;
        // Example with outputs [a, b, c]: after a the index is 1, which is below 3, so it recurses
        // to b and then c. After c the index is 3 and the run ends. A single output ends after its
        // first copy.
        if (nextIndex < this.outputPaths.size() && this.outputPaths.size() != 1) {
            try {
                File nextFile = new File(this.outputPaths.get(this.currentIndex));
                copyFileSequence(nextFile, destDir);
            } catch (Exception nextEx) {
                nextEx.printStackTrace();
            }
        } else {
            // Reset so the next save run starts again at the first output.
            this.currentIndex = 0;
            int failureCount = this.failedCount;

            // E.g. a failedCount of 2 shows the long save_failed_count toast with "2", while zero
            // shows the short success toast.
            Toast showToast = failureCount > 0
                    ? Toast.makeText(this, getString(R.string.save_failed_count, String.valueOf(failureCount)), Toast.LENGTH_LONG)
                    : Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT);
            showToast.show();
        }
    }

    /**
     * Clears adContainer, then chooses an ad. More than one result, or orientation value 2, loads
     * a banner into the container and leaves the native view untouched. Otherwise the native
     * template shows AdHelper.pendingNativeAd, unless the user is premium or no ad is pending.
     */
    public final void showResultAd() {
        this.adContainer.removeAllViews();
        this.adContainer.invalidate();

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        screenOrientation = configuration.orientation;
        this.settingsStore.getClass();

        if (CompressorHelper.getResultData().size() > 1 || screenOrientation == 2) {
            AdHelper.loadBannerAd(this, this.adContainer);
            return;
        }

        TemplateView nativeTemplateView = (TemplateView) findViewById(R.id.result_native_view);

        // log pending ad
        Log.e("AdLoader", "showResultNativeAd: " + AdHelper.pendingNativeAd);

        // log premium status
        CompressorHelper.getInstance(this).getClass();
        Log.e("AdLoader", "showResultNativeAd: " + CompressorHelper.isSubsPremium());


        CompressorHelper.getInstance(this).getClass();
        // Premium users, or a null pending ad, get the template view hidden.
        if (CompressorHelper.isSubsPremium() || AdHelper.pendingNativeAd == null) {
            nativeTemplateView.setVisibility(View.GONE);
        } else {
            // If the activity is already destroyed, the pending ad is not attached to the view. A
            // RemoteException from the call below is passed to k_2.e.
            if (isDestroyed()) {
                Jb nativeAd = (Jb) AdHelper.pendingNativeAd;
                nativeAd.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    nativeAd.a.z();
                } catch (RemoteException remoteEx) {
                    k_2.e("", remoteEx);
                }
            } else {
                try {
                    // The native ad is bound on a white background. Any exception while binding is
                    // logged, and the screen continues without it.
                    nativeTemplateView.setVisibility(View.VISIBLE);
                    NativeTemplateStyle nativeStyles = new NativeTemplateStyle();
                    nativeStyles.mainBackgroundColor = new ColorDrawable(Color.WHITE);
                    nativeTemplateView.setStyles(nativeStyles);
                    nativeTemplateView.setNativeAd(AdHelper.pendingNativeAd);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds videoResults from the current result paths. It is also called on orientation
     * changes, so it clears the list and creates a new adapter each time.
     */
    public final void loadResults() {
        this.settingsStore.getClass();
        ArrayList resultPaths = CompressorHelper.getResultData();
        outputPaths = resultPaths;
        // With no results, the screen leaves through onBackPressed and shows a toast.
        if (resultPaths.isEmpty()) {
            onBackPressed();
            Toast showToast = Toast.makeText(this, getString(R.string.no_results), Toast.LENGTH_SHORT);
            showToast.show();
            return;
        }
        videoResults.clear();
        int outputCount = 0;
        // Each output's metadata is parsed as numbers. A missing or non-numeric value throws, and
        // that output is skipped, so the list can be shorter than outputPaths.
        while (outputCount < this.outputPaths.size()) {
            MediaMetadataRetriever metaReader = new MediaMetadataRetriever();
            try {
                metaReader.setDataSource(outputPaths.get(outputCount));
                String extractedWidth = metaReader.extractMetadata(18);
                int outputWidth = Integer.parseInt(extractedWidth);
                String extractedHeight = metaReader.extractMetadata(19);
                int outputHeight = Integer.parseInt(extractedHeight);
                String extractedBitrate = metaReader.extractMetadata(20);
                long outputBitrate = Long.parseLong(extractedBitrate);
                String extractedDuration = metaReader.extractMetadata(9);
                int outputDuration = Integer.parseInt(extractedDuration);

                File outputFile = new File(outputPaths.get(outputCount));
                long outputSize = outputFile.length();

                CompressionPair resultRecord = new CompressionPair();
                VideoItem outputItem = new VideoItem();
                // The display name is the text after the last '/', e.g. /storage/out/clip_c.mp4
                // gives clip_c.mp4.
                String[] pathSegments = outputPaths.get(outputCount).split("/");

                outputItem.name = pathSegments[pathSegments.length - 1];
                outputItem.path = outputPaths.get(outputCount);
                outputItem.resolution = outputWidth + "x" + outputHeight;
                outputItem.bitrate = outputBitrate;
                outputItem.duration = outputDuration;
                outputItem.size = outputSize;

                resultRecord.compressed = outputItem;
                // Pairing is by index, so selectedItems must be in the same order as the result
                // paths.
                resultRecord.original = SelectionFragment.selectedItems.get(outputCount);
                videoResults.add(resultRecord);
            } catch (Exception metaException) {
                metaException.printStackTrace();
            } finally {
                try {
                    // Released in finally, so the retriever is freed for skipped outputs too.
                    metaReader.release();
                } catch (Exception releaseEx) {
                    releaseEx.printStackTrace();
                }
            }
            outputCount++;
        }
        Configuration configData = getResources().getConfiguration();
        screenOrientation = configData.orientation;

        resultAdapter = new MediaListAdapter(videoResults, this, getSupportFragmentManager(), 1);

        // Value 1 gives a vertical list and 2 a horizontal one. Any other value keeps whatever
        // layout manager was set before.
        if (screenOrientation == 1) {
            resultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else if (screenOrientation == 2) {
            resultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        resultRecycler.setAdapter(resultAdapter);
    }

    /**
     * Asks the review service session for review info and hands the resulting task, with the
     * request builder, to ReviewFlowListener kind 2. Without a session, the task fails at once
     * with an ApiException whose status code is -1. With a session, the task source is registered
     * under the session lock and a connect-and-request runnable is posted to the session's
     * handler.
     */
    public final void requestInAppReview() {
        Context appContext = getApplicationContext();
        // Falls back to the activity when no application context is returned.
        if (appContext == null) {
            appContext = this;
        }
        ReviewManager reviewManager = new ReviewManager(appContext);
        RequestBuilder rateFlow = new RequestBuilder(reviewManager);
        ReviewManager manager = (ReviewManager) rateFlow.target;
        ServiceLogger logger = ReviewManager.logger;
        logger.log("requestInAppReview (%s)", manager.packageName);
        Task reviewTask;
        if (manager.session == null) {
            Object[] errorLogParams = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ServiceLogger.format(logger.tag, "Play Store app is either not installed or not the official version", errorLogParams));
            }
            // Both the status code and the lookup key are -1. The message uses the text mapped in
            // ReviewErrorCodes if there is one, otherwise an empty string.
            Integer errorCode = -1;
            Locale curLocale = Locale.getDefault();
            HashMap messages = ReviewErrorCodes.messages;
            Integer errorLabel = -1;
            String errorMessage = String.format(curLocale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorLabel) ? "" : ((String) messages.get(errorLabel)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.names.get(errorLabel)) + ")");
            Status reviewStatus = new Status(-1, errorMessage, null, null);
            reviewTask = Tasks.forException(new ApiException(reviewStatus));
        } else {
            TaskCompletionSource reviewTaskSource = new TaskCompletionSource();
            ServiceSession serviceSession = manager.session;
            ReviewRunnable connectionTask = new ReviewRunnable(manager, reviewTaskSource, reviewTaskSource, 0);
            Object lock = serviceSession.lock;
            synchronized (lock) {
                // The pending task and its completion listener are added under the lock, so the
                // session knows about the task before any connection work is posted.
                serviceSession.pendingTasks.add(reviewTaskSource);
                reviewTaskSource.task.addOnCompleteListener(new RequestBuilder(serviceSession, 9, reviewTaskSource));
            }
            Object lock2 = serviceSession.lock;
            synchronized (lock2) {
                // getAndIncrement counts requests. A previous value above 0 only logs that a
                // connection already exists.
                int connectCount = serviceSession.connectCount.getAndIncrement();
                if (connectCount > 0) {
                    ServiceLogger connectLogger = serviceSession.logger;
                    Object[] infoParams = new Object[0];
                    connectLogger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", ServiceLogger.format(connectLogger.tag, "Already connected to the service.", infoParams));
                    }
                }
            }
            ReviewRunnable launchTask = new ReviewRunnable(serviceSession, reviewTaskSource, connectionTask, 1);
            // The connection and the request run through the session's handler rather than inline,
            // and the caller gets the task source's task.
            serviceSession.getHandler().post(launchTask);
            reviewTask = reviewTaskSource.task;
        }
        reviewTask.addOnCompleteListener(new ReviewFlowListener(this, 2, rateFlow));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result);

        this.settingsStore = CompressorHelper.getInstance(this);
        // A fresh list on every creation; otherwise the static field would keep rows from an
        // earlier instance.
        ResultActivity.videoResults = new ArrayList();

        this.settingsStore.getClass();
        // Counts visits to this screen. The review is requested only when the stored count is
        // exactly 2: going from 1 to 2 triggers it, from 2 to 3 does not.
        int currentCount = CompressorHelper.prefs.getInt("SAVE_COUNTER_NUM", 0);
        int newCount = currentCount + 1;
        SharedPreferences.Editor prefsWriter = CompressorHelper.prefs.edit();
        prefsWriter.putInt("SAVE_COUNTER_NUM", newCount);
        prefsWriter.apply();

        this.settingsStore.getClass();
        if (CompressorHelper.prefs.getInt("SAVE_COUNTER_NUM", 0) == 2) {
            this.settingsStore.getClass();
            SharedPreferences.Editor timePrefsEditor = CompressorHelper.prefs.edit();
            long currentTimestamp = System.currentTimeMillis();
            // The request time is stored before the review flow starts.
            timePrefsEditor.putLong("CURRENT_REVIEW_TIME", currentTimestamp);
            timePrefsEditor.apply();
            requestInAppReview();
        }

        Toolbar appToolbar = (Toolbar) findViewById(R.id.app_bar_res);
        setSupportActionBar(appToolbar);

        this.resultRecycler = (RecyclerView) findViewById(R.id.result_recycler);
        this.adContainer = findViewById(R.id.ad_container);
        this.bottomNavigation = findViewById(R.id.bottom_navigation);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The ad is chosen before loadResults runs. Both run again on configuration changes.
        showResultAd();

        this.bottomNavigation.setOnNavigationItemSelectedListener(new TypedWrapper(this, 18));

        loadResults();

        // The guide points at the nav_home item, and GuideEndListener receives the nav_more view
        // for when the guide ends.
        boolean showGuide = CompressorHelper.prefs.getBoolean("RESULT_SCREEN_GUIDE", true);
        if (showGuide) {
            View homeView = this.bottomNavigation.findViewById(R.id.nav_home);
            View menuView = this.bottomNavigation.findViewById(R.id.nav_more);

            String guideTitle = getString(R.string.share_video);
            String guideMessage = getString(R.string.result_guide_desc);

            GuideEndListener onboardingEndListener = new GuideEndListener(this, menuView);
            GuideView guideView = new GuideView(this, homeView);

            guideView.mGravity = 1;
            guideView.dismissType = 2;
            guideView.pointerType = 1;

            float screenDensity = this.getResources().getDisplayMetrics().density;
            guideView.setTitle(guideTitle);

            if (guideMessage != null) {
                guideView.setContentText(guideMessage);
            }
            guideView.setTitleTextSize(17);
            guideView.setContentTextSize(13);

            guideView.mGuideListener = onboardingEndListener;
            guideView.show();
        }

        // Done last in onCreate, so the shared PurchaseManager reports to this screen's
        // PurchaseCallback kind 8 from here on.
        purchaseManager = PurchaseManager.getInstance(this);
        purchaseManager.initBillingClient(this);
        purchaseManager.context = this;
        purchaseManager.purchaseListener = purchaseListener;
        purchaseManager.getBillingClient();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow behaves like back, so the cleanup in onBackPressed runs. Other items return
        // false and are not consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after every finish, including the one in onBackPressed. Like onBackPressed, only a
        // "trim" launch passes the selected items (the trimmed temporary file).
        AdHelper.deleteFiles(this.outputPaths, "trim".equalsIgnoreCase(getIntent().getStringExtra("type")) ? SelectionFragment.selectedItems : null);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Only a launch whose "type" extra equals "trim" in any case passes selectedItems
            // along with the outputs. Any error is logged, and navigation still happens.
            if (getIntent().hasExtra("type") && getIntent().getExtras().getString("type").equalsIgnoreCase("trim")) {
                AdHelper.deleteFiles(this.outputPaths, SelectionFragment.selectedItems);
            } else {
                AdHelper.deleteFiles(this.outputPaths,null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK starts MainActivity in a fresh task, removing this
        // screen and anything beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The bottom bar (TypedWrapper kind 18): share sends the outputs to another app, save asks
     * before copying them to Movies/VideoCompressor, and home asks before discarding them.
     */
    public boolean onBottomItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Any id other than nav_home and nav_more falls into the discard branch. Returning true
        // marks the tapped item as selected.
        if (itemId == R.id.nav_home) {
            shareResults();
        } else if (itemId == R.id.nav_more) {
            showSaveDialog(this, "save");
        } else {
            showSaveDialog(this, "discard");
        }
        return true;
    }

    /**
     * Sends every output through the FileProvider in one share intent.
     */
    public final void shareResults() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : this.outputPaths) {
            // Each path becomes a content URI under the app's FileProvider authority. A path
            // outside the provider's configured roots makes getUriForFile throw.
            uris.add(FileProvider.getUriForFile(this, "com.dorneza.reduce.video.size.compressor.provider", new File((String) path)));
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("video/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_video)));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Only orientation values 1 and 2 trigger a reload. Both the ad and the list are rebuilt,
        // so the banner or native choice and the list direction match the new value.
        if (orientation == 1 || orientation == 2) {
            showResultAd();
            loadResults();
        }
    }
}
