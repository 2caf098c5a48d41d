/*
 * Pairs one word with its meanings, grouped as WordMeanGroup entries.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public class WordContentInfo implements Serializable {
    public String word;

    public List<WordMeanGroup> content;
}
