package com.zenritec.recite.ui.video.learn.bean;

import app.model2.MeaningCardTabEvent;

/**
 * Which tabs of the meaning card have content for one word: the map goes from a
 * {@link MeaningCardTabType} code to whether that tab has data. A new cache holds only the word,
 * and each tab fragment puts its own entry once its data is loaded (the word and map of
 * MeaningCardTabEvent).
 */
public class MeaningCardCache extends MeaningCardTabEvent {
}
