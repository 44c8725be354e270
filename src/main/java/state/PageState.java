package state;

/** Where the lock screen's feed stands. */
public enum PageState {
    /** Waiting for the feed. */
    LOADING,
    /** The feed is shown. */
    READY,
    /** The feed came with no items. */
    EMPTY
}
