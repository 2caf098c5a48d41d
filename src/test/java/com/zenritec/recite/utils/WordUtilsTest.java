package com.zenritec.recite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import question.Word;

/** The learn-state flags a word carries through learning: know mastery is 2052 (0x800 with the know flag 4). */
public class WordUtilsTest {

    /** A finished round drops the round's dimension flags (4, 8, 16), but a know-mastered word keeps its know flag. */
    @Test
    public void aRoundsFlagsAreClearedButKnowMasteryStays() {
        assertEquals(0x804 | 16384, WordUtils.clearLearningFlags(0x800 | 4 | 8 | 16 | 16384));
    }

    /** Know mastery needs both of its bits; added, it is set; cancelled (cleared as 2052), both go and the rest stays. */
    @Test
    public void knowMasteryIsSetAndCancelledAsOneMask() {
        int answeredKnow = 4 | 16384;
        assertFalse(WordUtils.hasMask(answeredKnow, 2052));
        int mastered = WordUtils.addMask(answeredKnow, 2052);
        assertTrue(WordUtils.hasMask(mastered, 2052));
        assertEquals(16384, WordUtils.clearMask(mastered, 2052));
    }

    /** An option joins a part of speech's meanings into one text; the word itself keeps both meanings for its card. */
    @Test
    public void anOptionsMergedMeaningsLeaveTheWordsMeaningsAlone() {
        Word word = new Word();
        word.setMeanings("[{\"id\":1,\"character\":\"n.\",\"meaningCn\":\"苹果\"},"
                + "{\"id\":2,\"character\":\"n.\",\"meaningCn\":\"苹果树\"}]");
        assertEquals("n.苹果;苹果树", WordUtils.getCharacterMeaningText(word).replace(" ", ""));
        assertEquals(2, WordUtils.parseMeanings(word).size());
        assertEquals("苹果", WordUtils.parseMeanings(word).get(0).getMeaningCn());
    }
}
