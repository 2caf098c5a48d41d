package app.event;

import java.io.Serializable;

/**
 * Declares nothing and implements Serializable; an instance carries only its type.
 */
public class EmptyBean7 implements Serializable {
}
