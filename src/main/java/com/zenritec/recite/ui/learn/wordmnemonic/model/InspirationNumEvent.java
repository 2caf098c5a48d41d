package com.zenritec.recite.ui.learn.wordmnemonic.model;

/**
 * Posted when the user has seen audit results of their inspirations: the counts still unread.
 */
public class InspirationNumEvent {

    public int totalNum;
    public int passNum;
    public int failNum;
}
