package chatroom;

/**
 * Result of one chat room request: sent, or refused with an error code (see EventCallbackCode:
 * 303 the room is not joined, 10 the user token is invalid) and a message.
 */
public interface ChatRoomCallback {

    void onSuccess();

    void onError(int errCode, String errMsg);
}
