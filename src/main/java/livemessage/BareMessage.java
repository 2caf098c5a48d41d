/*
 * A BaseMessage subtype that adds no fields or behaviour of its own.
 */
package livemessage;

public class BareMessage extends BaseMessage {
}
