package com.sd.showsda.entity;

/**
 * Asks whether a lock screen is alive: a live LockActivity answers with LockLiveEventRes, or
 * finishes when finish is true.
 */
public class LockLiveEvent {
    private final boolean finish;

    public LockLiveEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean getFinish() {
        return finish;
    }
}
