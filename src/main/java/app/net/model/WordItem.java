/*
 * Holds one word in a public string field, which is null until assigned.
 */
package app.net.model;

import java.io.Serializable;

public class WordItem implements Serializable {

    public String word;
}
