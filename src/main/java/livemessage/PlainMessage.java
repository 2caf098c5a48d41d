/*
 * Another BaseMessage subtype that adds no fields or behaviour of its own.
 */
package livemessage;

public class PlainMessage extends BaseMessage {
}
