/*
 * Holds a chat author's id, name and avatar for chatkit's IUser interface; the getters return the
 * values fixed at construction, so an Author never changes once made.
 */
package te;

import com.stfalcon.chatkit.commons.models.IUser;

/** Author of a chat message (the bot or the user). */
public class Author implements IUser {

    private final String id;
    private final String name;
    private final String avatar;

    public Author(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
