/* Stand-in for the chat UI library (not served here): the message holders configuration. */
package com.stfalcon.chatkit.messages;

import androidx.annotation.LayoutRes;

/**
 * Layouts of the text message holders; both must be set before the adapter creates holders.
 * A layout needs a TextView messageText; the incoming one also an ImageView messageUserAvatar.
 */
public class MessageHolders {

    private int incomingTextLayout;
    private int outgoingTextLayout;

    /** Sets the layout of incoming text messages. */
    public MessageHolders setIncomingTextLayout(@LayoutRes int layoutRes) {
        this.incomingTextLayout = layoutRes;
        return this;
    }

    /** Sets the layout of outgoing text messages. */
    public MessageHolders setOutcomingTextLayout(@LayoutRes int layoutRes) {
        this.outgoingTextLayout = layoutRes;
        return this;
    }

    int getIncomingTextLayout() {
        return incomingTextLayout;
    }

    int getOutgoingTextLayout() {
        return outgoingTextLayout;
    }
}
