package com.sd.showsda.entity;

/** Progress of the running download, in percent; done once it has finished. */
public class DownLoadInfo {
    private final int percent;
    private final boolean done;

    public DownLoadInfo(int percent, boolean done) {
        this.percent = percent;
        this.done = done;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isDone() {
        return done;
    }
}
