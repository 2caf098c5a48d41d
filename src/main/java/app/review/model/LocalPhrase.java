/*
 * Serializable container for a word's phrases. Its count is a separate field and is not derived
 * from the size of the PhraseItem list.
 */
package app.review.model;

import phrase.PhraseItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单词短语
 */
public class LocalPhrase implements Serializable {

    private static final long serialVersionUID = 6474718464547439814L;
    public int count;
    public ArrayList<PhraseItem> data;
}
