package se;

import java.util.UUID;

/** Makes ids for chat messages. */
public final class b {

    private b() {
    }

    /** Returns a new unique message id. */
    public static String e() {
        return UUID.randomUUID().toString();
    }
}
