/*
 * Declares nothing and implements Serializable; an instance carries only its type.
 */
package app.event;

import java.io.Serializable;

public class ResultBean implements Serializable {
}
