/*
 * Public pair of an integer tag id and a word.
 */
package app.recite.model;

import java.io.Serializable;

public class WordTag2 implements Serializable {

    public int tagId;

    public String word;

}
