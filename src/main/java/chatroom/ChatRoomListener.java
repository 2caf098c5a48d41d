package chatroom;

import livemessage.AudienceCountMessage;
import livemessage.BareMessage;
import livemessage.LikeMessage;
import livemessage.LiveRoom;
import livemessage.MuteMessage;
import livemessage.PlainMessage;
import livemessage.RoleMessage;
import livemessage.TextMessage;
import speech.RecognitionItem;

/**
 * Events of the live chat room connection and the decoded room messages, each with the room it
 * was sent to and its sender.
 */
public interface ChatRoomListener {

    void onChatRoomConnectFailed(int errorCode, String errorInfo);

    void onChatRoomConnect();

    void onChatRoomDismissed(int errorCode, String errorInfo);

    /** 用户进入 */
    void onReceiveUserEnterMsg(String roomID, RecognitionItem user, PlainMessage msg);

    /** 用户离开 */
    void onReceiveUserQuitMsg(String roomID, RecognitionItem user, BareMessage msg);

    void onReceiveTextMsg(String roomID, RecognitionItem user, TextMessage msg);

    void onReceiveLikeMsg(String roomID, RecognitionItem user, LikeMessage msg);

    void onReceiveChangeRoleMsg(String roomID, RecognitionItem user, RoleMessage msg);

    void onReceiveMuteUserMsg(String roomID, RecognitionItem user, MuteMessage muteMsg);

    /** 在线人数 */
    void onReceiveStatisticsMsg(String roomID, RecognitionItem user, AudienceCountMessage msg);

    /** 直播间切换 */
    void onReceiveChangeLiveMsg(String roomID, RecognitionItem user, LiveRoom msg);
}
