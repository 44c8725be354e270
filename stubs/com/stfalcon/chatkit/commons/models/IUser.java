/* Stand-in for the chat UI library (not served here): the author contract of a chat message. */
package com.stfalcon.chatkit.commons.models;

/**
 * Author of a chat message.
 */
public interface IUser {

    String getId();

    String getName();

    /** Address of the avatar image; may be null. */
    String getAvatar();
}
