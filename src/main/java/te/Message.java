package te;

import com.stfalcon.chatkit.commons.models.IMessage;

/** A chat text message; its text can change while a reply streams in. */
public class Message implements IMessage {

    private final String id;
    private final Author author;
    private String text;

    public Message(String id, Author author, String text) {
        this.id = id;
        this.author = author;
        this.text = text;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Author getUser() {
        return author;
    }

    /** Sets the text. */
    public void setText(String text) {
        this.text = text;
    }
}
