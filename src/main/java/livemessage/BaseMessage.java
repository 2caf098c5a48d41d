/*
 * Abstract serializable root that the message bodies in this package extend; it declares no
 * members.
 */
package livemessage;

import java.io.Serializable;

public abstract class BaseMessage implements Serializable {
}
