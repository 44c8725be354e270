/* Stand-in for the chat UI library (not served here): the message contract the adapter shows. */
package com.stfalcon.chatkit.commons.models;

/**
 * A chat message; getId() must be unique within an adapter.
 */
public interface IMessage {

    String getId();

    String getText();

    IUser getUser();
}
