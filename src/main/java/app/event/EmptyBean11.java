/*
 * Serializable empty class that carries no state, only its type identity.
 */
package app.event;

import java.io.Serializable;

public class EmptyBean11 implements Serializable {
}
