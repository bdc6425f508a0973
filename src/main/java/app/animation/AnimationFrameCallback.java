/*
 * Runs one animation frame for every spring registered with an AnimationHandler, then asks for
 * another frame while any remain. Each doFrame call walks the handler's callback list in order. It
 * skips springs whose delayed start time has not passed, steps the rest through
 * SpringForce.updateState by the milliseconds since their previous frame, reports the new value
 * through notifyUpdate, and retires springs that have settled. Retired entries are nulled in place
 * during the walk and compacted afterwards, so list indices stay stable while iterating. The next
 * frame is posted through the handler's lazily created FrameScheduler.
 */
package app.animation;

import scheduling.FrameScheduler;

import android.os.SystemClock;
import android.view.Choreographer;

import tasks.FrameRunnable;

import com.google.android.gms.internal.ads.po;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {

    public final FrameScheduler dispatcher;

    public AnimationFrameCallback(FrameScheduler frameScheduler) {
        this.dispatcher = frameScheduler;
    }

    @Override
    public final void doFrame(long j) {
        FrameRunnable frameRunnable = (FrameRunnable) this.dispatcher.runnable;
        // There are two clock reads: this one times the spring step and is stored as
        // lastUpdateTime, and the one below is compared against delayed start times.
        long uptimeMillis = SystemClock.uptimeMillis();
        AnimationHandler animationHandler = (AnimationHandler) frameRunnable.handler;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int i = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = animationHandler.callbacks;
            if (i >= arrayList.size()) {
                break;
            }
            SpringState springState = (SpringState) arrayList.get(i);
            boolean z = false;
            if (springState != null) {
                SimpleArrayMap simpleArrayMap = animationHandler.startTimes;
                Long l = (Long) simpleArrayMap.getOrDefault(springState, null);
                if (l != null) {
                    // A start time equal to the current time still waits; with a start of 1000, a
                    // clock of 1000 skips this frame and a clock of 1001 lets the spring run.
                    if (l.longValue() >= uptimeMillis2) {
                        // start is still delayed, skip this callback for now
                        i++;
                        continue;
                    }
                    // Once the delay is due its entry is dropped, so later frames go straight to
                    // stepping.
                    simpleArrayMap.remove(springState);
                }
                long j2 = springState.lastUpdateTime;
                // Zero marks a spring that has not ticked yet: its first frame only records the
                // time and reports the current value without moving it.
                if (j2 == 0) {
                    springState.lastUpdateTime = uptimeMillis;
                    springState.notifyUpdate(springState.value);
                } else {
                    long j3 = uptimeMillis - j2;
                    springState.lastUpdateTime = uptimeMillis;
                    // With this flag set the spring jumps to its target at once: any pending
                    // target is applied first, velocity is zeroed and the spring is marked
                    // finished.
                    if (springState.startValueIsSet) {
                        float f = springState.pendingPosition;
                        // Float.MAX_VALUE is the sentinel for no pending target, and it is
                        // restored after each use.
                        if (f != Float.MAX_VALUE) {
                            springState.spring.finalPosition = (double) f;
                            springState.pendingPosition = Float.MAX_VALUE;
                        }
                        springState.value = (float) springState.spring.finalPosition;
                        springState.velocity = 0.0f;
                        springState.startValueIsSet = false;
                        z = true;
                    } else {
                        MassState updateState2;
                        if (springState.pendingPosition != Float.MAX_VALUE) {
                            // advance half a step towards the old target, then the rest towards the new one
                            MassState updateState = springState.spring.updateState((double) springState.value, (double) springState.velocity, j3 / 2);
                            SpringForce springForce = springState.spring;
                            springForce.finalPosition = (double) springState.pendingPosition;
                            springState.pendingPosition = Float.MAX_VALUE;
                            // The first result's fields are read as arguments before this call
                            // overwrites the shared MassState. Integer halving drops an odd
                            // millisecond: a 17 ms gap advances 8 ms and then 8 ms.
                            updateState2 = springForce.updateState((double) updateState.value, (double) updateState.velocity, j3 / 2);
                        } else {
                            updateState2 = springState.spring.updateState((double) springState.value, (double) springState.velocity, j3);
                        }
                        springState.value = updateState2.value;
                        springState.velocity = updateState2.velocity;
                        // Keeps the value within plus or minus Float.MAX_VALUE.
                        float max = Math.max(springState.value, -3.4028235E38f);
                        springState.value = max;
                        springState.value = Math.min(max, Float.MAX_VALUE);
                        float f2 = springState.velocity;
                        float abs = Math.abs(springState.value - ((float) springState.spring.finalPosition));
                        SpringForce springForce2 = springState.spring;
                        // The spring counts as settled only when both its speed and its distance
                        // to the target are under their thresholds; the value then snaps exactly
                        // to the target.
                        if (Math.abs(f2) < springForce2.velocityThreshold) {
                            if (abs < springForce2.valueThreshold) {
                                springState.value = (float) springState.spring.finalPosition;
                                springState.velocity = 0.0f;
                                z = true;
                            }
                        }
                    }
                    float max2 = Math.max(Math.min(springState.value, Float.MAX_VALUE), -3.4028235E38f);
                    springState.value = max2;
                    springState.notifyUpdate(max2);
                    // A finished spring is unregistered and reset, so a later start begins again
                    // with a fresh first frame.
                    if (z) {
                        springState.isAnimating = false;
                        ThreadLocal threadLocal = AnimationHandler.threadInstance;
                        if (threadLocal.get() == null) {
                            threadLocal.set(new AnimationHandler());
                        }
                        AnimationHandler animationHandler2 = (AnimationHandler) threadLocal.get();
                        animationHandler2.startTimes.remove(springState);
                        ArrayList arrayList2 = animationHandler2.callbacks;
                        int indexOf = arrayList2.indexOf(springState);
                        if (indexOf >= 0) {
                            // The slot is nulled rather than removed so that the outer loop's
                            // index i still points at the right entries; the list is compacted
                            // after the loop.
                            arrayList2.set(indexOf, null);
                            animationHandler2.needsCleanup = true;
                        }
                        springState.lastUpdateTime = 0;
                        springState.isRunning = false;
                        int i2 = 0;
                        ArrayList arrayList3;
                        while (true) {
                            arrayList3 = springState.endListeners;
                            if (i2 >= arrayList3.size()) {
                                break;
                            }
                            if (arrayList3.get(i2) != null) {
                                po.v(arrayList3.get(i2));
                                throw null;
                            }
                            i2++;
                        }
                        // Null end-listener slots are removed back to front, so each removal does
                        // not shift the indices still to be checked.
                        for (int size = arrayList3.size() - 1; size >= 0; size--) {
                            if (arrayList3.get(size) == null) {
                                arrayList3.remove(size);
                            }
                        }
                    }
                }
            }
            i++;
        }
        // Compacts the slots nulled during this frame, walking backwards for the same index
        // reason.
        if (animationHandler.needsCleanup) {
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                if (arrayList.get(size2) == null) {
                    arrayList.remove(size2);
                }
            }
            animationHandler.needsCleanup = false;
        }
        // Another frame is requested only while callbacks remain; an empty list lets the frame
        // loop stop.
        if (arrayList.size() > 0) {
            if (animationHandler.scheduler == null) {
                animationHandler.scheduler = new FrameScheduler(animationHandler.frameCallbackRunnable);
            }
            FrameScheduler frameScheduler = animationHandler.scheduler;
            ((Choreographer) frameScheduler.choreographer).postFrameCallback((AnimationFrameCallback) frameScheduler.frameCallback);
        }
    }
}
