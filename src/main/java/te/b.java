package te;

import com.stfalcon.chatkit.commons.models.IMessage;

/** A chat text message; its text can change while a reply streams in. */
public class b implements IMessage {

    private final String id;
    private final c author;
    private String text;

    public b(String id, c author, String text) {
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
    public c getUser() {
        return author;
    }

    /** Sets the text. */
    public void j(String text) {
        this.text = text;
    }
}
