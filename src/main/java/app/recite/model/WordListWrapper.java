/*
 * Holds the public word_list of WordLevelItem entries.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WordListWrapper implements Serializable {

    public ArrayList<WordLevelItem> word_list;
}
