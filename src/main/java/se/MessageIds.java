package se;

import java.util.UUID;

/** Makes ids for chat messages. */
public final class MessageIds {

    private MessageIds() {
    }

    /** Returns a new unique message id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
