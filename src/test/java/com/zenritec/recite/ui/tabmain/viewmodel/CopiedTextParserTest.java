/*
 * Checks that extractMarkedText returns the text inside the w$ and $w marks, and returns null when
 * there are no marks, when the text between them is empty, or when it spans a line break.
 */
package com.zenritec.recite.ui.tabmain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The home tab looks up the word that copied text marks as w$word$w. */
public class CopiedTextParserTest {

    private final CopiedTextParser parser = new CopiedTextParser();

    @Test
    public void marksGiveTheWordBetweenThem() {
        assertEquals("abandon", parser.extractMarkedText("look up w$abandon$w in the app"));
        // The result runs from the first w$ to the last $w, not to the nearest one: "w$a$w w$b$w"
        // gives "a$w w$b".
        assertEquals("a$w w$b", parser.extractMarkedText("w$a$w w$b$w"));
    }

    @Test
    public void noMarksEmptyOrMultiLineMarkedTextGiveNull() {
        assertNull(parser.extractMarkedText("abandon"));
        assertNull(parser.extractMarkedText("w$$w"));
        assertNull(parser.extractMarkedText("w$two\nlines$w"));
    }
}
