/*
 * Acts as one adapter for many unrelated callback interfaces: kind picks the branch where a method
 * has several, and target holds the object each callback casts and acts on. For media periods it
 * handles load results, errors, refreshed track timing and pending seeks. For consent it keeps an
 * EnumMap from ConsentType to ConsentSource, which toString writes as '1' followed by one code per
 * type and fromString parses back. Other methods forward to activities, fragments, menus, billing,
 * ads, analytics and a binder service, and a target of the wrong type throws ClassCastException.
 */
package app.stream;

import playback.PlaybackException;

import source.FormatChangeListener;

import com.google.common.collect.ImmutableList;

import rtsp.DataLoadable;
import rtsp.LoadInfo;
import rtsp.LoaderWrapper;
import rtsp.MediaPeriod;
import rtsp.MediaTrack;
import rtsp.MessageChannel;
import rtsp.MessageLoadable;
import rtsp.PeriodRunnable;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import rtsp.UnsupportedTransportException;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.EditText;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.dorneza.reduce.video.size.compressor.Activities.MyCompressedVideos;
import com.dorneza.reduce.video.size.compressor.Activities.PremiumActivity;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.r0_2;

import measure.ConsentSource;
import measure.ConsentType;
import measure.LogLevels;
import measure.Reporter;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import upstream.Loadable;
import upstream.Loader;
import upstream.LoaderCallback;

import widget.HoverListener;

import purchase.FlowParams;

