/*
 * Empty serializable type with no fields or methods.
 */
package app.recite.model;

import java.io.Serializable;

public class PlaceholderData implements Serializable {
}
