/*
 * A Runnable whose run does nothing; kind is accepted and discarded, so posting it only schedules
 * a delayed no-op.
 */
package tasks;

/**
 * Guide step the compress options sheet posts 800 ms after it opens (kind 1) while
 * OPTION_COMPRESS_GUIDE is set. It holds no view of the sheet to point at, so it shows nothing.
 */
public final class DelayedAction implements Runnable {
    public DelayedAction(int kind) {
    }

    @Override
    public final void run() {
    }
}
