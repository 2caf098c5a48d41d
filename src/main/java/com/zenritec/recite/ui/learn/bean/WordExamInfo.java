/*
 * A Serializable carrier for a word's phrase list and a single ContentItem exam point; both are
 * public and null until filled.
 */
package com.zenritec.recite.ui.learn.bean;

import phrase.PhraseItem;

import java.io.Serializable;
import java.util.List;

public class WordExamInfo implements Serializable {
    public List<PhraseItem> phraseList;

    public ContentItem examPoint;

}
