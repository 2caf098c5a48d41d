/*
 * Message body that carries one piece of spoken text, which stays null until it is set.
 */
package livemessage;

/**
 * 文本消息体
 */
public class TextMessage extends BaseMessage {
    /**
     * 发言内容
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
