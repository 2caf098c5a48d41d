package chatmessage;

/**
 * One line of the live chat list: type 1 is a chat message (name: content), type 2 a user joining.
 */
public class ChatMessage {
    public int type;
    public String id;
    public String name;
    public String content;

    public ChatMessage(int type, String id, String name, String content) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.content = content;
    }
}
