// Stand-in for Play In-App Review's ReviewManager. Not served here: requests are granted and a
// launched flow completes at once, without UI.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import logging.ServiceLogger;
import service.ServiceSession;

public final class ReviewManager {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");

    public final String packageName;
    public final ServiceSession session;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
        this.session = new ServiceSession(logger);
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        logger.log("launchReviewFlow (%s)", reviewInfo.packageName);
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(null);
        return source.task;
    }
}
