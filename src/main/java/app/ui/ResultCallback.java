package app.ui;

import app.events.ResultHandler;
import app.playback.Receiver;
import app.playback.Result;

/**
 * Handler that delivers the stored result and index to the {@link Receiver}
 * it is given.
 */
public final class ResultCallback implements ResultHandler {
    public final Object target;
    public final int index;

    public ResultCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * The argument must be a Receiver and target must be a Result, or the casts throw.
     */
    @Override
    public final void handle(Object v) {
        ((Receiver)v).deliver((Result) target, index);
    }
}