import action.DelayedAction;
import androidx.appcompat.app.AppCompatActivity;
import app.ads.CompressorHelper;
import app.ads.PurchaseListener;
import app.ads.PurchaseManager;
import analytics.Analytics;
import analytics.AnalyticsClient;
import anim.AnimationHandle;
import billing.PurchaseResult;
import binder.BinderProxy;
import binder.ParcelCodec;
import callback.CompleterHandler;
import client.ParcelablePayload;
import client.ServiceClient;
import androidx.core.util.Preconditions;
import enums.Ordinals;
import eventlog.EventLogListener;
import events.EventFilters;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import app.gallery.MediaListFragment;
import app.gallery.SelectionFragment;
import hooks.Hook;
import load.LoadErrorAction;
import app.callbacks.MediaLoadTask;
import mediation.AdEventCallback;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;
import nativead.NativeAdWrapper;
import product.PurchaseItem;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import remote.RemoteCall;
import request.RequestBuilder;
import app.runnables.ShowRunnable;
import service.LoggingClient;
import service.LoggingServiceProxy;
import com.google.android.exoplayer2.util.Assertions;
import app.tasks.BaseTask;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Dispatcher
public final class TypedWrapper implements RemoteCall, MediaViewListener, ExtractorOutput, LoaderCallback,
        FormatChangeListener, Resolver, Hook, androidx.activity.result.ActivityResultCallback, AnimationHandle,
        PurchaseListener, SwipeRefreshLayout.OnRefreshListener, EventLogListener, Continuation, HoverListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Selects switch branches: 1 and 24 choose the constructor's default target, 5, 16 and 17
     * choose the load, refresh and purchase handling, and 24 also selects the consent string in
     * toString.
     */
    public final int kind;
    /**
     * The object the callbacks act on; its type must match the cast in the method being called.
     */
    public Object target;

    public TypedWrapper(int kind) {
        this.kind = kind;
        // Kind 1 gets a SparseArray, 24 an empty consent map, and every other kind a
        // BoundedLinkedHashMap.
        switch (kind) {
            case 1:
                target = new SparseArray<>();
                break;
            case 24:
                target = new EnumMap<>(ConsentType.class);
                break;
            default:
                target = new BoundedLinkedHashMap(5);
        }
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it.
     */
    public TypedWrapper(int kind, boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 7 keeps its own immutable copy of the list.
     */
    public TypedWrapper(ImmutableList async) {
        this.kind = 7;
        this.target = ImmutableList.copyOf(async);
    }

    /**
     * Kind 19 rejects a null EditText with a NullPointerException before wrapping it in a
     * RequestBuilder.
     */
    public TypedWrapper(EditText editText) {
        this.kind = 19;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        this.target = new RequestBuilder(editText);
    }

    public TypedWrapper(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Copies the given entries into a fresh EnumMap, so later changes to the argument do not reach
     * this wrapper.
     */
    public TypedWrapper(EnumMap enumMap) {
        this.kind = 24;
        EnumMap consentStatus = new EnumMap(ConsentType.class);
        this.target = consentStatus;
        consentStatus.putAll(enumMap);
    }

    /**
     * Parses the string toString writes: character 0 must be '1', and position i+1 holds the code
     * for the i-th ConsentType.
     */
    public static TypedWrapper fromString(String string) {
        EnumMap consentStatus = new EnumMap(ConsentType.class);
        // A string too short to hold a code for every type, or one not starting with '1', gives an
        // empty kind-24 map instead of failing; characters after the last type are ignored.
        if (string.length() <= ConsentType.values().length || string.charAt(0) != '1') {
            return new TypedWrapper(24);
        }
        int position = 1;
        for (ConsentType consentType : ConsentType.values()) {
            int nextPosition = position + 1;
            char charAt = string.charAt(position);
            ConsentSource status = ConsentSource.UNSET;
            ConsentSource[] values = ConsentSource.values();
            int length = values.length;
            // Linear search for the ConsentSource with this code; an unknown character stays
            // UNSET.
            for (int index = 0; index < length; index++) {
                ConsentSource candidate = values[index];
                if (candidate.code == charAt) {
                    status = candidate;
                    break;
                }
            }
            consentStatus.put(consentType, status);
            position = nextPosition;
        }
        return new TypedWrapper(consentStatus);
    }

    @Override
    public TrackOutput track(final int id, int type) {
        // id indexes loaderWrappers directly and must be in range; type is ignored.
        return ((LoaderWrapper) ((MediaPeriod) target).loaderWrappers.get(id)).trackOutput;
    }

    public Object resolveHost() {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        Object host = fragment.getHost();
        // Prefers the host's registry when the host owns one; otherwise it uses requireActivity,
        // which throws if the fragment is not attached.
        return host instanceof androidx.activity.result.ActivityResultRegistryOwner ? ((androidx.activity.result.ActivityResultRegistryOwner) host).getActivityResultRegistry() : fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public Object attachCompleter(Completer adapter) {
        return ((CompleterHandler) target).handle(adapter);
    }

    @Override
    public void endTracks() {
        MediaPeriod trackSelector = (MediaPeriod) target;
        // Posts to the period's handler so the work runs on that handler's thread; endTracks
        // passes 1 and onFormatChanged passes 0.
        trackSelector.handler.post(new PeriodRunnable(trackSelector, 1));
    }

    /**
     * Removes only the callbacks posted with this menu model as token, which cancels a submenu
     * action that onItemHoverEnter scheduled for it.
     */
    @Override
    public void onItemHoverExit(MenuModel adapter, MenuEntry module) {
        ((CascadingPopup) target).hoverHandler.removeCallbacksAndMessages(adapter);
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtime, long loadDuration, boolean released) {
        switch (kind) {
            case 5:
                DataLoadable dataLoadable = (DataLoadable) loadable;
                break;
            default:
                MessageLoadable messageLoadable = (MessageLoadable) loadable;
        }
    }

    public void onPlaybackError(PlaybackException e) {
        // An unsupported-transport failure while not yet on TCP switches the period to TCP instead
        // of recording the error. Any other failure, or one that happens on TCP, is stored.
        if ((e instanceof UnsupportedTransportException) && !((MediaPeriod) target).usingTcp) {
            MediaPeriod.retryWithTcp((MediaPeriod) target);
            return;
        }
        ((MediaPeriod) target).playbackError = e;
    }

    @Override
    public void onRefresh() {
        // Kind 16 always starts a reload. The fragment branch reloads only while loading is
        // false.
        switch (kind) {
            // Posts ShowRunnable 22 to the UI thread, then runs a new MediaLoadTask for the
            // activity on that task's own executor.
            case 16: {
                ShowRunnable runnable = new ShowRunnable(this, 22);
                Activity activity = (MyCompressedVideos) this.target;
                activity.runOnUiThread(runnable);
                int state = MyCompressedVideos.DEFAULT_STATE;
                BaseTask mediaLoadTask = new MediaLoadTask(activity, 0);
                ShowRunnable runnable2 = new ShowRunnable(mediaLoadTask, 26);
                ((ExecutorService) mediaLoadTask.executor).execute(runnable2);
                break;
            }
            default: {
                MediaListFragment fragment = (MediaListFragment) this.target;
                fragment.requireActivity().runOnUiThread(new ShowRunnable(this, 23));
                // Skipping while loading avoids starting a second load over a running one; the new
                // task is reset before it is submitted.
                if (!fragment.loading) {
                    MediaLoadTask mediaLoadTask = new MediaLoadTask(fragment, 1);
                    mediaLoadTask.reset();
                    ShowRunnable runnable = new ShowRunnable(mediaLoadTask, 26);
                    ((ExecutorService) mediaLoadTask.executor).execute(runnable);
                    break;
                }
            }
        }
    }

    @Override
    public void onFormatChanged() {
        MediaPeriod trackSelector = (MediaPeriod) this.target;
        trackSelector.handler.post(new PeriodRunnable(trackSelector, 0));
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtime, long loadDuration) {
        switch (kind) {
            case 5:
                DataLoadable mediaSourceInner = (DataLoadable) loadable;
                MediaPeriod mediaSourceList = (MediaPeriod) this.target;
                // With a nonzero buffered position, the first wrapper whose loadable is this one
                // is canceled and client.state is set to 1. With nothing buffered, a period not
                // yet on TCP retries over TCP.
                if (mediaSourceList.bufferedPosition() != 0) {
                    for (int index = 0; index < mediaSourceList.loaderWrappers.size(); index++) {
                        LoaderWrapper mediaSourceHolder = (LoaderWrapper) mediaSourceList.loaderWrappers.get(index);
                        if (mediaSourceHolder.loadInfo.loadable == mediaSourceInner) {
                            mediaSourceHolder.cancelLoad();
                            break;
                        }
                    }
                    mediaSourceList.client.state = 1;
                } else if (!mediaSourceList.usingTcp) {
                    MediaPeriod.retryWithTcp(mediaSourceList);
                }
                break;
            default:
                MessageLoadable messageLoadable = (MessageLoadable) loadable;
        }
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        switch (kind) {
            case 5:
                DataLoadable mediaSourceInner = (DataLoadable) loadable;
                MediaPeriod mediaSourceList = (MediaPeriod) target;
                // Before preparation, any error becomes the preparation error. After it, a
                // BindException cause is retried, and other errors become the playback error
                // tagged with the track URI.
                if (!mediaSourceList.prepared) {
                    mediaSourceList.preparationError = error;
                } else if (error.getCause() instanceof BindException) {
                    // Post-increment allows three retries: counts 0, 1 and 2 return RETRY, and the
                    // fourth bind failure falls through to DONT_RETRY.
                    if (mediaSourceList.bindRetryCount++ < 3) {
                        return Loader.RETRY;
                    }
                } else {
                    mediaSourceList.playbackError = new PlaybackException(mediaSourceInner.track.uri.toString(), error);
                }
                return Loader.DONT_RETRY;
            default:
                MessageLoadable messageLoadable = (MessageLoadable) loadable;
                // While the channel is open, a null messageListener throws NullPointerException;
                // in every other case the message load is not retried.
                if (!((MessageChannel) target).closed) {
                    ((MessageChannel) target).messageListener.getClass();
                }
                return Loader.DONT_RETRY;
        }
    }

    @Override
    public void onActivityResult(Object object) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = result.getData();
        // Reads the billing response code from the result intent; a null intent sends null extras
        // to the receiver.
        int responseCode = com.google.android.gms.internal.play_billing.o_2.b(intent, "ProxyBillingActivityV2").b;
        ResultReceiver resultReceiver = proxyBillingActivityV2.I;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK. Any other result code, or a nonzero billing code, is logged,
        // and the proxy activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.o_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public Object then(Task future) {
        try {
            // Ignores the finished task and runs target as a Callable; a checked exception from
            // call is rethrown as it is, undeclared.
            return ((Callable) target).call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel adapter, MenuEntry module) {
        CascadingPopup player = (CascadingPopup) target;
        // A null token clears every pending hover action, so only the latest hovered item can open
        // a submenu.
        player.hoverHandler.removeCallbacksAndMessages(null);
        for (int i = 0; i < player.showingMenus.size(); i++) {
            if (adapter == ((MenuInfo) player.showingMenus.get(i)).menu) {
                int j = i + 1;
                // The menu shown after the hovered one, or null when the hovered menu is the last.
                MenuInfo next =
                        j < player.showingMenus.size() ? (MenuInfo) player.showingMenus.get(j) : null;

                DelayedAction action = new DelayedAction(this, next, module, adapter, 14, false);

                // Posted with the menu model as token and a 200 ms delay, so onItemHoverExit for
                // that model can cancel it before it runs.
                player.hoverHandler.postAtTime(action, adapter, SystemClock.uptimeMillis() + 200L);
                return;
            }
        }

    }

    @Override
    public void onPurchaseProcessed() {
        switch (kind) {
            // Kind 17 refreshes the premium screen's purchase button. Other kinds take the
            // selection fragment branch, which null-checks its settings and queries the
            // subscription status.
            case 17: {
                int state = PremiumActivity.DEFAULT_STATE;
                ((PremiumActivity) target).refreshPurchaseButton();
                break;
            }
            default: {
                SelectionFragment selectionFragment = ((SelectionFragment) this.target);
                selectionFragment.settings.getClass();
                CompressorHelper.isSubsPremium();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Kind 18 is the result screen's bottom bar.
        return ((ResultActivity) target).onBottomItemSelected(item);
    }

    @Override
    public void onEvent(Bundle bundle) {
        // The double cast requires target to be an AnalyticsClient.
        AnalyticsClient listener = (AnalyticsClient) (Analytics) target;
        listener.getClass();
        // Nothing is sent when the origin "clx" is on the origin blocklist.
        if (!EventFilters.originBlocklist.contains("clx")) {
            // Logged only when the event is allowed and none of the reserved parameters is present.
            boolean allowed = !EventFilters.eventBlocklist.contains("_ae");
            if (allowed) {
                ImmutableList reserved = EventFilters.reservedParams;
                int size = reserved.size();
                for (int index = 0; index < size; index++) {
                    if (bundle.containsKey((String) reserved.get(index))) {
                        allowed = false;
                        break;
                    }
                }
            }
            if (allowed) {
                // Modifies the caller's bundle by adding "_r" = 1, then hands it to the
                // measurement client under origin "clx" and event "_ae".
                bundle.putLong("_r", 1L);
                i0_2 client = (i0_2) listener.api.client;
                client.getClass();
                client.f(new r0_2(client, "clx", "_ae", bundle));
            }
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        AdEventCallback nativeBannerAdContainer = ((NativeAdWrapper) target).callback;
        // With no callback set, completion does nothing; the other MediaView events below are
        // ignored.
        if (nativeBannerAdContainer != null) {
            nativeBannerAdContainer.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void accept(Object object, Object object2) {
        try {
            ServiceClient progressiveVideoView = (LoggingClient) object;
            TaskCompletionSource resolver = (TaskCompletionSource) object2;
            BinderProxy proxy = (LoggingServiceProxy) progressiveVideoView.getService();
            // The request parcel holds the interface token, then 0 for a null payload, or 1
            // followed by the payload's fields.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int version = ParcelCodec.version;
            ParcelablePayload adSize = (ParcelablePayload) target;
            if (adSize == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                adSize.writeToParcel(obtain, 0);
            }
            try {
                // Uses transaction code 1 with flag 1, Binder's one-way flag, so no reply parcel
                // is used; the request parcel is recycled even if the call throws.
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The task completes with null once the call is sent; any failure, RemoteException
            // included, is rethrown unchecked.
            resolver.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void endAnimation() {
        ((Animator) target).end();
    }

    @Override
    public void seekMap(SeekMap videoSize) {
    }

    /**
     * Applies refreshed track timing to a media period in three passes. First it reacts when a
     * selected track is missing from the timing, then it copies each timing's timestamp and
     * sequence number onto the matching loadable, and finally it settles any pending or TCP-retry
     * seek.
     */
    public void updateTracks(long startTimeMs, ImmutableList tracks) {
        // Holds URI paths only, so the check below compares paths rather than full URIs; a timing
        // whose URI has no path fails the assertion.
        ArrayList urlSet = new ArrayList(tracks.size());
        int index = 0;
        while (index < tracks.size()) {
            String url = ((TrackTiming) tracks.get(index)).uri.getPath();
            Assertions.checkNotNull(url);
            urlSet.add(url);
            index++;
        }
        int loadInfoIndex = 0;
        while (true) {
            MediaPeriod videoSourceHolder = (MediaPeriod) target;
            if (loadInfoIndex >= MediaPeriod.getSelectedLoadInfos(videoSourceHolder).size()) {
                break;
            }
            // A selected track whose path is absent from the timing reports seeking as
            // unsupported. A pending seek is then dropped with a discontinuity flagged, rather
            // than carried out.
            if (!urlSet.contains(((LoadInfo) MediaPeriod.getSelectedLoadInfos(videoSourceHolder).get(loadInfoIndex)).trackUri().getPath())) {
                MediaPeriod.getListener(videoSourceHolder).onSeekingUnsupported();
                if (MediaPeriod.isSeekPending(videoSourceHolder)) {
                    videoSourceHolder.notifyDiscontinuity = true;
                    MediaPeriod.clearPendingSeek(videoSourceHolder);
                    MediaPeriod.clearRequestedSeek(videoSourceHolder);
                    MediaPeriod.clearTcpRetrySeek(videoSourceHolder);
                }
            }
            loadInfoIndex++;
        }

        int trackIndex = 0;
        while (true) {
            if (trackIndex >= tracks.size()) {
                break;
            }

            TrackTiming asset = (TrackTiming) tracks.get(trackIndex);
            Uri url = asset.uri;

            int wrapperIndex = 0;
            DataLoadable mediaSourceInner = null;
            while (true) {
                MediaPeriod videoSourceHolderInner = (MediaPeriod) target;
                if (wrapperIndex >= videoSourceHolderInner.loaderWrappers.size()) {
                    break;
                }
                // Canceled wrappers are skipped, and the first live one with an equal full URI is
                // used; a timing with no live match is left alone.
                if (!((LoaderWrapper) videoSourceHolderInner.loaderWrappers.get(wrapperIndex)).canceled) {
                    LoadInfo videoSource = ((LoaderWrapper) videoSourceHolderInner.loaderWrappers.get(wrapperIndex)).loadInfo;
                    Uri sourceUrl = videoSource.trackUri();
                    if (sourceUrl.equals(url)) {
                        mediaSourceInner = videoSource.loadable;
                        break;
                    }
                }
                wrapperIndex++;
            }

            if (mediaSourceInner != null) {
                long size = asset.timestamp;
                mediaSourceInner.setTimestamp(size);
                mediaSourceInner.setSequenceNumber(asset.sequenceNumber);
                // The loadable seeks to startTimeMs only while the pending seek position still
                // equals the requested one, meaning no newer seek has arrived.
                if (MediaPeriod.isSeekPending((MediaPeriod) target) && MediaPeriod.pendingSeekPosition((MediaPeriod) target) == MediaPeriod.requestedSeekPosition((MediaPeriod) target)) {
                    mediaSourceInner.seek(startTimeMs, size);
                }
            }
            trackIndex++;
        }

        // Example: pending 5000 with requested 5000 clears both; pending 5000 with requested 8000
        // clears only the pending one and seeks to 8000.
        if (MediaPeriod.isSeekPending((MediaPeriod) target)) {
            long pendingPosition = MediaPeriod.pendingSeekPosition((MediaPeriod) target);
            long availableStartTime = MediaPeriod.requestedSeekPosition((MediaPeriod) target);
            MediaPeriod.clearPendingSeek(((MediaPeriod) target));
            if (pendingPosition == availableStartTime) {
                MediaPeriod.clearRequestedSeek(((MediaPeriod) target));
            } else {
                ((MediaPeriod) target).seekTo(MediaPeriod.requestedSeekPosition(((MediaPeriod) target)));
            }
        } else if (MediaPeriod.tcpRetrySeekPosition(((MediaPeriod) target)) != -9223372036854775807L && ((MediaPeriod) target).usingTcp) {
            ((MediaPeriod) target).seekTo(MediaPeriod.tcpRetrySeekPosition((MediaPeriod) target));
            // Cleared after seeking, so a TCP-retry position is used once; the value checked above
            // is ExoPlayer's C.TIME_UNSET, meaning no position is set.
            MediaPeriod.clearTcpRetrySeek(((MediaPeriod) target));
        }

    }

    /**
     * Creates a LoaderWrapper for each track, using its list position as index, appends it to the
     * period's loaderWrappers and starts it at once. After that, the session timing is passed to
     * the listener.
     */
    public void appendTracks(SessionTiming streamKeys, ImmutableList tracks) {
        int trackIndex = 0;
        while (true) {
            MediaPeriod videoSourceHolder = (MediaPeriod) target;
            if (trackIndex >= tracks.size()) {
                break;
            }
            MediaTrack mediaSource = (MediaTrack) tracks.get(trackIndex);
            LoaderWrapper insertionIndex = new LoaderWrapper(videoSourceHolder, mediaSource, trackIndex, videoSourceHolder.channelFactory);
            videoSourceHolder.loaderWrappers.add(insertionIndex);
            insertionIndex.startLoading();
            trackIndex++;
        }
        MediaPeriod.getListener((MediaPeriod) target).onTimingRefreshed(streamKeys);
    }

    /**
     * Acts only on response code 0. The "rvs_lifetime" product is stored as productDetails and its
     * formatted price is saved in preferences under "NUMBER_OFFLINE_KEY"; every item is logged.
     */
    public void handleSkuDetails(PurchaseResult billingResult, ArrayList skuList) {
        int responseCode1 = billingResult.responseCode;
        if (responseCode1 == 0) {
            Iterator it = skuList.iterator();
            while (it.hasNext()) {
                PurchaseItem purchaseItem = (PurchaseItem) it.next();
                if ("rvs_lifetime".equals(purchaseItem.productId)) {
                    ((PurchaseManager) target).productDetails = purchaseItem;
                    CompressorHelper premiumHelper = PurchaseManager.premiumHelper;
                    String price = purchaseItem.getPriceInfo().formattedPrice;
                    premiumHelper.getClass();
                    SharedPreferences.Editor editor = CompressorHelper.prefs.edit();
                    editor.putString("NUMBER_OFFLINE_KEY", price);
                    editor.apply();
                }
                Log.d("BillingsHelper", "onSkuDetailsResponse: SKU - " + purchaseItem.productId + ", SKU Price - " + purchaseItem.getPriceInfo().formattedPrice);
                ((PurchaseManager) target).getClass();
                // The pending-purchase flag is cleared on the first item checked. The billing flow
                // therefore launches at most once per call, and only if productDetails is already
                // set at that point, from an earlier item or an earlier call.
                if (((PurchaseManager) target).purchaseInProgress) {
                    ((PurchaseManager) target).purchaseInProgress = false;
                    if (((PurchaseManager) target).productDetails != null) {
                        K1_2 builder = FlowParams.newBuilder();
                        RequestBuilder requestHelper = new RequestBuilder(14, (byte) 0);
                        requestHelper.setItem(((PurchaseManager) target).productDetails);
                        builder.D(ImmutableList.of(requestHelper.build()));
                        FlowParams flowParams = builder.j();
                        // The stored context must be an AppCompatActivity for this cast.
                        PurchaseManager.billingClient.attach((AppCompatActivity) ((PurchaseManager) target).context, flowParams);
                    }
                }
            }
        }
    }

    public void setError(String string, IOException iOException) {
        // The message becomes the new IOException's text, with any given exception kept as its
        // cause; the result replaces the period's preparation error.
        if (iOException == null) {
            iOException = new IOException(string);
        } else {
            iOException = new IOException(string, iOException);
        }
        ((MediaPeriod) target).preparationError = iOException;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 24:
                // Example: with three types holding API, nothing and TCF, the result is '1'
                // followed by the API code, the UNSET code and the TCF code, which is the format
                // fromString reads.
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource status = (ConsentSource) ((EnumMap) target).get(consentType);
                    if (status == null) {
                        status = ConsentSource.UNSET;
                    }
                    builder.append(status.code);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public void reportEvent(int level, String message, List list, boolean isService, boolean isExternal) {
        Reporter reporter = (Reporter) target;
        // Maps the level through LogLevels: case 1 is verbose, 2 error, 3 warning, 4 debug, and
        // any other value info. Errors and warnings use the service log when isService is set,
        // otherwise the internal log unless isExternal is set.
        int levelCase = LogLevels.mapping[Ordinals.ordinal(level)];
        ab logger = (levelCase == 1 ? reporter.getLog().verbose : levelCase == 2 ?
                (isService ? reporter.getLog().serviceError : (!isExternal ? reporter.getLog().internalError : reporter.getLog().error)) :
                levelCase == 3 ?
                        (isService ? reporter.getLog().serviceWarning : (!isExternal ? reporter.getLog().internalWarning : reporter.getLog().warning)) :
                        levelCase == 4 ? reporter.getLog().debug : reporter.getLog().info);

        // The argument count picks the logger overload: one, two or three arguments go along with
        // the message, and an empty or longer list logs only the message.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.g(message);
                } else {
                    logger.h(message, list.get(0), list.get(1), list.get(2));
                }
            } else {
                logger.e(list.get(0), list.get(1), message);
            }
        } else {
            logger.f(list.get(0), message);
        }
    }

    public void putConsentStatus(ConsentType consentType, int value) {
        ConsentSource consentStatus;
        // Maps numeric values: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, and 30 to
        // INITIALIZATION; any other value, such as 10, becomes UNSET.
        if (value == -30) {
            consentStatus = ConsentSource.TCF;
        } else if (value == -20) {
            consentStatus = ConsentSource.API;
        } else if (value == -10) {
            consentStatus = ConsentSource.MANIFEST;
        } else if (value == 0) {
            consentStatus = ConsentSource.API;
        } else if (value != 30) {
            consentStatus = ConsentSource.UNSET;
        } else {
            consentStatus = ConsentSource.INITIALIZATION;
        }

        ((EnumMap) target).put(consentType, consentStatus);
    }

    /**
     * Stores the status as given; a null status is written as UNSET by toString.
     */
    public void putStatus(ConsentType consentType, ConsentSource consentStatus) {
        ((EnumMap) target).put(consentType, consentStatus);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException, so checked exceptions escape
        // without a throws clause. Callers write throw rethrow(...) so the compiler sees that the
        // path ends there.
        throw (T) thrown;
    }
}
