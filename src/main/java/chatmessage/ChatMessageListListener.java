package chatmessage;

/**
 * Told by ChatMessageList when old messages were dropped to keep the list short.
 */
public interface ChatMessageListListener {
    void onMessagesTrimmed();
}
