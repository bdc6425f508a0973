/*
 * Holds the animation state for each thread: the ordered list of running springs, whose finished
 * slots are nulled until cleanup; optional start times that delay a spring; and a FrameScheduler
 * created on first need.
 */
package app.animation;

import scheduling.FrameScheduler;

import tasks.FrameRunnable;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class AnimationHandler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public final ArrayList callbacks = new ArrayList();
    public final FrameRunnable frameCallbackRunnable = new FrameRunnable(this, 6);
    public boolean needsCleanup = false;
    public FrameScheduler scheduler;
    public final SimpleArrayMap startTimes = new SimpleArrayMap();
}
