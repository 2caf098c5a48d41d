/*
 * Holds one sentence with its text, translation, word count, phonemes and span, and converts its
 * text into IPA word by word.
 */
package phonetics;

import java.util.ArrayList;

import text.TextBuilder2;

/**
 * 句子
 */
public class Sentence {
    public int id;
    public String text;
    public int wordCount;
    public String translation;

    public ArrayList<Phoneme> phonemes;

    public int index;
    public int length;

    public String toIpa() {
        // Splits on single spaces and looks up each whole word as a phoneme code. Each pass
        // rebuilds rs from its previous value plus the mapped word.
        String[] words = this.text.split(" ");
        String rs = "";
        for (int i = 0; i < words.length; i++) {
            rs = TextBuilder2.newBuilder(rs).append(Phoneme.lookupIpa(words[i])).toString();
        }
        return rs;
    }
}
